/*
 * Stores the current chat username and password in the private "hx_chat" preferences file; each
 * write is committed synchronously before the setter returns.
 */
package me.jalnotec.hx.sdk.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天数据模型，保存当前聊天账号和密码
 */
public abstract class ChatModel {

	protected Context context;
	private SharedPreferences preferences;

	public ChatModel(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("hx_chat", Context.MODE_PRIVATE);
	}

	public void setUsername(String username) {
		preferences.edit().putString("username", username).commit();
	}

	/**
	 * null until a user has signed in.
	 */
	public String getUsername() {
		return preferences.getString("username", null);
	}

	public void setPassword(String password) {
		// Passing null, as SdkHelper.logout does, removes the stored password.
		preferences.edit().putString("password", password).commit();
	}
}
