/*
 * Listens for chat-room changes and only logs them: a destroyed room or a kicked member writes one
 * debug line that includes the room id.
 */
package me.jalnotec.app;

import com.easemob.chat.EMChatRoomChangeListener;
import com.easemob.util.EMLog;

// 聊天室变化监听
class ChatRoomChangeHandler implements EMChatRoomChangeListener {
	final ChatHelper helper;

	ChatRoomChangeHandler(ChatHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onChatRoomDestroyed(String roomId, String roomName) {
		EMLog.d("DemoHXSDKHelper", "chat room destroyed: " + roomId);
	}

	@Override
	public void onMemberKicked(String roomId, String roomName, String participant) {
		EMLog.d("DemoHXSDKHelper", "member " + participant + " kicked from chat room " + roomId);
	}
}
