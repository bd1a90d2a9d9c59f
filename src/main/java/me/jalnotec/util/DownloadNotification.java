package me.jalnotec.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.bg;

public class DownloadNotification {

	final int NOTIFICATION_ID = 1001;
	String title;
	bg builder;
	NotificationManager notificationManager;
	int progress;
	Context context;
	String url;

	public DownloadNotification(String title, String url, Context contex) {
		this.url = url;
		this.context = contex;
		this.title = title;
		initNotification();
	}

	/**
	 * 初始化 notification进度条
	 */
	private void initNotification() {

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		builder = new bg(context);
		builder.a(System.currentTimeMillis());
	}

	/**
	 * (通过 )在通知栏更新下载进度,完成后取消通知并安装
	 * @param pro 进度值
	 */
	public void updateProgress(int pro) {

		Notification notification = builder.a();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		builder.a(100, pro, false);
		builder.b("下载中..." + pro + "%").a(title);
		notificationManager.notify(NOTIFICATION_ID, notification);
		if (pro >= 100) {

			builder.b("完成").a("");
			notificationManager.cancel(NOTIFICATION_ID);
			notificationManager.cancelAll();
			CommonUtils.installApk(url, context, notificationManager, NOTIFICATION_ID);
		}

	}

	public void showStarted(String url1) {

		builder.a("等待下载").b("进度:").c("开始下载");
		Notification not = builder.a();
		builder.a(100, progress, false);
		// 通知图标资源
		builder.a(2130837738);
		notificationManager.notify(NOTIFICATION_ID, not);
	}
}
