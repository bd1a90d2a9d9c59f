/*
 * Receives callbacks for every download of the manager and acts only on the one whose id equals
 * MyService.downloadId. It logs completion or failure and forwards the percentage to the service's
 * notification.
 */
package me.jalnotec.service;

import android.util.Log;

import com.thin.downloadmanager.DownloadStatusListener;

class DownloadProgressListener implements DownloadStatusListener {

	final MyService service;

	DownloadProgressListener(MyService service) {
		this.service = service;
	}

	@Override
	public void onDownloadComplete(int id) {
		if (id == service.downloadId) {
			Log.w("sam", "download completed");
		}
	}

	@Override
	public void onDownloadFailed(int id, int errorCode, String message) {
		if (id == service.downloadId) {
			Log.i("sam", "DownloadFailed" + message);
		}
	}

	@Override
	public void onProgress(int id, long totalBytes, long downloadedBytes,
			int progress) {
		if (id == service.downloadId) {
			Log.i("sam", progress + "");
			// progress is the percentage reported by the download manager; it is passed straight
			// to the notification.
			service.downloadNotification.updateProgress(progress);
		}
	}
}
