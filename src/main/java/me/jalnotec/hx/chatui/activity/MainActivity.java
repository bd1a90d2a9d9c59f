/*
 * Conversation list screen. On every resume it rebuilds the list from the chat manager's
 * conversations that hold messages, sorted newest first, and it refreshes again whenever a new
 * message event arrives. Tapping a row opens ChatActivity with the partner's id and display name.
 * When started with the conflict or account_removed flag, it shows the reason, logs out of chat,
 * opens the login screen and closes.
 */
package me.jalnotec.hx.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jalnotec.ActivityLogin;
import me.jalnotec.R;
import me.jalnotec.app.AppApplication;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.hx.chatui.adapter.ConversationAdapter;

/**
 * 会话列表，新消息在前，显示未读数。
 * extras conflict / account_removed: 账号在别处登录或被移除，登出聊天并回到登录界面
 */
public class MainActivity extends BaseActivity implements EMEventListener, AdapterView.OnItemClickListener {

	/**
	 * Shared with the adapter, which keeps this same list; refresh changes it in place and then
	 * notifies the adapter.
	 */
	private final List<EMConversation> conversations = new ArrayList<EMConversation>();
	private ConversationAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_conversation_history);
		setTitleText(R.string.session);
		ListView listView = (ListView) findViewById(R.id.list);
		adapter = new ConversationAdapter(this, conversations);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		if (getIntent().getBooleanExtra("conflict", false)) {
			signOut(R.string.connect_conflict);
		} else if (getIntent().getBooleanExtra("account_removed", false)) {
			signOut(R.string.em_user_remove);
		}
	}

	private void signOut(int messageId) {
		showToast(messageId);
		// With a null callback, the login screen opens without waiting for the logout's outcome.
		AppApplication.getInstance().logout(null);
		openActivity(ActivityLogin.class);
		finish();
	}

	/**
	 * 重新读取有消息的会话
	 */
	void refresh() {
		// The shared list is cleared and refilled, so the adapter must be notified before it is
		// drawn again; conversations with no messages are left out.
		conversations.clear();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			if (conversation.getAllMessages().size() > 0) {
				conversations.add(conversation);
			}
		}
		// Collections.sort is stable, so conversations with equal last times keep the map's
		// iteration order.
		Collections.sort(conversations, new ConversationTimeComparator());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EMConversation conversation = adapter.getItem(position);
		Intent intent = new Intent(this, ChatActivity.class);
		// chatType 1 and the two name extras match the intent AppSdkHooks builds for
		// notifications.
		intent.putExtra("chatType", 1);
		intent.putExtra("userId", conversation.getUserName());
		intent.putExtra("userName", ConversationAdapter.getDisplayName(conversation.getUserName()));
		startActivity(intent);
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
			runOnUiThread(new ConversationRefreshRunnable(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing before registering picks up messages that arrived while the screen was away;
		// the events then keep it current.
		refresh();
		EMChatManager.getInstance().registerEventListener(this);
		AppApplication.chatHelper.addActivity(this);
	}

	@Override
	protected void onStop() {
		// Unregistered in onStop to pair with onResume; the next resume rebuilds the list anyway.
		EMChatManager.getInstance().unregisterEventListener(this);
		AppApplication.chatHelper.removeActivity(this);
		super.onStop();
	}
}
