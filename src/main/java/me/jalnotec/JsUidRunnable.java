/*
 * Opens a user page for a UID sent by the page's JavaScript. The logged-in user's own UID opens
 * the personal center, and any other UID opens OtherUserInfoActivity with it under "uid".
 */
package me.jalnotec;

import android.os.Bundle;

import me.jalnotec.app.SettingsStore;

/**
 * 根据UID打开用户页面
 */
class JsUidRunnable implements Runnable {

	final DetailsJsBridge jsBridge;
	private final String uid;

	JsUidRunnable(final DetailsJsBridge jsBridge, final String uid) {
		this.jsBridge = jsBridge;
		this.uid = uid;
	}

	@Override
	public void run() {
		if (uid.equals(SettingsStore.getUid(jsBridge.activity))) {
			jsBridge.activity.openActivity(ActivityMyCenter.class);
		} else {
			final Bundle values = new Bundle();
			values.putString("uid", uid);
			jsBridge.activity.openActivity(OtherUserInfoActivity.class, values, 0);
		}
	}

}
