/*
 * Tests the start flow: the Welcome splash, the tutorial on a first run, and the home screen with
 * its channel tabs and pages. It also covers the cover-ad popup, the channel update timer, offline
 * starts, the version check, and the avatar and back key. started polls the application for the
 * next started activity and consumes it. until also advances the main looper 16 ms per poll so
 * queued layout runs, while pause waits on the wall clock. home() marks the tutorial as seen and
 * goes through the splash, so it returns a home screen whose cover-popup start has already been
 * taken off the queue.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jalnotec.app.AppConstants;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.item.ArticleInfo;
import me.jalnotec.item.NewsItem;
import me.jalnotec.ui.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: start, tutorial and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppRunner {

	private final Application app = RuntimeEnvironment.getApplication();

	static List<String> texts(View v) {
		List<String> l = new ArrayList<>();
		if (v instanceof TextView && v.isShown()) l.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return l;
	}

	static List<String> tabs(MainActivity main) {
		return texts(main.findViewById(R.id.mRadioGroup_content));
	}

	/** The view of the channel page at position i. */
	static View page(MainActivity main, int i) {
		// The pager's adapter yields the channel fragment at position i, and its view is what the
		// tests read.
		return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.news_content_viewpager)).getAdapter()).getItem(i).getView();
	}

	static Intent started() {
		// A one-element array stands in for a local variable, because the lambda may only capture
		// effectively final locals. getNextStartedActivity removes the intent it returns, so each
		// started intent is seen once.
		Intent[] i = new Intent[1];
		waitFor(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return i[0];
	}

	/** Waits with the clock running, so that views lay out. */
	static void until(BooleanSupplier condition) {
		waitFor(() -> {
			// 16 ms of looper time is about one frame, which is enough for pending layout passes
			// to run between checks.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			return condition.getAsBoolean();
		});
	}

	static void pause(long ms) {
		// This measures real time, not looper time, so background requests get that long to
		// answer.
		long end = System.currentTimeMillis() + ms;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** A later start (tutorial seen): Welcome opens the home screen, which then opens the cover popup. */
	MainActivity home() {
		// A value of 0 makes Welcome skip the tutorial and go straight to MainActivity.
		SettingsStore.setFristRunning(app, 0);
		Robolectric.buildActivity(Welcome.class).setup();
		MainActivity main = next(MainActivity.class);
		// 300 ms of looper time lets the home screen's delayed cover start happen. The assertion
		// then consumes that intent, so later started() calls see only newer ones.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(ActivityCoverDownload.class.getName(), started().getComponent().getClassName());
		return main;
	}

	@Test
	public void firstStartShowsTutorialThenHomeAndCover() {
		Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
		// The splash image URL from the server must be stored before the tutorial's arrival is
		// checked.
		waitFor(() -> server.base().concat("/img/splash.png").equals(SettingsStore.getImageUrl(app)));
		ActivityTeachPage teach = next(ActivityTeachPage.class);
		assertTrue(welcome.isFinishing());
		((ViewPager) teach.findViewById(R.id.teach_page_vp)).setCurrentItem(3);
		click(teach, R.id.teach_page_3_btn);
		MainActivity main = next(MainActivity.class);
		assertEquals(Arrays.asList("头条", "社会", "娱乐", "科技"), tabs(main));

		// the cover popup shows the -2 ad; its download saves the image
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		ActivityCoverDownload cover = next(ActivityCoverDownload.class);
		waitFor(() -> texts(cover.getWindow().getDecorView()).contains("暑期电影档期前瞻"));
		click(cover, R.id.download_cover_iv);
		waitFor(() -> "保存图片成功!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(new File(AppConstants.coverDir, "cover.png").length() > 0);

		// the tutorial is not shown again
		Robolectric.buildActivity(Welcome.class).setup();
		next(MainActivity.class);
	}

	@Test
	public void startWithoutCoverAdOpensNoCoverPopup() {
		// Changing ad 2's position leaves no ad for the cover popup.
		server.set("ads", "2", "ad_position", "0");
		SettingsStore.setFristRunning(app, 0);
		Robolectric.buildActivity(Welcome.class).setup();
		next(MainActivity.class);
		// Both looper time and wall time pass before the check, so neither a delayed start nor a
		// late answer could still open a popup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		pause(300);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void homeShowsChannelPages() {
		// Twenty 社会 posts at rising seconds join the channel's three, for 23 in all. That gives
		// three pulls of 10, 20 and 23.
		for (int i = 0; i < 20; i++) server.add("items", "cid", "2", "subject", "社会新闻" + i, "row", "1", "time", "2015-01-01 00:00:" + (10 + i));
		// Item 9 gets an edit time later than its publish time, which the date check below relies
		// on.
		server.set("items", "9", "updated", "2015-06-06 09:00:00");
		MainActivity main = home();
		ViewPager pager = main.findViewById(R.id.news_content_viewpager);
		until(() -> texts(page(main, 0)).containsAll(Arrays.asList("福州地铁一号线试运行", "新款手机续航测试", "老街改造完成 重新开放")));
		assertTrue(page(main, 0).findViewById(R.id.bannerViewPager).isShown());
		assertFalse(page(main, 0).findViewById(R.id.retry_btn_layout).isShown());

		// a banner and an item open their pages
		ViewGroup banner = page(main, 0).findViewById(R.id.bannerViewPager);
		for (int i = 0; i < banner.getChildCount(); i++) if (texts(banner.getChildAt(i)).contains("新款手机续航测试")) banner.getChildAt(i).performClick();
		Intent opened = started();
		assertEquals(MyReportDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(server.base() + "/article/aid/5", opened.getStringExtra("link"));
		ListView rows = ((PullToRefreshListView) page(main, 0).findViewById(R.id.pull_refresh_list)).getRefreshableView();
		for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains("老街改造完成 重新开放")) rows.getChildAt(i).findViewById(R.id.imageTittle).performClick();
		opened = started();
		assertEquals(DetailFragmentActivity.class.getName(), opened.getComponent().getClassName());
		// The intent carries the whole news list and a position, and the entry at that position
		// must be aid 9.
		assertEquals("9", ((ArticleInfo) ((List<?>) opened.getSerializableExtra("news_list")).get(opened.getIntExtra("news_position", -1))).getAid());

		// tapping a tab shows its channel; swiping selects the tab
		((ViewGroup) main.findViewById(R.id.mRadioGroup_content)).getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
		until(() -> texts(page(main, 2)).contains("街头歌手走红网络"));
		pager.setCurrentItem(1);
		waitFor(() -> true);
		assertTrue(((ViewGroup) main.findViewById(R.id.mRadioGroup_content)).getChildAt(1).isSelected());
		assertFalse(((ViewGroup) main.findViewById(R.id.mRadioGroup_content)).getChildAt(2).isSelected());

		// pulling up loads the next page of 社会 until the last (3 + 20 posts, 10 a page)
		PullToRefreshListView pull = page(main, 1).findViewById(R.id.list);
		ListView list = pull.getRefreshableView();
		// a post shows when it was published, not when it was last edited
		waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() >= 10);
		View post = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
		assertEquals("6月5日 07:30", ((TextView) post.findViewById(R.id.date)).getText().toString());
		// a post by no user shows the avatar placeholder as its avatar
		until(() -> texts(list).contains("老街改造完成 重新开放"));
		for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains("老街改造完成 重新开放"))
			assertEquals(R.drawable.default_avatar, shadowOf(((ImageView) list.getChildAt(i).findViewById(R.id.avatarIcon)).getDrawable()).getCreatedFromResId());
		// Expected totals after each pull are 20, then 23, then 23 again: the last page is short
		// and a further pull adds nothing.
		for (int n : new int[] { 20, 23, 23 }) {
			waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() >= 10);
			// The list selects its last row and scrolls far past it, then reports state 0
			// (SCROLL_STATE_IDLE). That way the scroll listener sees the end of the list at rest.
			list.setSelection(list.getCount() - 1);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			list.scrollListBy(10000);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			pull.onScrollStateChanged(list, 0);
			waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == n);
		}
		assertTrue(texts(pull).contains("没有更多数据了"));

		// the refresh button reloads the current channel
		server.add("items", "cid", "2", "subject", "刚刚发生的新闻", "row", "1", "time", "2099-01-01 00:00:00");
		click(main, R.id.refresh_button);
		// Position 0 of the header-wrapped adapter is the header, so position 1 is the first post.
		waitFor(() -> "刚刚发生的新闻".equals(((NewsItem) list.getAdapter().getItem(1)).getSubject()));

		// back on 头条, the update check tells of the new item
		pager.setCurrentItem(0);
		// Returning to page 0 runs its update check, which finds the one item added above.
		waitFor(() -> page(main, 0).findViewById(R.id.lay_empty_news).isShown()
				&& "为您更新了1条新内容".equals(((TextView) page(main, 0).findViewById(R.id.retry_button)).getText().toString()));
		// reloaded, the first row's left post is the new one, which has no tag: its row shows none
		click(main, R.id.refresh_button);
		until(() -> texts(rows).contains("刚刚发生的新闻"));
		for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains("刚刚发生的新闻")) {
			Drawable tag = rows.getChildAt(i).findViewById(R.id.imagetag).getBackground();
			// The tag either has no background or one not made from the red tag drawable.
			assertTrue(tag == null || shadowOf(tag).getCreatedFromResId() != R.drawable.news_tag_red);
		}
	}

	/** Closing the home screen ends the update check that its shown channel page runs on a timer. */
	@Test
	public void closedHomeEndsItsUpdateTimer() {
		home(); // a start through the splash keeps the channels
		// Threads present before this home screen are snapshotted, so only a Timer- thread started
		// afterwards counts.
		List<Thread> before = new ArrayList<>(Thread.getAllStackTraces().keySet());
		BooleanSupplier timer = () -> Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("Timer-") && !before.contains(t));
		// The no_ad extra opens the home screen directly, without a cover popup.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("no_ad", true)).setup();
		until(() -> texts(page(home.get(), 0)).contains("程序员的一天"));
		assertTrue(timer.getAsBoolean());
		// Going through the whole lifecycle to destroy must end the page's timer thread.
		home.pause().stop().destroy();
		waitFor(() -> !timer.getAsBoolean());
	}

	@Test
	public void offlineStartUsesCachedCategories() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		SettingsStore.setFristRunning(app, 0);

		// nothing cached: the splash still moves on to the home screen
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.buildActivity(Welcome.class).setup();
		assertEquals(app.getString(R.string.network_error), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
		next(MainActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// With nothing cached, the offline start opens no cover popup.
		assertNull(shadowOf(app).getNextStartedActivity());

		shadowOf(cm).setActiveNetworkInfo(online);
		// This online start fetches the four categories and caches them.
		home();
		// 财经 exists only on the server after the cache was filled, so a start that uses the cache
		// shows four tabs.
		server.add("categories", "cid", "6", "category_name", "财经", "default", "1", "category_type", "list");

		// offline, and with a -101 answer, the cached categories are used
		shadowOf(cm).setActiveNetworkInfo(null);
		ShadowToast.reset();
		MainActivity main = home();
		assertEquals(app.getString(R.string.network_error), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
		assertEquals(Arrays.asList("头条", "社会", "娱乐", "科技"), tabs(main));
		shadowOf(cm).setActiveNetworkInfo(online);
		// The server answers the category request with use_cache, and the cached four tabs are
		// kept.
		server.set("client", null, "use_cache", "info/categoryList");
		assertEquals(Arrays.asList("头条", "社会", "娱乐", "科技"), tabs(home()));
		// a -101 ad answer leaves the fetched categories alone and opens the home screen once
		server.set("client", null, "use_cache", "ad/adInfo");
		// Only the ad request gets use_cache here, so the freshly fetched list including 财经 is
		// shown.
		assertEquals(Arrays.asList("头条", "社会", "娱乐", "科技", "财经"), tabs(home()));
	}

	@Test
	public void versionCheckOffersOnlyANewerVersion() {
		MainActivity main = home();
		until(() -> texts(page(main, 0)).contains("程序员的一天"));
		assertNull(ShadowDialog.getLatestDialog());
		// A failed version check shows no dialog, just as a check that finds no newer version
		// shows none.
		server.set("client", null, "use_cache", "client/checkVersion");
		MainActivity failed = home();
		until(() -> texts(page(failed, 0)).contains("程序员的一天"));
		assertNull(ShadowDialog.getLatestDialog());

		server.set("client", null, "use_cache", "");
		// Only once the server reports version 1.1 does a dialog offer the update.
		server.set("client", null, "version", "1.1");
		home();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更新提示\n修复已知问题，提升稳定性"));
	}

	@Test
	public void avatarOpensLoginOrCentreAndBackTwiceLeaves() {
		MainActivity main = home();
		click(main, R.id.avatar);
		assertEquals(ActivityLogin.class.getName(), started().getComponent().getClassName());
		signIn("xiaoming@example.com", "ming123");
		click(main, R.id.avatar);
		assertEquals(ActivityMyCenter.class.getName(), started().getComponent().getClassName());

		// The same back event goes in twice. The first only shows a toast and keeps the screen,
		// and the second finishes it.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}
}
