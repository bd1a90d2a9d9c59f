/*
 * Feeds a ListView from a list of chat messages, choosing one of two row layouts by message
 * direction and showing each message's text body. getItemViewType and getView make the same SEND
 * test, so the list only hands back a recycled row of the matching kind, and getView needs to
 * inflate only when no row is given.
 */
package me.jalnotec.hx.chatui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.List;

import me.jalnotec.R;

/**
 * 一个会话的消息，发出的和收到的各用一种行布局
 */
public class MessageAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	/**
	 * Kept as given, not copied; changes to it appear in the list after notifyDataSetChanged.
	 */
	private final List<EMMessage> messages;

	public MessageAdapter(Context context, List<EMMessage> messages) {
		inflater = LayoutInflater.from(context);
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public EMMessage getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is a sent message and 1 is any other direction; both values must stay below
		// getViewTypeCount.
		return getItem(position).direct == EMMessage.Direct.SEND ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every message must carry a TextMessageBody, because the body is cast to it below.
		EMMessage message = getItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(message.direct == EMMessage.Direct.SEND ? R.layout.row_sent_message
					: R.layout.row_received_message, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_chatcontent))
				.setText(((TextMessageBody) message.getBody()).getMessage());
		return convertView;
	}
}
