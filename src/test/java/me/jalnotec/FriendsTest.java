/*
 * Tests other users' profiles, following and unfollowing, the fans and following lists,
 * recommended friends and user search against the test server. The helpers collect shown texts,
 * find a list row by its text, and report each started screen as its class name plus its uid
 * extra, so one comparison checks both the destination and the user. following() asks the server
 * for a follow list over HTTP, so the asserts check stored state rather than what the screen
 * shows.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.jalnotec.ui.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends AppRunner {

	/** Texts of the shown TextViews under a view, in order. */
	static List<String> texts(View v) {
		List<String> l = new ArrayList<>();
		// Unlike ChannelTest's version, empty texts are kept.
		if (v instanceof TextView && v.isShown()) l.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return l;
	}

	static boolean shows(View v, String text) {
		return texts(v).contains(text);
	}

	static boolean shows(Activity a, String text) {
		return shows(a.getWindow().getDecorView(), text);
	}

	/** The row of a list that shows the text. */
	static View row(ListView list, String text) {
		// Only laid-out children are searched; the error lists every text the list shows.
		for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
		throw new AssertionError("no row " + text + " in " + texts(list));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String started() {
		// Lets pending work run first; returns null when nothing was started, and a missing uid
		// extra appears as "null", as the tests expect.
		waitFor(() -> true);
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName() + i.getStringExtra("uid");
	}

	/** Who the user follows, as the server says. */
	String following(String uid) throws Exception {
		// NO_PROXY makes the request go straight to the local server.
		HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "/api.php?task=user/getFollowList&uid=" + uid).openConnection(Proxy.NO_PROXY);
		try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), "UTF-8"); }
	}

	@Test
	public void otherUserProfile() throws Exception {
		OtherUserInfoActivity out = open(OtherUserInfoActivity.class, new Intent().putExtra("uid", "3"));
		waitFor(() -> text(out, R.id.tv_name).equals("老王"));
		// Drains earlier starts, so the next started() sees only the follow click's start.
		started();
		click(out, R.id.btn_follow);
		// Following while signed out opens the login screen.
		assertEquals(ActivityLogin.class.getName() + "null", started());

		signIn("xiaoming@example.com", "ming123");
		OtherUserInfoActivity u = open(OtherUserInfoActivity.class, new Intent().putExtra("uid", "2"));
		// uid 2 is already followed by the signed-in user, so the unfollow button is shown.
		waitFor(() -> text(u, R.id.tv_name).equals("小红") && u.findViewById(R.id.btn_unfollow).isShown() && text(u, R.id.tv_photo_count).equals("1"));
		assertEquals("2", text(u, R.id.tv_doufen_count));
		assertEquals("1", text(u, R.id.tv_guanzhu_count));
		waitFor(() -> shows(u, "关注了"));
		click(u, R.id.btn_unfollow);
		waitFor(() -> u.findViewById(R.id.btn_follow).isShown());
		// The server list is checked after each toggle, not just the button.
		assertFalse(following("1").contains("小红"));
		click(u, R.id.btn_follow);
		waitFor(() -> u.findViewById(R.id.btn_unfollow).isShown());
		assertTrue(following("1").contains("小红"));
		click(u, R.id.tab_dynamic);
		waitFor(() -> shows(u, "小区门口的路灯坏了一个月没人修"));
		click(u, R.id.tab_follow);
		waitFor(() -> shows(u, "福州地铁一号线试运行"));
		// Drains again before the album and fans screens are opened.
		started();
		click(u, R.id.ll_doufen);
		DoufenActivty fans = next(DoufenActivty.class);
		waitFor(() -> shows(fans, "游戏达人") && shows(fans, "小明"));
		click(u, R.id.ll_photo);
		OtherCalleryActivity album = next(OtherCalleryActivity.class);
		waitFor(() -> ((android.widget.GridView) album.findViewById(R.id.gmkoc)).getCount() == 1);
		assertTrue(shows(album, "上海市"));
		server.stop();
		((PullToRefreshListView) fans.findViewById(R.id.list_user)).doPullRefreshing();
		// With the server gone, a refresh shows the retry view.
		waitFor(() -> fans.findViewById(R.id.retryView).isShown());
	}

	/** Turned on another user's reveals or follows tab, the page comes back on its photo tab. */
	@Test
	public void otherUserProfileTurned() {
		ActivityController<OtherUserInfoActivity> u = Robolectric.buildActivity(OtherUserInfoActivity.class, new Intent().putExtra("uid", "2")).setup();
		click(u.get(), R.id.tab_dynamic);
		waitFor(() -> shows(u.get(), "小区门口的路灯坏了一个月没人修"));
		// recreate() rebuilds the activity as a configuration change would.
		u.recreate();
		waitFor(() -> shows(u.get(), "关注了"));
		click(u.get(), R.id.tab_follow);
		waitFor(() -> shows(u.get(), "福州地铁一号线试运行"));
		u.recreate();
		waitFor(() -> shows(u.get(), "关注了"));
	}

	@Test
	public void fansAndFollowing() throws Exception {
		ActivityMyCenter c = signIn("xiaoming@example.com", "ming123");
		started();
		click(c, R.id.doufen_entry);
		DoufenActivty fans = next(DoufenActivty.class);
		ListView list = ((PullToRefreshListView) fans.findViewById(R.id.list_user)).getRefreshableView();
		waitFor(() -> shows(fans, "老王") && shows(fans, "小红"));
		// Following back from the fans list.
		row(list, "老王").findViewById(R.id.cell_follow_gender).performClick();
		waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(following("1").contains("老王"));
		((PullToRefreshListView) fans.findViewById(R.id.list_user)).doPullRefreshing();
		// The follow changes neither the count nor the set of fans.
		waitFor(() -> list.getAdapter().getCount() == 2);
		row(list, "老王").performClick();
		assertEquals(OtherUserInfoActivity.class.getName() + "3", started());

		click(c, R.id.guanzhu_entry);
		GuanzhuActivty follows = next(GuanzhuActivty.class);
		ListView list2 = ((PullToRefreshListView) follows.findViewById(R.id.listview)).getRefreshableView();
		waitFor(() -> shows(follows, "老王") && shows(follows, "小红"));
		row(list2, "小红").findViewById(R.id.cell_follow_gender).performClick();
		waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(following("1").contains("小红"));
		// 小红 followed again on another device: the refused follow leaves the row's 关注, so the next tap follows too
		server.add("follows", "uid", "1", "tuid", "2");
		// Two taps, 500 ms apart: the first is refused by the server, the second follows.
		for (int i = 0; i < 2; i++) {
			row(list2, "小红").findViewById(R.id.cell_follow_gender).performClick();
			long end = System.currentTimeMillis() + 500;
			waitFor(() -> System.currentTimeMillis() > end);
		}
		assertTrue(following("1").contains("小红"));

		DoufenActivty none = open(DoufenActivty.class, new Intent().putExtra("uid", "4"));
		// uid 4 has no fans, so the retry view is shown.
		waitFor(() -> none.findViewById(R.id.retryView).isShown());
		started();
		click(none, R.id.retryView);
		// Tapping retry on the empty list opens recommended friends.
		assertEquals(ComendFriendsActivity.class.getName() + "null", started());
	}

	static List<PullToRefreshListView> lists(View v) {
		List<PullToRefreshListView> l = new ArrayList<>();
		if (v instanceof PullToRefreshListView) l.add((PullToRefreshListView) v);
		else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(lists(((ViewGroup) v).getChildAt(i)));
		return l;
	}

	@Test
	public void findFriends() throws Exception {
		// Ten users with gender "2" and distinct times, so the first page of the recommendation
		// lists is full.
		for (int i = 0; i < 10; i++) server.add("users", "nick_name", "新人" + i, "gender", "2", "time", "2016-01-01 00:00:" + (10 + i));
		signIn("xiaoming@example.com", "ming123");
		ComendFriendsActivity f = open(ComendFriendsActivity.class, new Intent());
		List<PullToRefreshListView> tabs = lists(f.findViewById(R.id.view_pager));
		// The third tab has a single entry.
		waitFor(() -> tabs.get(0).getRefreshableView().getCount() == 10 && tabs.get(1).getRefreshableView().getCount() == 10
				&& tabs.get(2).getRefreshableView().getCount() == 1);
		assertEquals("男生", text(f, R.id.third_tab));
		assertTrue(shows(tabs.get(2), "老王"));
		tabs.get(0).doPullLoading();
		// A pull-load adds the remaining 2 users, 12 in all.
		waitFor(() -> tabs.get(0).getRefreshableView().getCount() == 12);
		row(tabs.get(2).getRefreshableView(), "老王").findViewById(R.id.cell_follow_gender).performClick();
		waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(following("1").contains("老王"));
		click(f, R.id.update_button);
		SearchFriendsActivity s = next(SearchFriendsActivity.class);
		EditText search = s.findViewById(R.id.et_search);
		ListView found = ((PullToRefreshListView) s.findViewById(R.id.searchUsers)).getRefreshableView();
		search.setText("新");
		search.setText("新人"); // typed fast: the answer for "新" comes too and must not add to the list
		waitFor(() -> found.getCount() == 10 && shows(s, "新人9"));
		Thread.sleep(500);
		waitFor(() -> true);
		// After the wait the list is still 10, so the late answer for "新" was dropped.
		assertEquals(10, found.getCount());
		search.setText("没有这个人");
		// No match empties the list.
		waitFor(() -> found.getCount() == 0);
		search.setText("小");
		waitFor(() -> shows(s, "小红"));
		// Only matching names are listed.
		assertFalse(shows(s, "老王"));
		// a full page after the short one for "小" loads the next page
		for (int i = 10; i < 22; i++) server.add("users", "nick_name", "新人" + i, "gender", "2", "time", "2016-01-01 00:01:" + i);
		search.setText("新人");
		waitFor(() -> found.getCount() == 20);
		((PullToRefreshListView) s.findViewById(R.id.searchUsers)).doPullLoading();
		waitFor(() -> found.getCount() == 22);
	}
}
