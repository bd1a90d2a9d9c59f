/*
 * Drives the app as a user would: Welcome is built and resumed through Robolectric, then for eight
 * wall-clock seconds each pass advances the main looper by the real time that has passed and
 * builds any activity the app asked to start, giving it its intent. When time is up, the last
 * opened activity that is not finishing is taken as the screen. That screen is laid out and drawn
 * at 480 by 800 pixels and saved as a PNG, and its visible texts are printed in view-tree order.
 */
package me.jalnotec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test (surefire leaves it out): runs the launcher activity as a user starts the app, against
 * the stand-in server, follows the screens it opens, writes the one on top to target/screen.png and prints its
 * texts. Run it with the README's command (mvn -B test -Dtest=Start ...)
 * (add -Dstart.later=true for a later start, the tutorial already seen).
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends AppRunner {

	@Test
	public void start() throws Exception {
		// Boolean.getBoolean is true only when the system property start.later is set to true,
		// ignoring case; the first-run setting is written before Welcome is built so it is in
		// place for the launch.
		if (Boolean.getBoolean("start.later")) {
			me.jalnotec.app.SettingsStore.setFristRunning(RuntimeEnvironment.getApplication(), 0);
		}
		Activity activity = Robolectric.buildActivity(Welcome.class).setup().get();
		List<Activity> opened = new ArrayList<>(Collections.singletonList(activity));
		// Polling stops eight seconds of wall time after Welcome is set up; last holds the moment
		// up to which the main looper has already been advanced.
		long end = System.currentTimeMillis() + 8000, last = System.currentTimeMillis();
		while (System.currentTimeMillis() < end) {
			waitFor(() -> true);
			// the app's clock follows real time, so its delayed steps (e.g. the cover popup sliding away) run
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(System.currentTimeMillis() - last));
			// Resetting last after each advance means each pass idles only its own share of time,
			// e.g. a pass that took 60 ms moves the looper 60 ms, so no time is counted twice.
			last = System.currentTimeMillis();
			// Each call takes one started intent off the application's queue, so two activities
			// started in the same pass are built on consecutive passes.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				// The intent must name its component class; passing it to buildActivity makes it
				// the activity's getIntent(), and setup() takes the activity through create, start
				// and resume before it is recorded.
				activity = Robolectric.buildActivity(
						Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
				opened.add(activity);
			}
			// Sleeping 50 ms lets wall time pass, so the next idleFor has real time to run.
			Thread.sleep(50);
		}
		// the screen on top: the last opened activity still open
		for (Activity a : opened) {
			// Later entries overwrite earlier ones, so the last opened activity that is not
			// finishing wins; e.g. Welcome finishing with its successor open gives the successor.
			// If every one is finishing, the last one built stays.
			if (!a.isFinishing()) {
				activity = a;
			}
		}
		View root = activity.getWindow().getDecorView();
		// The decor view is measured and laid out at exactly 480 by 800 so its size matches the
		// bitmap it is drawn into.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must already exist
		// there.
		try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + activity.getClass().getName());
		printTexts(root);
	}

	private static void printTexts(View view) {
		// isShown checks this view and every ancestor for visibility, so texts inside hidden
		// containers are skipped; empty texts are left out too.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		// Children are visited in order, depth first, so texts print in view-tree order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
