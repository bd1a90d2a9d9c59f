/*
 * Stand-in for the in-house cache of the com.shifang library (not published): strings kept
 * with a time to live in the app's SharedPreferences, so they outlive a restart; an expired
 * entry counts as absent.
 */
package com.shifang.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class DataCache {

	private final SharedPreferences prefs;

	private DataCache(Context context) {
		prefs = context.getSharedPreferences("shifang_data_cache", Context.MODE_PRIVATE);
	}

	/** The app's cache: every instance reads and writes the same app-wide store. */
	public static DataCache getInstance(Context context) {
		return new DataCache(context);
	}

	public void put(String key, String value, long ttlMillis) {
		prefs.edit().putString(key, value)
				.putLong(key + "#expires", System.currentTimeMillis() + ttlMillis).apply();
	}

	public boolean contains(String key) {
		return prefs.contains(key) && prefs.getLong(key + "#expires", 0) > System.currentTimeMillis();
	}

	/** The value, or null when absent or expired. */
	public String get(String key) {
		return contains(key) ? prefs.getString(key, null) : null;
	}

	public void remove(String key) {
		prefs.edit().remove(key).remove(key + "#expires").apply();
	}
}
