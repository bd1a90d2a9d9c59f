package me.jalnotec.hx.sdk.model;

import android.content.Intent;

import com.easemob.chat.EMMessage;

/**
 * 新消息通知的内容，由应用提供
 */
public abstract class SdkHooks {

	/**
	 * 通知栏显示的文字
	 */
	public abstract String getNotificationText(EMMessage message);

	/**
	 * 点击通知打开的界面
	 */
	public abstract Intent getLaunchIntent(EMMessage message);
}
