package me.jalnotec;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import me.jalnotec.app.SettingsStore;

/**
 * Only the AMap callback does any work. The plain Location callbacks are left empty.
 */
class MainLocationListener implements AMapLocationListener {
    final MainActivity activity;

    MainLocationListener(MainActivity a) {

        activity = a;
    }

    @Override
    public void onLocationChanged(Location arg0) {

    }

    @Override
    public void onProviderDisabled(String arg0) {

    }

    @Override
    public void onProviderEnabled(String arg0) {

    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

    }

    @Override
    public void onLocationChanged(AMapLocation amaplocation) {
        if (amaplocation != null) {
            if (amaplocation.getAMapException().getErrorCode() == 0) {
                SettingsStore.setCityName(activity, amaplocation.getCity());// 城市信息
                // Coordinates are saved longitude first, for example "116.4,39.9".
                SettingsStore.setCoordinates(activity,
                        amaplocation.getLongitude() + "," + amaplocation.getLatitude());
            } else {
                // On any other status, and on a null location, a placeholder city and "0,0" are
                // stored, so both settings always hold a value.
                SettingsStore.setCityName(activity, "外星人");
                SettingsStore.setCoordinates(activity, "0,0");
            }
        } else {
            SettingsStore.setCityName(activity, "外星人");
            SettingsStore.setCoordinates(activity, "0,0");
        }
    }

}
