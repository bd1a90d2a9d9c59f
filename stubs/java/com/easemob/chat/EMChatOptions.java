// Stand-in for the EaseMob chat SDK 2.x (com.easemob), which no registry serves: the chat options.
package com.easemob.chat;

public class EMChatOptions {

	private boolean chatroomOwnerLeaveAllowed = true;

	public void allowChatroomOwnerLeave(boolean allowed) {
		chatroomOwnerLeaveAllowed = allowed;
	}
}
