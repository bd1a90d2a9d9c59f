/*
 * Drives the game square and mini-games screens under Robolectric against the test server and
 * checks the texts a user would read. texts walks a view tree depth-first and collects the text of
 * every shown TextView. grids joins two side-by-side grids, page fetches a server page over HTTP,
 * and web finds a detail screen's WebView. The second test adds ten games before signing in and
 * opening the list. It then changes like and dislike counts on the server and stops the server at
 * the end, so its steps must keep that order.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jalnotec.ui.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamesTest extends AppRunner {

	/**
	 * Children are visited in index order, so the list follows the layout's order. A view whose
	 * own or any ancestor's visibility hides it fails isShown and adds nothing.
	 */
	static List<String> texts(View v) {
		List<String> l = new ArrayList<>();
		if (v instanceof TextView && v.isShown()) l.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return l;
	}

	/** The texts of two grids side by side, as the user reads them. */
	static List<String> grids(Activity a, int left, int right) {
		// The whole left grid comes before the whole right grid, so each column is read top to
		// bottom rather than row by row across both grids.
		List<String> l = texts(a.findViewById(left));
		l.addAll(texts(a.findViewById(right)));
		return l;
	}

	String page(String path) throws Exception {
		// Proxy.NO_PROXY sends the request straight to the local server even if the JVM has a
		// proxy configured. The body is read whole and decoded as UTF-8 so the Chinese counter
		// text compares correctly.
		HttpURLConnection c = (HttpURLConnection) new URL(server.base() + path).openConnection(Proxy.NO_PROXY);
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	static WebView web(Activity a) {
		return (WebView) a.findViewById(R.id.webview);
	}

	@Test
	public void gameSquareShowsPlayersGamesAndActivity() {
		GameSquare square = open(GameSquare.class, new Intent());
		ListView rows = (ListView) square.findViewById(R.id.list_item);
		// All four areas are waited on together because each fills on its own. The hot grid gives
		// 6 texts (3 games × name and player count), the gamer grids give 6 (3 players × name and
		// score) and the good grid's left half gives 4.
		waitFor(() -> rows.getChildCount() == 5 && texts(square.findViewById(R.id.grid_hot_game)).size() == 6
				&& grids(square, R.id.grid_gamer_left, R.id.grid_gamer_right).size() == 6 && texts(square.findViewById(R.id.grid_good_left)).size() == 4);
		assertEquals(Arrays.asList("游戏达人", "9800", "小明", "7600", "老王", "5100"), grids(square, R.id.grid_gamer_left, R.id.grid_gamer_right));
		// two experts show once each
		assertEquals(Arrays.asList("小红", "320", "游戏达人", "280"), grids(square, R.id.grid_good_left, R.id.grid_good_right));
		// their pictures load with the grid's own options, which decode at 2 bytes a pixel
		ViewGroup good = square.findViewById(R.id.grid_good_left);
		// A grid cell counts only once its icon holds a BitmapDrawable in RGB_565. A placeholder
		// of any other Drawable type keeps the wait going.
		waitFor(() -> {
			for (int i = 0; i < good.getChildCount(); i++) {
				Drawable d = ((ImageView) good.getChildAt(i).findViewById(R.id.popup_photo_item_icon)).getDrawable();
				if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap().getConfig() != Bitmap.Config.RGB_565) return false;
			}
			return true;
		});
		assertEquals(Arrays.asList("飞机大战", "760人在玩", "跳一跳", "980人在玩", "方块消除", "1200人在玩"), texts(square.findViewById(R.id.grid_hot_game)));
		// Row 1 is the second list row, and its texts read game, player, then time.
		assertEquals(Arrays.asList("方块消除", "小红", "2015-06-04 20:00:00"), texts(rows.getChildAt(1)));

		click(square, R.id.adult_more);
		ActivityGameStar experts = next(ActivityGameStar.class);
		waitFor(() -> grids(experts, R.id.grid_top, R.id.grid_bottom).size() == 4);
		assertEquals("游戏达人", ((TextView) experts.findViewById(R.id.top_title)).getText().toString());
		assertEquals(Arrays.asList("小红", "320", "游戏达人", "280"), grids(experts, R.id.grid_top, R.id.grid_bottom));
		click(square, R.id.game_more);
		next(ActivityGame.class);

		// signed out: the player's icon asks for login, the row opens the game, and like asks for login
		rows.getChildAt(1).findViewById(R.id.admirable_vote_item_icon).performClick();
		next(ActivityLogin.class);
		rows.getChildAt(1).findViewById(R.id.admirable_vote_item_subtitle).performClick();
		DetailsGameActivity game = next(DetailsGameActivity.class);
		// Signed out, the uid segment of the link is empty, which gives the doubled slash.
		assertEquals(server.base() + "/article/aid/21/uid//", shadowOf(web(game)).getLastLoadedUrl());
		click(game, R.id.button_like);
		next(ActivityLogin.class);

		// After signing in, the same icon opens the player's profile with uid "2" instead of the
		// login screen.
		signIn("laowang@example.com", "wang123");
		rows.getChildAt(1).findViewById(R.id.admirable_vote_item_icon).performClick();
		assertEquals("2", next(OtherUserInfoActivity.class).getIntent().getStringExtra("uid"));
	}

	@Test
	public void miniGamesPageRefreshAndPlay() throws Exception {
		// Times end in seconds 0 to 9, so 新游戏9 is the newest. The single appended digit only forms
		// a valid time while i stays below 10.
		for (int i = 0; i < 10; i++) {
			server.add("items", "cid", "21", "subject", "新游戏" + i, "views", "1", "like_count", "0", "dislike_count", "0", "type", "0", "time", "2016-01-01 00:00:0" + i);
		}
		signIn("laowang@example.com", "wang123");
		ActivityGame games = open(ActivityGame.class, new Intent());
		PullToRefreshListView pull = (PullToRefreshListView) games.findViewById(R.id.pull_refresh_list);
		ListView list = pull.getRefreshableView();
		// Row 0 shows 新游戏9 and then 新游戏8, so each row holds two games, newest on the left.
		waitFor(() -> list.getAdapter().getCount() == 5 && list.getChildCount() > 0);
		assertEquals(Arrays.asList("新游戏9", "1", "新游戏8", "1"), texts(list.getChildAt(0)));
		// Loading more grows the adapter from 5 to 7 rows, and a pull refresh returns it to the
		// first page's 5.
		pull.doPullLoading();
		waitFor(() -> list.getAdapter().getCount() == 7);
		pull.doPullRefreshing();
		waitFor(() -> list.getAdapter().getCount() == 5);
		// the refresh button, after the last page, reloads page 1
		pull.doPullLoading();
		waitFor(() -> list.getAdapter().getCount() == 7);
		click(games, R.id.refresh_container);
		waitFor(() -> list.getAdapter().getCount() == 5);

		// the left game: page with the player's id, the game code on each finished load, and like
		list.getChildAt(0).findViewById(R.id.imageTittle).performClick();
		DetailsGameActivity left = next(DetailsGameActivity.class);
		WebView web = web(left);
		String link = server.base() + "/article/aid/33";
		// The 3 in the link is the signed-in player's id.
		assertEquals(link + "/uid/3/", shadowOf(web).getLastLoadedUrl());
		// The shadow WebView does not call its client itself, so the test fires onPageFinished.
		// The screen then loads a javascript: URL whose JSON carries the player's nick_name.
		shadowOf(web).getWebViewClient().onPageFinished(web, link + "/uid/3/");
		waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"nick_name\":\"老王\""));
		click(left, R.id.button_like);
		// page throws checked exceptions, which a BooleanSupplier cannot, so they are rethrown
		// unchecked.
		waitFor(() -> {
			try {
				return page("/article/aid/33").contains("顶 1 · 踩 0");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});

		// a failed load keeps the retry view; the volume keys reach the system
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The started, error, finished order copies a real failed load. The retry view must still
		// be shown after the finishing callback.
		client.onPageStarted(web, link + "/uid/3/", null);
		client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", link + "/uid/3/");
		client.onPageFinished(web, link + "/uid/3/");
		assertTrue(left.findViewById(R.id.retryView).isShown());
		// Returning false leaves the volume key unhandled, so the system can change the volume.
		assertFalse(left.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		// the right game: dislike
		list.getChildAt(0).findViewById(R.id.contentLayout).performClick();
		DetailsGameActivity right = next(DetailsGameActivity.class);
		assertEquals(server.base() + "/article/aid/32/uid/3/", shadowOf(web(right)).getLastLoadedUrl());
		click(right, R.id.button_dislike);
		waitFor(() -> {
			try {
				return page("/article/aid/32").contains("顶 0 · 踩 1");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});

		// refreshing with the server gone: the old rows go from the list
		server.stop();
		click(games, R.id.refresh_container);
		// HomeTest.until advances the main looper 16 ms per poll, so the emptied list gets laid
		// out and its child count can reach 0.
		HomeTest.until(() -> list.getChildCount() == 0);
	}
}
