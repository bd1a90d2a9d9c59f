/*
 * Shows download progress in the status bar under one fixed notification id and reuses a single
 * builder across calls. Call showStarted first: it is the only place that sets the small icon, and
 * the builder keeps it for every later updateProgress. When progress reaches 100 the notification
 * is removed and CommonUtils.installApk gets the file path.
 */
package me.jalnotec.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import me.jalnotec.R;

public class DownloadNotification {

	final int NOTIFICATION_ID = 1001;
	String title;
	NotificationCompat.Builder builder;
	NotificationManager notificationManager;
	int progress;
	Context context;
	String filePath;

	public DownloadNotification(String title, String filePath, Context context) {
		this.filePath = filePath;
		this.context = context;
		this.title = title;
		initNotification();
	}

	/**
	 * 初始化 notification进度条
	 */
	private void initNotification() {

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		builder = new NotificationCompat.Builder(context);
		builder.setWhen(System.currentTimeMillis());
	}

	/**
	 * (通过 )在通知栏更新下载进度,完成后取消通知并安装
	 * @param percent 进度值
	 */
	public void updateProgress(int percent) {

		builder.setProgress(100, percent, false);
		builder.setContentText("下载中..." + percent + "%").setContentTitle(title);
		Notification notification = builder.build();
		// Assigning flags replaces any defaults, so each update is cleared when the user taps it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(NOTIFICATION_ID, notification);
		if (percent >= 100) {

			builder.setContentText("完成").setContentTitle("");
			// Both the fixed id and every other notification of this app are cancelled before
			// install starts.
			notificationManager.cancel(NOTIFICATION_ID);
			notificationManager.cancelAll();
			CommonUtils.installApk(filePath, context, notificationManager, NOTIFICATION_ID);
		}

	}

	public void showStarted(String imageUrl) {

		builder.setContentTitle("等待下载").setContentText("进度:").setTicker("开始下载");
		// progress is not assigned in this class, so the bar starts at its default of 0 out of
		// 100.
		builder.setProgress(100, progress, false);
		// 通知图标资源
		builder.setSmallIcon(R.drawable.download_start);
		Notification notification = builder.build();
		notificationManager.notify(NOTIFICATION_ID, notification);
	}
}
