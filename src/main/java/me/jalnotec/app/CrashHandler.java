package me.jalnotec.app;

import android.content.Context;
import android.util.Log;

/**
 * Singleton. init keeps the previous default handler and installs this one for every thread in the
 * process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	Context context;
	private static CrashHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public void init(Context ctx) {
		context = ctx;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException returns false for every input. So the saved handler runs whenever one
		// exists, and both branches end in exitApp.
		if (!handleException(ex) && (defaultHandler != null)) {
			defaultHandler.uncaughtException(thread, ex);
			AppApplication.getInstance().exitApp();
		} else {
			AppApplication.getInstance().exitApp();
		}
	}

	private boolean handleException(Throwable ex) {
		if (ex != null) {
			StackTraceElement[] trace = ex.getStackTrace();
			String error = String.valueOf(ex.getMessage());
			Log.w("dyc", error);
			// The log is written on a separate thread, which also shows the toast. That thread never
			// ends (it loops for the toast), so the app gives it 3 s before it ends.
			Thread writer = new CrashLogWriter(this, error, trace);
			writer.start();
			try {
				writer.join(3000);
			} catch (InterruptedException e) {
			}
		}
		return false;
	}

}
