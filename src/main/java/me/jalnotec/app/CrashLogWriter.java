/*
 * Runs on its own thread to show the crash toast and append the error message and stack frames to
 * a log file at the external storage root.
 */
package me.jalnotec.app;

import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

class CrashLogWriter extends Thread {
	CrashLogWriter(CrashHandler crashHandler, String errInfo,
			StackTraceElement[] trace) {
		this.crashHandler = crashHandler;
		errorMessage = errInfo;
		stackTrace = trace;
	}

	@Override
	public void run() {
		// Toast needs a Looper on this thread; loop() then blocks, so run never returns on its
		// own.
		Looper.prepare();
		Toast.makeText(crashHandler.context, "很抱歉，程序出现异常，即将退出。",
				Toast.LENGTH_LONG).show();
		String crashFileName = "crash_funny_news_error_log.log";
		File crashFile = new File(Environment.getExternalStorageDirectory(),
				crashFileName);
		try {
			FileOutputStream fos = new FileOutputStream(crashFile, true);
			fos.write(errorMessage.getBytes());
			// Frames are written back to back, with no separator between them or after the
			// message.
			for (int i = 0; i < stackTrace.length; i++) {
				fos.write(stackTrace[i].toString().getBytes());
			}
			fos.flush();
			fos.close();
		} catch (Exception ex) {
		}
		Looper.loop();
	}

	final CrashHandler crashHandler;
	private final String errorMessage;
	private final StackTraceElement stackTrace[];
}
