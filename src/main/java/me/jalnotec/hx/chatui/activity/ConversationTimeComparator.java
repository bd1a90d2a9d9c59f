/*
 * Orders conversations by the time of their last message, newest first, with equal times comparing
 * equal.
 */
package me.jalnotec.hx.chatui.activity;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * 最后一条消息新的会话在前
 */
class ConversationTimeComparator implements Comparator<EMConversation> {

	@Override
	public int compare(EMConversation lhs, EMConversation rhs) {
		// Each conversation must have a last message; MainActivity passes only conversations that
		// have messages.
		long lhsTime = lhs.getLastMessage().getMsgTime();
		long rhsTime = rhs.getLastMessage().getMsgTime();
		return lhsTime == rhsTime ? 0 : (lhsTime > rhsTime ? -1 : 1);
	}
}
