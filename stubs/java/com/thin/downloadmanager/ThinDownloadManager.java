// Stand-in for ThinDownloadManager (early 1.x API, not served by any registry): each request is a
// plain HttpURLConnection GET (so the JVM proxy settings apply) written to the destination path on
// one of the manager's threads. Progress, completion and failure reach the listener on the main
// looper. A finished or failed download is forgotten, so query() then reports STATUS_NOT_FOUND.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {

	public static final int STATUS_PENDING = 1 << 0;
	public static final int STATUS_STARTED = 1 << 1;
	public static final int STATUS_RUNNING = 1 << 2;
	public static final int STATUS_SUCCESSFUL = 1 << 3;
	public static final int STATUS_FAILED = 1 << 4;
	public static final int STATUS_NOT_FOUND = 1 << 5;

	public static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
	public static final int ERROR_HTTP_DATA_ERROR = 1004;

	private static final AtomicInteger lastId = new AtomicInteger();

	private final ExecutorService threads;
	private final Map<Integer, Integer> statuses = new ConcurrentHashMap<Integer, Integer>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public ThinDownloadManager(int threadPoolSize) {
		threads = Executors.newFixedThreadPool(threadPoolSize, runnable -> {
			Thread thread = new Thread(runnable, "ThinDownloadManager");
			thread.setDaemon(true);
			return thread;
		});
	}

	public int add(final DownloadRequest request) {
		final int id = lastId.incrementAndGet();
		statuses.put(id, STATUS_PENDING);
		threads.execute(() -> download(id, request));
		return id;
	}

	public int query(int downloadId) {
		Integer status = statuses.get(downloadId);
		return status == null ? STATUS_NOT_FOUND : status;
	}

	private void download(final int id, DownloadRequest request) {
		final DownloadStatusListener listener = request.listener;
		statuses.put(id, STATUS_STARTED);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
			int code = connection.getResponseCode();
			// Any reply but 200 fails at once; the library's dispatcher follows redirect codes
			// itself, up to a limit.
			if (code != HttpURLConnection.HTTP_OK) {
				fail(id, listener, ERROR_UNHANDLED_HTTP_CODE, "Unhandled HTTP response:" + code + " message:"
						+ connection.getResponseMessage());
				return;
			}
			statuses.put(id, STATUS_RUNNING);
			final long total = connection.getContentLengthLong();
			long done = 0;
			int lastPercent = -1;
			try (InputStream in = connection.getInputStream();
					OutputStream out = new FileOutputStream(request.destinationUri.getPath())) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
					done += n;
					final int percent = total > 0 ? (int) (done * 100 / total) : 0;
					if (percent != lastPercent && listener != null) {
						lastPercent = percent;
						final long downloaded = done;
						mainHandler.post(() -> listener.onProgress(id, total, downloaded, percent));
					}
				}
			}
			statuses.remove(id);
			if (listener != null) {
				mainHandler.post(() -> listener.onDownloadComplete(id));
			}
		} catch (IOException e) {
			fail(id, listener, ERROR_HTTP_DATA_ERROR, e.toString());
		}
	}

	private void fail(final int id, final DownloadStatusListener listener, final int errorCode, final String message) {
		// A partly written file stays at the destination; the library deletes it when a download
		// fails.
		statuses.remove(id);
		if (listener != null) {
			mainHandler.post(() -> listener.onDownloadFailed(id, errorCode, message));
		}
	}
}
