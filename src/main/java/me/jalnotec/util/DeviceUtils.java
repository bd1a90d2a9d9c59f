/*
 * One static lookup through the telephony service.
 */
package me.jalnotec.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {

	/**
	 * 手机的IMEI(设备号),没有时为null
	 */
	@SuppressLint({ "MissingPermission", "HardwareIds" })
	public static String getImei(Context context) {
		// The lint checks are suppressed, so nothing here checks for the phone-state permission
		// before the call.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
}
