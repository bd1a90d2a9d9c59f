/*
 * Robolectric tests that drive the messages screens against the test server that AppRunner
 * provides, and check what a user sees. They cover unread markers and reading a message, loading a
 * further page, the cached page while offline and its separation per account, error views when the
 * server is down, the empty list, and the dialog for an expired sign-in. The helpers list and
 * unread read rows from the screen's pull-to-refresh list. An @After hook clears
 * AppState.lastResCode, which one test sets, so the next test starts with it at zero.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import me.jalnotec.app.AppApplication;
import me.jalnotec.app.AppState;
import me.jalnotec.ui.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppRunner {

	/**
	 * Every assertion reads the inner ListView that the PullToRefreshListView wraps, not the
	 * wrapper itself.
	 */
	static ListView list(MyMessageActivity m) {
		return ((PullToRefreshListView) m.findViewById(R.id.messages_list)).getRefreshableView();
	}

	/** Whether the list shows the message with the title marked unread. */
	static boolean unread(MyMessageActivity m, String title) {
		// Only rows that are laid out are scanned (getChildCount, not getCount), so a title that
		// is not on screen throws rather than counting as read.
		ListView l = list(m);
		for (int i = 0; i < l.getChildCount(); i++)
			if (((TextView) l.getChildAt(i).findViewById(R.id.info_title)).getText().toString().equals(title))
				return l.getChildAt(i).findViewById(R.id.unread_icon).getVisibility() == View.VISIBLE;
		// Throwing here makes a missing row fail the test, instead of looking the same as a read
		// message.
		throw new AssertionError("no message " + title);
	}

	@After
	public void serverOnline() {
		// Runs after every test, so a test that fails after setting -101 does not leave it set for
		// later tests.
		AppState.lastResCode = 0;
	}

	@Test
	public void readMessages() {
		// Adds 14 messages to the account. The list count is then expected to be 15 after the
		// first load and 16 only after a pull-up, so the rest must come from a second request.
		for (int i = 0; i < 14; i++) server.add("messages", "uid", "1", "title", "通知" + i, "content", "内容" + i, "status", "1", "time", "2014-01-01 00:00:1" + i);
		signIn("xiaoming@example.com", "ming123");
		MyMessageActivity m = open(MyMessageActivity.class, new Intent());
		// Requiring more than one laid-out child makes sure unread() has rows to scan, not only an
		// adapter count.
		waitFor(() -> list(m).getCount() == 15 && list(m).getChildCount() > 1);
		assertTrue(unread(m, "欢迎加入"));
		assertFalse(unread(m, "爆料已收到"));
		((PullToRefreshListView) m.findViewById(R.id.messages_list)).doPullLoading();
		waitFor(() -> list(m).getCount() == 16);
		// The row at position 1 is the one whose content the detail screen must then show.
		list(m).performItemClick(list(m).getChildAt(1), 1, 1);
		MyMessageDetailActivity d = next(MyMessageDetailActivity.class);
		assertEquals("欢迎来到这里，快去看看今天的头条吧。", ((TextView) d.findViewById(R.id.text_view_content)).getText().toString());
		// The detail load has to finish before the list is reopened, because the reopened list
		// must show that same message as read.
		waitFor(() -> !d.findViewById(R.id.loading_view).isShown());
		MyMessageActivity again = open(MyMessageActivity.class, new Intent());
		waitFor(() -> list(again).getChildCount() > 1);
		assertFalse(unread(again, "欢迎加入"));
	}

	@Test
	public void offlineShowsCachedPage() {
		signIn("xiaoming@example.com", "ming123");
		MyMessageActivity m = open(MyMessageActivity.class, new Intent());
		waitFor(() -> list(m).getCount() == 2);
		// The real network info is kept so it can be restored after the offline check. A null
		// active network is what makes the screen offline.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		MyMessageActivity off = open(MyMessageActivity.class, new Intent());
		waitFor(() -> list(off).getChildCount() == 2);
		assertTrue(unread(off, "欢迎加入"));
		shadowOf(cm).setActiveNetworkInfo(network);
		// The server now holds a third message, but with lastResCode at -101 the screen must still
		// show only the two rows it had before.
		server.add("messages", "uid", "1", "title", "新消息", "content", "", "status", "0");
		AppState.lastResCode = -101;
		MyMessageActivity cached = open(MyMessageActivity.class, new Intent());
		waitFor(() -> list(cached).getChildCount() == 2);
		// another account offline sees none of the first one's cached messages
		AppState.lastResCode = 0;
		signIn("xiaohong@example.com", "hong123");
		shadowOf(cm).setActiveNetworkInfo(null);
		// After another account signs in and goes offline, the count is 0, so the first account's
		// cached rows are never shown to it.
		assertEquals(0, list(open(MyMessageActivity.class, new Intent())).getCount());
	}

	@Test
	public void serverDown() {
		signIn("xiaoming@example.com", "ming123");
		MyMessageActivity m = open(MyMessageActivity.class, new Intent());
		waitFor(() -> list(m).getCount() == 2);
		// With the server stopped, the refresh can only fail. The wait ends once no row text still
		// starts with the refreshing label, meaning the header has left its refreshing state.
		server.stop();
		((PullToRefreshListView) m.findViewById(R.id.messages_list)).doPullRefreshing();
		waitFor(() -> FriendsTest.texts(m.findViewById(R.id.messages_list)).stream().noneMatch(t -> t.startsWith("正在刷新")));
		MyMessageActivity down = open(MyMessageActivity.class, new Intent());
		// New list and detail screens opened while the server is down must show the error view.
		// The detail screen must also hide its loading view.
		waitFor(() -> down.findViewById(R.id.score_error_view).isShown());
		MyMessageDetailActivity d = open(MyMessageDetailActivity.class, new Intent().putExtra("msg_id", "1"));
		waitFor(() -> d.findViewById(R.id.score_error_view).isShown() && !d.findViewById(R.id.loading_view).isShown());
	}

	@Test
	public void emptyAndSignInAgain() {
		// This account has no messages, so the list shows the error view carrying the empty-list
		// text.
		signIn("laowang@example.com", "wang123");
		MyMessageActivity m = open(MyMessageActivity.class, new Intent());
		waitFor(() -> m.findViewById(R.id.score_error_view).isShown());
		assertEquals("你还没有收到任何消息！", m.emptyText.getText().toString());
		// Changing user 3's token on the server makes the app's token stale. The next open then
		// shows a dialog, and confirming it leaves currentToken as "1" and finishes the screen.
		server.set("users", "3", "token", "x");
		MyMessageActivity m2 = open(MyMessageActivity.class, new Intent());
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.confirm).performClick();
		assertEquals("1", AppApplication.currentToken);
		assertTrue(m2.isFinishing());
	}
}
