/*
 * Checks the crash handler: an uncaught exception on a worker thread must produce a toast, append
 * a log entry and pass on to the previous default handler before the app ends. CrashApp overrides
 * exitApp to record the latest toast, the log file's contents and the systemHandlerRan flag at
 * that moment, instead of ending the process. The test installs a default handler before init,
 * prewrites the log, and joins each throwing thread before reading what CrashApp recorded.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import me.jalnotec.app.AppApplication;
import me.jalnotec.app.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = CrashHandlerTest.CrashApp.class)
public class CrashHandlerTest extends AppRunner {

	static File log() {
		// The test and the app must agree on this file name in the external storage root.
		return new File(Environment.getExternalStorageDirectory(), "crash_funny_news_error_log.log");
	}

	/** The app, except that ending the process (System.exit) only notes what the user has by then. */
	public static class CrashApp extends AppApplication {
		volatile String logAtExit;
		volatile String toastAtExit;
		volatile boolean systemHandlerRanAtExit;

		@Override
		public void exitApp() {
			// Only the first exitApp call after a reset records anything, so a second call cannot
			// overwrite it; the test sets logAtExit back to null to record again.
			if (logAtExit == null) {
				toastAtExit = ShadowToast.getTextOfLatestToast();
				// With no log file the empty string fails the later asserts with a message instead
				// of a null error.
				logAtExit = log().exists() ? read() : "";
				systemHandlerRanAtExit = systemHandlerRan;
			}
		}
	}

	/**
	 * Static because the lambda handler sets it; volatile because it is written on the worker
	 * thread and read on the test thread.
	 */
	static volatile boolean systemHandlerRan;

	static String read() {
		try {
			// Reads with the default charset, matching getBytes() used to write the old entry.
			return new String(Files.readAllBytes(log().toPath()), Charset.defaultCharset());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void uncaughtExceptionIsToastedAndLoggedBeforeTheAppEnds() throws Exception {
		CrashApp app = (CrashApp) RuntimeEnvironment.getApplication();
		// as in a new process, whose default handler (the system's) reports the crash
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> systemHandlerRan = true);
		CrashHandler.getInstance().init(app);
		log().getParentFile().mkdirs();
		// The prewritten text shows that the handler appends rather than replaces.
		Files.write(log().toPath(), "旧的记录".getBytes());

		Thread worker = new Thread(() -> {
			throw new IllegalStateException("页面数据出错");
		});
		worker.start();
		// join returns only after the worker's uncaught-exception handling has run, so the
		// recorded fields are set.
		worker.join();

		assertEquals("很抱歉，程序出现异常，即将退出。", app.toastAtExit);
		// The message follows the old text directly, without a separator.
		assertTrue(app.logAtExit, app.logAtExit.startsWith("旧的记录页面数据出错"));
		// The stack trace is written too; the lambda's frame names this class.
		assertTrue(app.logAtExit, app.logAtExit.contains("me.jalnotec.CrashHandlerTest.lambda$"));
		assertTrue(app.systemHandlerRanAtExit);

		// an exception without a message is logged too
		Files.write(log().toPath(), "旧的记录".getBytes());
		app.logAtExit = null;
		worker = new Thread(() -> {
			throw new NullPointerException();
		});
		worker.start();
		worker.join();
		assertTrue(app.logAtExit, app.logAtExit.contains("me.jalnotec.CrashHandlerTest.lambda$"));
	}
}
