/*
 * Receives the outcome of the logout call: an error shows a toast asking the user to log out
 * again, and success posts SettingClearRunnable to the UI thread.
 */
package me.jalnotec;

import com.easemob.EMCallBack;

/**
 * 登出回调
 */
class SettingLogoutCallback implements EMCallBack {

	final ActivitySetting activity;

	SettingLogoutCallback(final ActivitySetting activitySetting) {
		this.activity = activitySetting;
	}

	@Override
	public void onError(final int code, final String message) {
		this.activity.showToast("请重新退出");
	}

	@Override
	public void onProgress(final int progress, final String status) {

	}

	@Override
	public void onSuccess() {
		this.activity.runOnUiThread(new SettingClearRunnable(this));

	}

}
