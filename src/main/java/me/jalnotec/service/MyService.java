/*
 * Downloads an APK named by the intent. onHandleIntent checks the name, derives the target path,
 * creates the notification and the download manager, builds the request, and adds it only if the
 * manager does not already know the id. DownloadProgressListener matches callbacks against
 * downloadId, so that field must hold the id the manager uses.
 */
package me.jalnotec.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadRequest.Priority;
import com.thin.downloadmanager.ThinDownloadManager;

import me.jalnotec.util.CommonUtils;
import me.jalnotec.util.DownloadNotification;

public class MyService extends IntentService {
	DownloadNotification downloadNotification;
	String downloadPath;
	private ThinDownloadManager downloadManager;
	private DownloadRequest downloadRequest;

	@Override
	public void onDestroy() {
		Log.i("sam", "onDestroy");
		super.onDestroy();
	}

	Context appContext;

	public MyService() {
		super("MyService");
	}

	/**
	 * Created with the service instance, so the listener reads this service's downloadId and
	 * downloadNotification.
	 */
	DownloadProgressListener statusListener = new DownloadProgressListener(
			this);

	/**
	 * Needs downloadPath set beforehand; onHandleIntent assigns it before calling this.
	 */
	private void createRequest(String url) {
		Uri downloadUri = Uri.parse(url);
		Uri destinationUri = Uri.parse(downloadPath);
		downloadRequest = new DownloadRequest(downloadUri)
				.setDestinationURI(destinationUri).setPriority(Priority.HIGH)
				.setDownloadListener(statusListener);
	}

	int downloadId = 0;

	@Override
	public void onCreate() {
		appContext = this;
		super.onCreate();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A missing name extra becomes "null.apk" through string concatenation.
		String fileName = intent.getStringExtra("name") + ".apk";
		// Rejects names with directory parts: for "a/b.apk", getName() returns "b.apk", which
		// differs, so the method returns.
		if (!new File(fileName).getName().equals(fileName)) {
			Log.w("sam", "invalid download file name");
			return;
		}
		downloadPath = CommonUtils.getDownloadFilePath(fileName);
		downloadNotification = new DownloadNotification(intent.getStringExtra("name"),
				downloadPath, appContext);
		downloadManager = new ThinDownloadManager(4);
		createRequest(intent.getStringExtra("url"));
		// A missing or non-numeric id extra makes parseInt throw.
		downloadId = Integer.parseInt(intent.getStringExtra("id"));

		if (downloadManager.query(downloadId) == ThinDownloadManager.STATUS_NOT_FOUND) {
			// The id returned by add replaces the intent's id, so progress callbacks compare
			// against the manager's own id.
			downloadId = downloadManager.add(downloadRequest);
		}
		downloadNotification.showStarted(intent.getStringExtra("image_url"));
	}

}
