/*
 * Extends SdkHelper with this app's options, model and hooks objects. When listeners are set up it
 * adds a call broadcast receiver and ChatEventListener. On a connection conflict or account
 * removal it opens MainActivity with a flag extra. It also caches the contact map, loaded from the
 * model on demand, and keeps the activity list that ChatEventListener checks before notifying.
 */
package me.jalnotec.app;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jalnotec.hx.chatui.activity.MainActivity;
import me.jalnotec.hx.chatui.receiver.CallReceiver;
import me.jalnotec.hx.sdk.controller.SdkHelper;

/**
 * 聊天相关的入口类，负责sdk参数设置以及全局事件监听
 */
public class ChatHelper extends SdkHelper {
	/**
	 * Null until setContacts runs or getContacts loads it from the model.
	 */
	private Map contacts;

	protected EMEventListener eventListener = null;
	/**
	 * 用来记录应用层的Activity的列表
	 */
	List activities = new ArrayList();
	private CallReceiver callReceiver;

	@Override
	protected void initChatOptions() {
		super.initChatOptions();
		// 是否允许聊天室创建者退出聊天室
		EMChatManager.getInstance().getChatOptions()
				.allowChatroomOwnerLeave(getChatConfig().isChatroomOwnerLeaveAllowed());

	}

	/**
	 * Newest activity goes to index 0; an activity already in the list is not added again.
	 */
	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(0, activity);
		}
	}

	public void setContacts(Map contacts) {
		this.contacts = contacts;
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// 设置全局监听
		IntentFilter callFilter = new IntentFilter(EMChatManager.getInstance()
				.getIncomingCallBroadcastAction());
		// The receiver object is created once and reused if initListeners runs again.
		if (callReceiver == null) {
			callReceiver = new CallReceiver();
		}

		// 注册通话广播接收者
		appContext.registerReceiver(callReceiver, callFilter);
		// 注册消息事件监听
		registerListeners();

	}
	public void removeActivity(Activity activity) {
		activities.remove(activity);

	}

	/**
	 * 全局事件监听
	 */
	protected void registerListeners() {
		eventListener = new ChatEventListener(this);
		EMChatManager.getInstance().registerEventListener(eventListener);
		EMChatManager.getInstance().addChatRoomChangeListener(
				new ChatRoomChangeHandler(this));
	}

	@Override
	protected me.jalnotec.hx.sdk.model.SdkOptions createSdkOptions() {
		return new AppSdkOptions(this);
	}

	@Override
	protected void onConnectionConflict() {
		Intent intent = new Intent(appContext, MainActivity.class);
		// NEW_TASK is required when starting an activity from a non-activity context; the boolean
		// extra marks why MainActivity was opened.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("conflict", true);
		appContext.startActivity(intent);
	}

	@Override
	protected void onCurrentAccountRemoved() {
		Intent intent = new Intent(appContext, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("account_removed", true);
		appContext.startActivity(intent);
	}

	@Override
	protected me.jalnotec.hx.sdk.model.ChatModel createModel() {
		return new AppChatModel(appContext);
	}

	@Override
	public me.jalnotec.hx.sdk.model.SdkHooks createSdkHooks() {
		return new AppSdkHooks(this);
	}

	public AppChatModel getChatConfig() {
		return (AppChatModel) model;
	}

	public Map getContacts() {
		// Loads from the model only when a user name exists and nothing is cached; without a user
		// name it returns the stored map, possibly null.
		if (getCurrentUsername() != null && contacts == null) {
			contacts = getChatConfig().getContactMap();
		}
		return contacts;
	}

	void endCall() {
		try {
			EMChatManager.getInstance().endCall();
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	// 环信聊天账号注销
	@Override
	public void logout(final EMCallBack emCallBack) {
		// The call is ended before the SDK logout starts, and the caller's callback is wrapped in
		// LogoutCallback.
		endCall();
		super.logout(new LogoutCallback(this, emCallBack));
	}

	@Override
	public me.jalnotec.hx.sdk.model.ChatModel getModel() {
		return getChatConfig();
	}
}
