/*
 * Chat model whose contacts come from the locally saved list, and which lets a chat room's creator
 * leave the room.
 */
package me.jalnotec.app;

import android.content.Context;

import java.util.Map;

import me.jalnotec.hx.chatui.db.ContactSyncer;
import me.jalnotec.hx.sdk.model.ChatModel;

/**
 * 应用的聊天数据模型：联系人来自本地保存的列表
 */
public class AppChatModel extends ChatModel {

	public AppChatModel(Context context) {
		super(context);
	}

	/**
	 * 联系人，以用户名为键
	 */
	public Map getContactMap() {
		// A new ContactSyncer is created on each call, and nothing is cached in this class.
		return new ContactSyncer(context).getContactList();
	}

	/**
	 * 聊天室创建者可以退出聊天室
	 */
	public boolean isChatroomOwnerLeaveAllowed() {
		return true;
	}
}
