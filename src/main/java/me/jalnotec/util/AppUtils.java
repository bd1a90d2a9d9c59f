/*
 * Stateless static helpers.
 */
package me.jalnotec.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

	/**
	 * 当前应用的版本名称,取不到时为空串
	 */
	public static String getVersionName(Context context) {
		try {
			// Reads the version name from the package manager; the catch covers the case where
			// this app's own package cannot be found.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 拆分以逗号结尾的列表,如 "12,15," 得到 {"12","15"}
	 */
	public static String[] split(String text) {
		// text must not be null. String.split drops trailing empty strings, so the final comma
		// adds no empty entry.
		return text.split(",");
	}

	/**
	 * 截取前length个字符
	 */
	public static String truncate(String text, int length) {
		// text must not be null and length must not be negative. "abcdef" with 4 gives "abcd", and
		// shorter text comes back unchanged.
		return text.length() > length ? text.substring(0, length) : text;
	}
}
