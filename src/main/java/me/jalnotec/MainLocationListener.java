/*
 * Location listener that saves the city name and coordinates into SettingsStore for MainActivity.
 * Only the AMapLocation callback acts, and the four android.location callbacks are empty.
 */
package me.jalnotec;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import me.jalnotec.app.SettingsStore;

class MainLocationListener implements AMapLocationListener {
    final MainActivity activity;

    MainLocationListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * A non-null location with error code 0 stores its city and "longitude,latitude". For example,
     * longitude 116.4 and latitude 39.9 give "116.4,39.9". A null location or any other code
     * stores the fixed fallback city and "0,0".
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // The null check has to come before getAMapException is called on the location.
        if (location != null) {
            if (location.getAMapException().getErrorCode() == 0) {
                SettingsStore.setCityName(activity, location.getCity());// 城市信息
                SettingsStore.setCoordinates(activity,
                        location.getLongitude() + "," + location.getLatitude());
            } else {
                SettingsStore.setCityName(activity, "外星人");
                SettingsStore.setCoordinates(activity, "0,0");
            }
        } else {
            SettingsStore.setCityName(activity, "外星人");
            SettingsStore.setCoordinates(activity, "0,0");
        }
    }

}
