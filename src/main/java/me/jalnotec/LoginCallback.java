/*
 * Login callback used by ActivityLogin. On success it stores the username and password in
 * AppApplication, loads the local groups and conversations, adds the default contacts, updates the
 * nickname and opens ActivityMyCenter before finishing the login screen. An exception while
 * loading posts a LogoutRunnable and stops before the main page opens. onError posts a
 * ToastRunnable carrying the error message through runOnUiThread.
 */
package me.jalnotec;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

import me.jalnotec.app.AppApplication;

class LoginCallback implements EMCallBack
{
	final ActivityLogin activity;
	private final String username;
	private final String password;
	
	LoginCallback(final ActivityLogin activity, final String username, final String password)
	{
		super();
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	public void onSuccess()
	{
		// The credentials are stored before anything is loaded, so they stay recorded even when
		// loading fails and the logout path runs.
		AppApplication.getInstance().login(username);
		AppApplication.getInstance().setPassword(password);
		try
		{
			// ** 加载所有本地群和会话
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
			// 处理好友和群组
			activity.addDefaultContacts();
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			// 取好友或者群聊失败，不让进入主页面
			activity.runOnUiThread(new LogoutRunnable(this));
			return;
		}
		// 更新当前用户的nickname
		final boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(AppApplication.userName.trim());
		if (!updatenick)
		{
			Log.e("LoginActivity", "update current user nick fail");
		}
		// 进入主页面
		activity.openActivityWithSwipe(ActivityMyCenter.class, false);
		activity.finish();
	}

	@Override
	public void onProgress(final int progress, final String status)
	{
	}

	@Override
	public void onError(final int code, final String message)
	{
		activity.runOnUiThread(new ToastRunnable(this, message));
	}
}
