// Stand-in for the EaseMob chat SDK 2.x (com.easemob), which no registry serves: the SDK's debug log.
package com.easemob.util;

import android.util.Log;

public class EMLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
