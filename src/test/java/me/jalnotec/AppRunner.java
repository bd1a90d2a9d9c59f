/*
 * Base for Robolectric tests. Each test starts a StubServer and routes the app's HTTP through it
 * with JVM proxy properties. The static helpers then open activities, click views and pump the
 * main looper until asynchronous results show up.
 */
package me.jalnotec;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import me.jalnotec.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app's screens against the stand-in server, reached through the JVM's http proxy setting. */
public abstract class AppRunner {

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0);
		// Clients that honour the JVM proxy properties send requests for any host to the local
		// server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// https the stand-in does not serve still stays on this machine
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Lets the main looper run, with real time passing for requests and timers, until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) {
		// Fifteen seconds of wall time before the test fails.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs everything posted to the main thread so far, such as handlers for finished
			// requests.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				// Gives background threads time to work before the next pass.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits for the next activity the app starts and opens it as the system would. */
	protected static <T extends Activity> T next(Class<T> type) {
		Intent[] started = new Intent[1];
		// A one-slot array carries the intent out of the lambda; each poll consumes one started
		// intent.
		waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		// Fails when the next start is a different screen, so tests must follow the exact order of
		// starts.
		if (!type.getName().equals(started[0].getComponent().getClassName())) {
			fail("started " + started[0].getComponent().getClassName());
		}
		return open(type, started[0]);
	}

	protected static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup runs create, start and resume and makes the activity visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Signs in through ActivityLogin as a user would; returns the user centre it opens. */
	protected static ActivityMyCenter signIn(String user, String password) {
		ActivityLogin login = open(ActivityLogin.class, new Intent());
		((android.widget.EditText) login.findViewById(R.id.et_user_name)).setText(user);
		((android.widget.EditText) login.findViewById(R.id.et_pwd)).setText(password);
		click(login, R.id.btn_login);
		return next(ActivityMyCenter.class);
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		// Runs what the click posted before the caller checks results.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
