// Stand-in for the AMap location SDK 1.x com.amap.api.location.LocationManagerProxy, as a device
// that knows one location: the system property "amap.location", written "lat,lng,city" (for
// example "39.9,116.4,北京市"). Without it the listener gets error code
// AMapLocException.ERROR_CODE_NO_LOCATION. The answer is given once, on the main looper.
package com.amap.api.location;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.core.AMapLocException;

public class LocationManagerProxy {

	public static LocationManagerProxy getInstance(Activity activity) {
		return new LocationManagerProxy();
	}

	public void requestLocationData(final String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		final String setting = System.getProperty("amap.location");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onLocationChanged(locate(provider, setting));
			}
		});
	}

	private static AMapLocation locate(String provider, String setting) {
		if (setting == null) {
			return new AMapLocation(provider, null, AMapLocException.ERROR_CODE_NO_LOCATION);
		}
		String[] parts = setting.split(",", 3);
		AMapLocation location = new AMapLocation(provider, parts.length > 2 ? parts[2] : "", 0);
		location.setLatitude(Double.parseDouble(parts[0].trim()));
		location.setLongitude(Double.parseDouble(parts[1].trim()));
		return location;
	}
}
