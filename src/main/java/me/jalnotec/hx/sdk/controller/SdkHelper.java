/*
 * Base for the app's chat helper, which a subclass creates. init stores the context, asks the
 * subclass for the model, options and hooks, builds the notifier from them, and registers a
 * connection listener. Account data goes through ChatModel, so init must run before login,
 * setPassword or getCurrentUsername.
 */
package me.jalnotec.hx.sdk.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import me.jalnotec.hx.sdk.model.ChatModel;
import me.jalnotec.hx.sdk.model.SdkHooks;
import me.jalnotec.hx.sdk.model.SdkOptions;

/**
 * 聊天sdk的入口基类：保存当前账号，初始化sdk参数和监听，提供新消息通知。
 * 应用只创建一个子类实例，getInstance返回它。
 */
public abstract class SdkHelper {

	/**
	 * Each constructor call sets this, so getInstance returns the last instance built; it is null
	 * before any instance exists.
	 */
	private static SdkHelper instance;

	public Context appContext;
	protected ChatModel model;
	private ChatNotifier notifier;

	public SdkHelper() {
		instance = this;
	}

	public static SdkHelper getInstance() {
		return instance;
	}

	public void init(Context context) {
		appContext = context;
		// Created after appContext is set and before the notifier parts are requested.
		model = createModel();
		notifier = new ChatNotifier(appContext, createSdkOptions(), createSdkHooks());
		initChatOptions();
		initListeners();
	}

	/**
	 * 记录登录成功的聊天账号
	 */
	public void login(String username) {
		model.setUsername(username);
	}

	/**
	 * 记录当前账号的密码
	 */
	public void setPassword(String password) {
		model.setPassword(password);
	}

	public String getCurrentUsername() {
		return model.getUsername();
	}

	public void logout(EMCallBack callback) {
		// Only the password is cleared; the username stays stored, so getCurrentUsername still
		// returns it after logout.
		model.setPassword(null);
		EMChatManager.getInstance().logout(callback);
	}

	public ChatNotifier getNotifier() {
		return notifier;
	}

	public ChatModel getModel() {
		return model;
	}

	/**
	 * sdk的默认选项即可用，子类在此修改
	 */
	protected void initChatOptions() {
	}

	protected void initListeners() {
		// Each call to init adds one more handler.
		EMChatManager.getInstance().addConnectionListener(new ConnectionHandler(this));
	}

	/**
	 * 账号在别的设备登录
	 */
	protected void onConnectionConflict() {
	}

	/**
	 * 账号被移除
	 */
	protected void onCurrentAccountRemoved() {
	}

	protected abstract SdkOptions createSdkOptions();

	protected abstract ChatModel createModel();

	public abstract SdkHooks createSdkHooks();
}
