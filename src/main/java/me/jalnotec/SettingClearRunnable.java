/*
 * Clears the locally stored login state on the UI thread after a successful logout. The user id,
 * head URL, name, signature, and QQ and Weibo values become empty strings, the login status
 * becomes "0", and the report draft is emptied.
 */
package me.jalnotec;

import me.jalnotec.app.AppApplication;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.util.BitmapUtils;
import me.jalnotec.util.ImageUtil;

/**
 * 清除登录信息线程
 */
class SettingClearRunnable implements Runnable {

	final SettingLogoutCallback callback;

	SettingClearRunnable(final SettingLogoutCallback settingLogoutCallback) {
		this.callback = settingLogoutCallback;
	}

	@Override
	public void run() {
		// ignoreCheckChange is set before any value changes and is not reset here.
		this.callback.activity.ignoreCheckChange = true;
		SettingsStore.setUid(this.callback.activity, "");
		SettingsStore.setHeadUrl(this.callback.activity, "");
		SettingsStore.setUsername(this.callback.activity, "");
		SettingsStore.setLoginStatus(this.callback.activity, "0");
		SettingsStore.setWeiboOauthUid(this.callback.activity, "");
		SettingsStore.setQqUid(this.callback.activity, "");
		SettingsStore.setWeiboToken(this.callback.activity, "");
		SettingsStore.setQqExpireTime(this.callback.activity, "");
		SettingsStore.setSignature(this.callback.activity, "");
		SettingsStore.setWeiboUid(this.callback.activity, "");
		SettingsStore.setWeiboOauthUidCopy(this.callback.activity, "");
		SettingsStore.setWeiboTokenCopy(this.callback.activity, "");
		SettingsStore.setWeiboExpireTime(this.callback.activity, "");
		AppApplication.reportDraft = "";
		// The shared image lists, the index and the bitmap cache are reset only when pathList has
		// entries.
		if (ImageUtil.pathList.size() > 0) {
			ImageUtil.imageList.clear();
			ImageUtil.pathList.clear();
			ImageUtil.index = 0;
			BitmapUtils.clearCache();
		}
	}

}
