// Stand-in for the EaseMob chat SDK 2.x (com.easemob), which no registry serves: a command message,
// which carries only an action and is not kept in a conversation.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {

	public String action;

	public CmdMessageBody(String action) {
		this.action = action;
	}

	@Override
	public String toString() {
		return "cmd:\"" + action + "\"";
	}
}
