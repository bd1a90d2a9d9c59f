package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import me.jalnotec.hx.chatui.activity.ChatActivity;
import me.jalnotec.hx.chatui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppRunner {

	/** Opens the activity the app started last, keeping its controller to pause and resume it. */
	static <T extends Activity> ActivityController<T> start(Class<T> type) {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(type, i).setup();
	}

	@Test
	public void privateMessage() {
		ActivityLogin login = open(ActivityLogin.class, new Intent());
		((EditText) login.findViewById(R.id.et_user_name)).setText("xiaoming@example.com");
		((EditText) login.findViewById(R.id.et_pwd)).setText("ming123");
		click(login, R.id.btn_login);
		waitFor(() -> login.isFinishing());
		ActivityController<ActivityMyCenter> centre = start(ActivityMyCenter.class);
		View badge = centre.get().findViewById(R.id.tv_account_info);

		// from the other user's profile: private message, type and send
		OtherUserInfoActivity other = open(OtherUserInfoActivity.class, new Intent().putExtra("uid", "2"));
		waitFor(() -> CenterTest.text(other, R.id.tv_name).equals("小红"));
		click(other, R.id.btn_private_msg);
		ActivityController<ChatActivity> chat = start(ChatActivity.class);
		((EditText) chat.get().findViewById(R.id.et_sendmessage)).setText("你好，小红");
		click(chat.get(), R.id.btn_send);
		assertTrue(CenterTest.shows(chat.get(), "你好，小红"));
		chat.pause().stop();

		// the conversation list from the centre's chat entry
		click(centre.get(), R.id.chatEntryLayout);
		ActivityController<MainActivity> list = start(MainActivity.class);
		assertTrue(CenterTest.texts(list.get().findViewById(R.id.list)).containsAll(java.util.List.of("小红", "你好，小红")));

		// a received message raises the unread badges
		EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		m.addBody(new TextMessageBody("在吗"));
		m.setFrom("2");
		EMChatManager.getInstance().receiveMessage(m);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", CenterTest.text(centre.get(), R.id.tv_account_info));
		assertTrue(CenterTest.texts(list.get().findViewById(R.id.list)).containsAll(java.util.List.of("在吗", "1")));

		// reading the conversation clears them
		centre.pause().stop();
		((ListView) list.get().findViewById(R.id.list)).performItemClick(null, 0, 0);
		ActivityController<ChatActivity> read = start(ChatActivity.class);
		assertTrue(CenterTest.shows(read.get(), "在吗"));
		read.pause().stop();
		centre.restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, badge.getVisibility());
	}
}
