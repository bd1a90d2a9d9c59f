// Stand-in for the AMap location SDK 1.x com.amap.api.location.AMapLocation.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {

	private final String city;
	private final AMapLocException exception;

	AMapLocation(String provider, String city, int errorCode) {
		super(provider);
		this.city = city;
		this.exception = new AMapLocException(errorCode);
	}

	public String getCity() {
		return city;
	}

	/** Error code 0 means the location is valid. */
	public AMapLocException getAMapException() {
		return exception;
	}
}
