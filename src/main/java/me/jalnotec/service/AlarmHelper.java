/*
 * Schedules and cancels a repeating alarm that starts a given service with a given action. Both
 * methods build the same Intent with request code 0, so the PendingIntent used by cancelService
 * matches the one that was scheduled.
 */
package me.jalnotec.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmHelper {
	public static void startRepeatingService(Context context, int timeInSec,
			@SuppressWarnings("rawtypes") Class serviceClass, String action) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, serviceClass);
		intent.setAction(action);
		PendingIntent pi = PendingIntent.getService(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// The first run is due right away, and the interval is timeInSec in milliseconds, e.g. 60
		// gives 60000. ELAPSED_REALTIME does not wake a sleeping device.
		am.setRepeating(AlarmManager.ELAPSED_REALTIME,
				SystemClock.elapsedRealtime(), timeInSec * 1000, pi);
	}

	public static void cancelService(Context context,
			@SuppressWarnings("rawtypes") Class serviceClass, String action) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, serviceClass);
		intent.setAction(action);
		PendingIntent pi = PendingIntent.getService(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// Only an alarm whose service class and action match is removed.
		am.cancel(pi);

	}
}
