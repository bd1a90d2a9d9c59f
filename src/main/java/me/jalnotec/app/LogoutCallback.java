/*
 * Wraps the caller's logout callback. On success it clears the helper's contacts and then passes
 * the call on; errors and progress are passed through unchanged.
 */
package me.jalnotec.app;

import com.easemob.EMCallBack;

/**
 * 聊天账号登出回调：成功时先清空联系人，再交给调用者的回调（可为null）
 */
class LogoutCallback implements EMCallBack {
	final ChatHelper helper;
	private final EMCallBack callback;

	LogoutCallback(ChatHelper helper, EMCallBack callback) {
		this.helper = helper;
		this.callback = callback;
	}

	@Override
	public void onSuccess() {
		helper.setContacts(null);
		// Every forward checks for null because the wrapped callback is optional.
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onError(int code, String message) {
		if (callback != null) {
			callback.onError(code, message);
		}
	}

	@Override
	public void onProgress(int progress, String status) {
		if (callback != null) {
			callback.onProgress(progress, status);
		}
	}
}
