/*
 * Adapter over a list owned by the caller. For each conversation it shows the partner's display
 * name, the text of the last message and a badge with the unread count, hidden at zero. Other
 * classes also use getDisplayName to label a user by nickname, or by id when none is known.
 */
package me.jalnotec.hx.chatui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.TextMessageBody;

import java.util.List;

import me.jalnotec.R;
import me.jalnotec.util.CommonUtils;

/**
 * 会话列表：对方昵称、最后一条消息和未读数
 */
public class ConversationAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<EMConversation> conversations;

	public ConversationAdapter(Context context, List<EMConversation> conversations) {
		inflater = LayoutInflater.from(context);
		this.conversations = conversations;
	}

	/**
	 * 昵称未知时显示对方账号
	 */
	public static String getDisplayName(String userId) {
		String name = CommonUtils.getUserNameById(userId);
		// A null or empty nickname falls back to the id itself, so an unknown user is labelled by
		// their account id.
		return TextUtils.isEmpty(name) ? userId : name;
	}

	@Override
	public int getCount() {
		return conversations.size();
	}

	@Override
	public EMConversation getItem(int position) {
		return conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they change whenever the list is re-sorted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, and a new one is inflated only when none is offered.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_chat_history, parent, false);
		}
		// Every conversation shown must have a last message with a text body, because that body is
		// cast to TextMessageBody.
		EMConversation conversation = getItem(position);
		((TextView) convertView.findViewById(R.id.name)).setText(getDisplayName(conversation.getUserName()));
		((TextView) convertView.findViewById(R.id.message))
				.setText(((TextMessageBody) conversation.getLastMessage().getBody()).getMessage());
		TextView unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
		// The badge is hidden explicitly at zero because a recycled row may still show a count
		// from its earlier use.
		if (conversation.getUnreadMsgCount() > 0) {
			unreadView.setText(String.valueOf(conversation.getUnreadMsgCount()));
			unreadView.setVisibility(View.VISIBLE);
		} else {
			unreadView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
