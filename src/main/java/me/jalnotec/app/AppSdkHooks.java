/*
 * Supplies the notification text and the tap target for incoming chat messages, both built from
 * the sender's id and display name.
 */
package me.jalnotec.app;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import me.jalnotec.hx.chatui.activity.ChatActivity;
import me.jalnotec.hx.chatui.adapter.ConversationAdapter;
import me.jalnotec.hx.sdk.model.SdkHooks;

/**
 * 新消息通知：显示发送者和内容，点击打开与发送者的聊天
 */
public class AppSdkHooks extends SdkHooks {

	final ChatHelper helper;

	public AppSdkHooks(ChatHelper helper) {
		this.helper = helper;
	}

	@Override
	public String getNotificationText(EMMessage message) {
		// The body must be a TextMessageBody for this cast; the name falls back to the sender id
		// when no nickname is known.
		return ConversationAdapter.getDisplayName(message.getFrom()) + ": " + ((TextMessageBody) message.getBody()).getMessage();
	}

	@Override
	public Intent getLaunchIntent(EMMessage message) {
		Intent intent = new Intent(helper.appContext, ChatActivity.class);
		// userId and userName are the extras ChatActivity reads; chatType 1 matches what
		// MainActivity sends when it opens a chat.
		intent.putExtra("chatType", 1);
		intent.putExtra("userId", message.getFrom());
		intent.putExtra("userName", ConversationAdapter.getDisplayName(message.getFrom()));
		return intent;
	}
}
