/*
 * Robolectric tests of the push-polling service. MainActivity arms a repeating alarm, and the
 * tests build PollingService from the intent that alarm would deliver. Each tick sends a new start
 * command with a rising start id. They check that a new pushed item gives one notification with a
 * shortened text, that a repeat of the same item is not notified again even by a new service
 * instance, and that the notification opens the article with its publish time. They also check
 * that no poll happens on a first run, and the tick pattern after which polls thin out.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.service.PollingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PollingServiceTest extends AppRunner {

	/**
	 * The shadow notification manager is shared by every check in a test, so notes.size() counts
	 * notifications from every service instance.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private final ShadowNotificationManager notes = shadowOf(
			(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	/**
	 * Grows with every tick across all service instances in a test, so start ids never repeat.
	 */
	private int startId;

	/**
	 * After the tutorial was seen, MainActivity arms the alarm (the push switch is on by default); returns the
	 * intent the alarm delivers.
	 */
	private Intent alarmIntent() {
		// A value of 0 marks the tutorial as seen, which is when MainActivity arms the alarm.
		// "no_ad" skips the ad step.
		SettingsStore.setFristRunning(app, 0);
		Intent main = new Intent(app, MainActivity.class).putExtra("no_ad", true);
		open(MainActivity.class, main);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		// The alarm repeats every 5000 ms and fires a service PendingIntent. Its saved intent is
		// what the tests start the service with.
		assertEquals(5000, alarm.interval);
		assertTrue(shadowOf(alarm.operation).isServiceIntent());
		return shadowOf(alarm.operation).getSavedIntent();
	}

	private ServiceController<PollingService> service(Intent intent) {
		// Only create() runs here. No poll happens until tick() sends a start command.
		return Robolectric.buildService(PollingService.class, intent).create();
	}

	private void tick(ServiceController<PollingService> service) {
		service.startCommand(0, ++startId);
	}

	/** Lets the main looper run for a second, long enough for a poll to come back. */
	private static void settle() {
		// Waits by the wall clock, not for a condition, because the checks that follow prove that
		// nothing more happened, which no condition could wait for.
		long end = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	@Test
	public void newPushedItemIsNotifiedOnceAndOpensTheArticle() {
		Intent intent = alarmIntent();
		ServiceController<PollingService> service = service(intent);
		// The description runs past 30 characters. The notification text must be exactly its first
		// 30, the run of ten repeated three times. The item has separate "time" and "updated"
		// values, so the two can be told apart later.
		String aid = server.add("items", "cid", "2", "push", "1", "subject", "新闻推送",
				"description", "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出来的字",
				"time", "2030-01-01 08:00:00", "updated", "2030-01-02 09:00:00");
		tick(service);
		waitFor(() -> notes.size() == 1);
		Notification note = notes.getAllNotifications().get(0);
		assertEquals("新闻推送", note.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十",
				note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		// the same newest item again: neither this service nor a new one notifies it twice
		tick(service);
		// A fresh service built from the same intent is also ticked. The count staying at 1 shows
		// the record of what was notified outlives one service instance.
		tick(service(intent));
		settle();
		assertEquals(1, notes.size());

		// the article keeps when it was published, not when it was last edited
		assertEquals("2030-01-01 08:00:00", shadowOf(note.contentIntent).getSavedIntent().getStringExtra("publish_time"));
		DetailsActivity details = open(DetailsActivity.class, shadowOf(note.contentIntent).getSavedIntent());
		assertTrue(shadowOf((WebView) details.findViewById(R.id.detail_webview)).getLastLoadedUrl()
				.contains("/article/aid/" + aid + "/uid/"));
		// Pressing back on an article opened from a notification starts MainActivity with no_ad
		// set, not a plain back.
		details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(next(MainActivity.class).getIntent().getBooleanExtra("no_ad", false));
	}

	@Test
	public void pollsNotOnAFirstRunAndAfterNineTicksOnlyEvery300th() throws Exception {
		Intent intent = alarmIntent();
		// A value of 1 marks a first run, and a tick then must not poll.
		SettingsStore.setFristRunning(app, 1);
		tick(service(intent));
		settle();
		assertEquals(0, notes.size());

		SettingsStore.setFristRunning(app, 0);
		ServiceController<PollingService> service = service(intent);
		// Ten items with rising times, one tick each. Ticks 1 to 9 each add a notification. Tick
		// 10 adds none, so the loop does not wait for it.
		for (int i = 1; i <= 10; i++) {
			server.add("items", "cid", "2", "push", "1", "subject", "快讯" + i, "time", "2030-01-01 00:00:" + (10 + i));
			tick(service);
			int n = i;
			if (i < 10) {
				waitFor(() -> notes.size() == n);
			}
		}
		settle();
		assertEquals(9, notes.size());
		// Ticks 11 to 299 stay silent. The next tick is this service's 300th, and it finally
		// notifies the item added at tick 10, making 10 notifications.
		for (int i = 11; i < 300; i++) {
			tick(service);
			Thread.sleep(2);
		}
		tick(service);
		waitFor(() -> notes.size() == 10);
	}
}
