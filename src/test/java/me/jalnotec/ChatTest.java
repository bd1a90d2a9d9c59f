/*
 * Exercises private messaging between two accounts. One user sends two messages from uid 1's
 * profile, checks her conversation list and signs out through settings. uid 1 then signs in and
 * sees an unread count on the centre's badge and in his list; reading the conversation hides the
 * badge. start() takes the next started intent and keeps the controller, so the test can stop and
 * restart screens and make them refresh.
 */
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

import me.jalnotec.hx.chatui.activity.ChatActivity;
import me.jalnotec.hx.chatui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppRunner {

	/** Opens the activity the app started last, keeping its controller to pause and resume it. */
	static <T extends Activity> ActivityController<T> start(Class<T> type) {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The class is checked first, so reaching the wrong screen fails with a plain name
		// mismatch.
		assertEquals(type.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(type, i).setup();
	}

	@Test
	public void privateMessage() {
		// 小红 writes to 小明 from his profile, sees the conversation, and signs out
		ActivityMyCenter hers = signIn("xiaohong@example.com", "hong123");
		OtherUserInfoActivity other = open(OtherUserInfoActivity.class, new Intent().putExtra("uid", "1"));
		waitFor(() -> CenterTest.text(other, R.id.tv_name).equals("小明"));
		click(other, R.id.btn_private_msg);
		ActivityController<ChatActivity> chat = start(ChatActivity.class);
		for (String text : new String[] { "你好，小明", "在吗" }) {
			((EditText) chat.get().findViewById(R.id.et_sendmessage)).setText(text);
			click(chat.get(), R.id.btn_send);
		}
		assertTrue(CenterTest.shows(chat.get(), "你好，小明"));
		// Stopping the chat takes it out of the foreground before the user moves on.
		chat.pause().stop();
		click(hers, R.id.chatEntryLayout);
		// The row shows the peer's name and the last message sent.
		assertTrue(CenterTest.texts(start(MainActivity.class).get().findViewById(R.id.list)).containsAll(java.util.List.of("小明", "在吗")));
		click(hers, R.id.avatarView);
		ActivitySetting setting = next(ActivitySetting.class);
		click(setting, R.id.setting_logout);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
		ActivityLogin login = next(ActivityLogin.class);

		// 小明 signs in: her messages are unread in his conversation list and the centre's badge
		((EditText) login.findViewById(R.id.et_user_name)).setText("xiaoming@example.com");
		((EditText) login.findViewById(R.id.et_pwd)).setText("ming123");
		click(login, R.id.btn_login);
		// Login finishes itself after a successful sign-in and then starts the centre.
		waitFor(() -> login.isFinishing());
		ActivityController<ActivityMyCenter> centre = start(ActivityMyCenter.class);
		View badge = centre.get().findViewById(R.id.tv_account_info);
		assertEquals(View.VISIBLE, badge.getVisibility());
		// 2 is the number of messages sent above.
		assertEquals("2", CenterTest.text(centre.get(), R.id.tv_account_info));
		click(centre.get(), R.id.chatEntryLayout);
		ActivityController<MainActivity> list = start(MainActivity.class);
		assertTrue(CenterTest.texts(list.get().findViewById(R.id.list)).containsAll(java.util.List.of("在吗", "2")));

		// reading the conversation clears them
		centre.pause().stop();
		((ListView) list.get().findViewById(R.id.list)).performItemClick(null, 0, 0);
		ActivityController<ChatActivity> read = start(ChatActivity.class);
		assertTrue(CenterTest.shows(read.get(), "你好，小明"));
		read.pause().stop();
		centre.restart().resume();
		// Runs work posted during resume before the badge is read; the badge is hidden as
		// INVISIBLE, not GONE.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, badge.getVisibility());
	}
}
