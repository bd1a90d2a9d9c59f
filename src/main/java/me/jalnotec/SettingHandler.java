/*
 * Dispatches settings page messages: what code 4 starts Sina binding and 5 starts QZone binding.
 * Every message then also goes to Handler's default handleMessage.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;

/**
 * 设置页消息处理
 */
class SettingHandler extends Handler {

	final ActivitySetting activity;

	SettingHandler(final ActivitySetting activitySetting) {
		this.activity = activitySetting;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 4:
			this.activity.bindSina();
			break;
		case 5:
			this.activity.bindQZone();
			break;
		}
		super.handleMessage(msg);
	}

}
