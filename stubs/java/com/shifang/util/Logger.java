/*
 * Stand-in for the in-house debug logger of the com.shifang library (not published).
 */
package com.shifang.util;

import android.util.Log;

public class Logger {

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
