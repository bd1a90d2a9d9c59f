// Stand-in for the EaseMob chat SDK 2.x (com.easemob), which no registry serves: told of chat-room
// changes (the stand-in has no chat rooms).
package com.easemob.chat;

public interface EMChatRoomChangeListener {
	void onChatRoomDestroyed(String roomId, String roomName);

	void onMemberKicked(String roomId, String roomName, String participant);
}
