/*
 * Posts a status bar notification for incoming chat messages when SdkOptions allows it. SdkHooks
 * supply the text and the Intent opened on tap, while the title is the app name and the icon is
 * the app icon. All notifications share one id, so a newer one replaces the older one.
 */
package me.jalnotec.hx.sdk.controller;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMMessage;

import java.util.List;

import me.jalnotec.R;
import me.jalnotec.hx.sdk.model.SdkHooks;
import me.jalnotec.hx.sdk.model.SdkOptions;

/**
 * 新消息的通知栏提示，文字和点击后的界面由SdkHooks提供
 */
public class ChatNotifier {

	/**
	 * Serves both as the notification id and as the PendingIntent request code.
	 */
	private static final int NOTIFY_ID = 341;

	private final Context context;
	private final SdkOptions options;
	private final SdkHooks hooks;

	ChatNotifier(Context context, SdkOptions options, SdkHooks hooks) {
		this.context = context;
		this.options = options;
		this.hooks = hooks;
	}

	public void onNewMessage(EMMessage message) {
		if (!options.notifyNewMessage) {
			return;
		}
		// Because the request code is always the same, FLAG_UPDATE_CURRENT makes the existing
		// PendingIntent take the extras of the latest message's Intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFY_ID,
				hooks.getLaunchIntent(message),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(hooks.getNotificationText(message))
				.setWhen(message.getMsgTime())
				.setAutoCancel(true)
				.setContentIntent(pendingIntent);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(NOTIFY_ID, builder.build());
	}

	/**
	 * 多条消息只提示最后一条
	 */
	public void onNewMessages(List messages) {
		if (!messages.isEmpty()) {
			// The list is raw, so each element must be an EMMessage; for messages a, b and c only
			// c is shown, and an empty list posts nothing.
			onNewMessage((EMMessage) messages.get(messages.size() - 1));
		}
	}
}
