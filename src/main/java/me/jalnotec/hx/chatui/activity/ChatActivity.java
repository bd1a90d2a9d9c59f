/*
 * One-to-one text chat screen. It shows every message of the conversation with userId, sends typed
 * text to that user, and keeps the list current through the chat manager's events, which it
 * listens to from onResume to onStop. New messages from this partner refresh the list on the UI
 * thread, while messages from anyone else go to the notifier. Each refresh marks the conversation
 * read and scrolls to the newest message.
 */
package me.jalnotec.hx.chatui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import me.jalnotec.R;
import me.jalnotec.app.AppApplication;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.hx.chatui.adapter.MessageAdapter;
import me.jalnotec.hx.chatui.domain.Contact;
import me.jalnotec.hx.sdk.controller.SdkHelper;
import me.jalnotec.util.CommonUtils;

/**
 * 单聊界面：一个会话的消息，输入框和发送。
 * extras: userId 对方账号，userName 对方昵称
 */
public class ChatActivity extends BaseActivity implements EMEventListener {

	private String userId;
	private EMConversation conversation;
	private ListView listView;
	private EditText sendEdit;
	private MessageAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		userId = getIntent().getStringExtra("userId");
		// userName must be present in the extras, since equals is called on it below.
		String userName = getIntent().getStringExtra("userName");
		// 记下对方昵称，会话列表用它显示（同一id后加的为准）
		if (!userName.equals(CommonUtils.getUserNameById(userId))) {
			// Entries are only appended, so the same id can appear several times in the cache.
			ContactCache.contactList.add(new Contact(userId, userName));
		}
		setTitleText(userName);
		conversation = EMChatManager.getInstance().getConversation(userId);
		listView = (ListView) findViewById(R.id.list);
		// The adapter is built once on the conversation's messages; refresh notifies it rather
		// than rebuilding it.
		adapter = new MessageAdapter(this, conversation.getAllMessages());
		listView.setAdapter(adapter);
		sendEdit = (EditText) findViewById(R.id.et_sendmessage);
		// The activity is the button's click listener, and onClick below filters clicks by view
		// id.
		findViewById(R.id.btn_send).setOnClickListener(this);
		refresh();
	}

	/**
	 * 显示全部消息并标为已读
	 */
	void refresh() {
		conversation.markAllMessagesAsRead();
		adapter.notifyDataSetChanged();
		// Jumps to the newest message at the bottom of the list.
		listView.setSelection(adapter.getCount() - 1);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_send) {
			String content = sendEdit.getText().toString();
			// Empty text sends nothing, but text made only of spaces is still sent.
			if (!TextUtils.isEmpty(content)) {
				EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
				message.addBody(new TextMessageBody(content));
				message.setReceipt(userId);
				// No callback is passed, so the send result is not observed here; the list is
				// refreshed right away.
				EMChatManager.getInstance().sendMessage(message, null);
				sendEdit.setText("");
				refresh();
			}
		}
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
			EMMessage message = (EMMessage) event.getData();
			if (userId.equals(message.getFrom())) {
				// The update is posted through runOnUiThread because the event may arrive on
				// another thread.
				runOnUiThread(new ChatRefreshRunnable(this));
			} else {
				// 别人发来的消息照常通知
				SdkHelper.getInstance().getNotifier().onNewMessage(message);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered in onResume and removed in onStop, so the screen still receives events while
		// paused but visible.
		EMChatManager.getInstance().registerEventListener(this);
		AppApplication.chatHelper.addActivity(this);
	}

	@Override
	protected void onStop() {
		EMChatManager.getInstance().unregisterEventListener(this);
		AppApplication.chatHelper.removeActivity(this);
		super.onStop();
	}
}
