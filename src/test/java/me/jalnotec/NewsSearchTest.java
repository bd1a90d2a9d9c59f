/*
 * Robolectric test of news search. It covers the empty-keyword prompt, the first page of results
 * and loading more up to the last-page toast, and opening a result in the detail screen with its
 * position and the full list. It also covers reusing the keyword from search history, a search
 * started by the "keys" extra, and loading more while the server is down. started() drains pending
 * work and then takes the next started-activity intent, so a stray earlier intent can be thrown
 * away before the one the test wants.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import me.jalnotec.ui.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsSearchTest extends AppRunner {

	static Intent started() {
		// A condition that is already true still lets waitFor run pending work first, so any
		// activity start already posted is recorded before it is read.
		waitFor(() -> true);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void searchNews() {
		// Ten matching items, each with a distinct time. The first search shows a count of 5, and
		// loading more gives 6 along with the last-page toast.
		for (int i = 0; i < 10; i++) server.add("items", "cid", "2", "subject", "地铁新闻" + i, "type", "1", "link_type", "0", "time", "2015-07-01 00:00:1" + i);
		ActivitySearch s = open(ActivitySearch.class, new Intent());
		// With no keyword typed, tapping search only shows a prompt toast and sends no search.
		click(s, R.id.search_input_button);
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		((EditText) s.findViewById(R.id.search_input_edit)).setText("地铁");
		click(s, R.id.search_input_button);
		PullToRefreshListView results = s.findViewById(R.id.search_result);
		ListView list = results.getRefreshableView();
		waitFor(() -> list.getCount() == 5 && list.getChildCount() > 0);
		results.doPullLoading();
		waitFor(() -> list.getCount() == 6);
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
		// Discards any intent started earlier, so the next call returns the one from the row tap.
		started();
		list.getChildAt(0).findViewById(R.id.contentLayout).performClick();
		Intent detail = started();
		assertEquals(DetailFragmentActivity.class.getName(), detail.getComponent().getClassName());
		// Tapping the first laid-out row passes position 1 and a list of 11 news entries to the
		// detail screen.
		assertEquals(1, detail.getIntExtra("news_position", -1));
		assertEquals(11, ((List<?>) detail.getSerializableExtra("news_list")).size());

		ActivitySearch again = open(ActivitySearch.class, new Intent());
		// The newest history entry is the keyword searched above, and tapping it runs that search
		// again.
		View chip = ((android.view.ViewGroup) again.findViewById(R.id.search_history_list)).getChildAt(0);
		assertEquals("地铁", ((android.widget.TextView) chip).getText().toString());
		chip.performClick();
		ListView list2 = ((PullToRefreshListView) again.findViewById(R.id.search_result)).getRefreshableView();
		waitFor(() -> list2.getCount() == 5);
		((EditText) again.findViewById(R.id.search_input_edit)).setText("冰箱");
		click(again, R.id.search_input_button);
		waitFor(() -> list2.getCount() == 1 && FriendsTest.shows(list2, "猫咪学会开冰箱"));

		// Opening with the "keys" extra searches at once, without any tap.
		ActivitySearch keys = open(ActivitySearch.class, new Intent().putExtra("keys", "冰箱"));
		ListView list3 = ((PullToRefreshListView) keys.findViewById(R.id.search_result)).getRefreshableView();
		waitFor(() -> list3.getCount() == 1 && FriendsTest.shows(list3, "猫咪学会开冰箱"));

		// loading more while the server is down ends the footer's loading and keeps the rows
		ActivitySearch more = open(ActivitySearch.class, new Intent().putExtra("keys", "地铁"));
		PullToRefreshListView results4 = more.findViewById(R.id.search_result);
		waitFor(() -> results4.getRefreshableView().getCount() == 5);
		server.stop();
		results4.doPullLoading();
		// The footer's loading text must disappear even though the request fails.
		waitFor(() -> !FriendsTest.texts(results4).contains("正在加载..."));
		assertEquals(5, results4.getRefreshableView().getCount());
	}
}
