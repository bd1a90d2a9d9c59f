// Stand-in for the AMap location SDK 1.x com.amap.api.location.core.AMapLocException.
package com.amap.api.location.core;

public class AMapLocException extends Exception {

	/** No location is set for this device (a value chosen by this stand-in). */
	public static final int ERROR_CODE_NO_LOCATION = 33;

	private final int errorCode;

	public AMapLocException(int errorCode) {
		super(errorCode == 0 ? "success" : "no location");
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
