/*
 * Drives the home screen's channel editor and checks that channel changes reach the tabs and
 * survive a restart. home() starts Welcome on a later run and takes the MainActivity it opens.
 * channels() clicks "more channels" and builds ChannelActivity from the intent that click started.
 * tap() and touch() then move channels between the user grid and the other grid. back() hands the
 * channel screen's result to the home screen, and the tests compare the labels texts() collects
 * from the grids and the tab strip.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jalnotec.app.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 11: managing channels from the home screen's "more channels" button. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest extends AppRunner {

	/**
	 * Walks the view tree depth-first in child order and keeps only shown, non-empty TextView
	 * texts, so a grid yields its cell labels in layout order; a null view gives an empty list.
	 */
	static List<String> texts(View v) {
		List<String> l = new ArrayList<>();
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) l.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return l;
	}

	static void settle(long ms) {
		// The main looper is paused, so its clock moves only here; tasks and animation frames due
		// within ms run, and nothing else does.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Waits with the clock running, so that views lay out. */
	static void until(BooleanSupplier condition) {
		// Each poll first advances 16 ms, roughly one frame, so layout and animation callbacks
		// make progress between checks instead of the condition being tested against a frozen
		// clock.
		waitFor(() -> {
			settle(16);
			return condition.getAsBoolean();
		});
	}

	/** A later start: Welcome opens the home screen (its cover popup is left unopened). */
	static MainActivity home() {
		// A first-running value of 0 sends Welcome down its later-start path.
		SettingsStore.setFristRunning(RuntimeEnvironment.getApplication(), 0);
		Robolectric.buildActivity(Welcome.class).setup();
		MainActivity main = next(MainActivity.class);
		settle(300);
		// Drains the start still queued from startup, so that channels() reads the intent of its
		// own click and not this one.
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return main;
	}

	static List<String> tabs(MainActivity main) {
		return texts(main.findViewById(R.id.mRadioGroup_content));
	}

	/** Opens the channel screen from "more channels". */
	static ChannelActivity channels(MainActivity main, Intent[] request) {
		click(main, R.id.button_more_columns);
		// request is an out-parameter because back() must deliver the result against this same
		// intent.
		request[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(ChannelActivity.class, request[0]).setup().get();
	}

	/** Taps a cell and lets its move animation run. */
	static void tap(GridView grid, int position) {
		// getChildAt(position) assumes every cell is laid out; the position doubles as the item
		// id.
		grid.performItemClick(grid.getChildAt(position), position, position);
		// One second in total, advanced in 100 ms steps, lets the move animation finish before the
		// grids are read.
		for (int i = 0; i < 10; i++) settle(100);
	}

	/** Presses Back on the channel screen and hands its result to the home screen. */
	static void back(MainActivity main, ChannelActivity channels, Intent request) {
		channels.onBackPressed();
		// Result code 10 is asserted first, so a wrong result fails here and not later as missing
		// tabs.
		assertEquals(10, shadowOf(channels).getResultCode());
		shadowOf(main).receiveResult(request, shadowOf(channels).getResultCode(), shadowOf(channels).getResultIntent());
		// The always-true condition is used only for the pending work waitFor runs before its
		// first check.
		waitFor(() -> true);
	}

	static View page(MainActivity main, int i) {
		// Reaches page i's view through the adapter; while that view is null, texts() returns an
		// empty list, so until() keeps polling.
		return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.news_content_viewpager)).getAdapter()).getItem(i).getView();
	}

	static void touch(View v, int action, View cell) {
		// getLeft and getTop are relative to the grid, so the event lands at the cell's centre in
		// the grid's own coordinates.
		float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
	}

	@Test
	public void movesAndDragsChannelsAndKeepsTheOrder() {
		MainActivity main = home();
		Intent[] request = new Intent[1];
		ChannelActivity ch = channels(main, request);
		GridView mine = ch.findViewById(R.id.user_grid), other = ch.findViewById(R.id.other_grid);
		assertEquals(Arrays.asList("头条", "社会", "娱乐", "科技"), texts(mine));
		assertEquals(Arrays.asList("搞笑", "游戏"), texts(other));

		tap(mine, 1); // the first two stay
		tap(mine, 3);
		// Traced: 社会 (index 1) stays; 科技 moves to the end of the other grid, giving 搞笑, 游戏, 科技;
		// taking 搞笑 from index 0 appends it to mine.
		tap(other, 0);
		assertEquals(Arrays.asList("头条", "社会", "娱乐", "搞笑"), texts(mine));
		assertEquals(Arrays.asList("游戏", "科技"), texts(other));

		// long-press 搞笑 and drag it onto 娱乐
		touch(mine, MotionEvent.ACTION_DOWN, mine.getChildAt(3));
		// Holding the press for a full second before moving makes it a long press, which starts
		// the drag.
		settle(1000);
		touch(mine, MotionEvent.ACTION_MOVE, mine.getChildAt(2));
		settle(1000);
		touch(mine, MotionEvent.ACTION_UP, mine.getChildAt(2));
		// Short settle lets the drop's reordering apply.
		settle(100);
		assertEquals(Arrays.asList("头条", "社会", "搞笑", "娱乐"), texts(mine));

		back(main, ch, request[0]);
		assertEquals(Arrays.asList("头条", "社会", "搞笑", "娱乐"), tabs(main));
		// Page 2 must now be 搞笑's page, so the pages follow the new tab order.
		until(() -> texts(page(main, 2)).contains("程序员的一天"));

		// the order is stored: a later start keeps it while the server's channels are the same
		assertEquals(Arrays.asList("头条", "社会", "搞笑", "娱乐"), tabs(home()));
		// and rebuilds the channels from the server once they differ
		server.add("categories", "cid", "6", "category_name", "财经", "default", "1", "category_type", "list");
		// A new default category makes the stored order give way to the server's list: 科技 returns,
		// 搞笑 leaves, and 财经 is added last.
		assertEquals(Arrays.asList("头条", "社会", "娱乐", "科技", "财经"), tabs(home()));
	}

	@Test
	public void movingAChannelOutAndBackLeavesTheTabs() {
		MainActivity main = home();
		Intent[] request = new Intent[1];
		ChannelActivity ch = channels(main, request);
		GridView mine = ch.findViewById(R.id.user_grid), other = ch.findViewById(R.id.other_grid);
		tap(mine, 3);
		// 科技 went to index 2 of the other grid (搞笑, 游戏, 科技), so this tap puts it back at the end
		// of mine, leaving the order unchanged.
		tap(other, 2);
		assertEquals(Arrays.asList("头条", "社会", "娱乐", "科技"), texts(mine));
		back(main, ch, request[0]);
		assertEquals(Arrays.asList("头条", "社会", "娱乐", "科技"), tabs(main));
		// Page 3 still shows 科技's content after the round trip.
		until(() -> texts(page(main, 3)).contains("智能手表值不值得买"));
	}
}
