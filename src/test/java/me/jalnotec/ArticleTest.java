/*
 * End-to-end tests of the article screens. Each test opens an activity with the extras the app
 * itself sends, plays the part of the page's JavaScript by calling the jsObj bridge and the
 * WebChromeClient directly, and checks started intents, toasts, drawable resources and the
 * server's own pages. Started intents are consumed one at a time, so every expected screen start
 * must be checked, or the next check sees it.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import me.jalnotec.app.AppConstants;
import me.jalnotec.item.ArticleInfo;
import me.jalnotec.util.ShareManager;
import me.jalnotec.view.BottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends AppRunner {

	String link(String aid) {
		// Article page path on the server; loaded pages add "/uid/<id>/" for the signed-in user,
		// with an empty id when signed out.
		return server.base() + "/article/aid/" + aid;
	}

	/**
	 * Type "2" gives a page whose WebView id is my_webview, as the first test shows; the other
	 * pages use webView.
	 */
	ArticleInfo article(String aid, String type) {
		ArticleInfo a = new ArticleInfo();
		a.setAid(aid);
		a.setMid("1");
		a.setType(type);
		a.setLink(link(aid));
		a.setLinkComment(server.base() + "/comment/aid/" + aid);
		return a;
	}

	/** The pager as a news list opens it: news_list, news_position, tittle. */
	DetailFragmentActivity pager(ArticleInfo... items) {
		return open(DetailFragmentActivity.class, new Intent().putExtra("news_list", new ArrayList<>(Arrays.asList(items)))
				.putExtra("news_position", 0).putExtra("tittle", "社会"));
	}

	/** DetailsActivity as a favourites row or a page's link opens it. */
	View details(String aid) {
		return open(DetailsActivity.class, new Intent().putExtra("aid", aid).putExtra("mid", "1").putExtra("link", link(aid))
				.putExtra("link_comment", server.base() + "/comment/aid/" + aid).putExtra("tittle", "收藏")).getWindow().getDecorView();
	}

	static Fragment page(DetailFragmentActivity a, int i) {
		// The fragment counts only once it has been added, so pages the pager has not reached give
		// null.
		Fragment f = ((me.jalnotec.adapter.ArticlePagerAdapter) a.viewPager.getAdapter()).getItem(i);
		return f.isAdded() ? f : null;
	}

	static WebView web(View root, int id) {
		return (WebView) root.findViewById(id);
	}

	/** What the page's jsObj.method(arg) does. */
	static void js(WebView w, String method, String arg) throws Exception {
		// The object the screen registered under jsObj; reflection with setAccessible reaches its
		// method whatever the class's visibility.
		Object bridge = shadowOf(w).getJavascriptInterface("jsObj");
		Method m = bridge.getClass().getMethod(method, String.class);
		m.setAccessible(true);
		m.invoke(bridge, arg);
		// Runs the work the bridge posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the page's alert() does. */
	static void alert(WebView w, String msg) {
		// A JsResult with an empty handler, since the app's answer to the alert is not checked.
		shadowOf(w).getWebChromeClient().onJsAlert(w, "", msg, new JsResult(r -> { }));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent started() {
		Intent[] i = new Intent[1];
		// Waits for the next started intent and consumes it.
		waitFor(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return i[0];
	}

	static String startedName() {
		return started().getComponent().getShortClassName();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		// Custom toasts keep their text in a view with id text; plain toasts give theirs through
		// ShadowToast.
		return t == null || t.getView() == null ? ShadowToast.getTextOfLatestToast() : text(t.getView(), R.id.text);
	}

	String get(String path) {
		try {
			// Proxy.NO_PROXY goes straight to the server, bypassing the proxy properties AppRunner
			// sets.
			return new String(new URL(server.base() + path).openConnection(Proxy.NO_PROXY).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static void tap(View root, int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int icon(View root, int id) {
		// The resource the background was created from, which tells the on and off icons apart.
		return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId();
	}

	boolean favourite(String aid) {
		// Searches the text of uid 1's favourite list for the aid entry.
		return get("/api.php?task=info/favoriteList&uid=1").contains("\"aid\":\"" + aid + "\"");
	}

	@Test
	public void pagesLoadArticlesAndTheirBridgesOpenArticlesAndUsers() throws Exception {
		// Signed in as uid 1, so loaded page addresses end in /uid/1/.
		signIn("xiaoming@example.com", "ming123");
		DetailFragmentActivity a = pager(article("1", "1"), article("2", "1"), article("3", "2"));
		assertEquals("社会", text(a.getWindow().getDecorView(), R.id.top_title_text));
		WebView w0 = web(page(a, 0).getView(), R.id.webView);
		assertEquals(link("1") + "/uid/1/", shadowOf(w0).getLastLoadedUrl());

		// A page started at the article's own address acts on bridge calls; after a foreign
		// address starts further down, the same calls start nothing.
		shadowOf(w0).getWebViewClient().onPageStarted(w0, shadowOf(w0).getLastLoadedUrl(), null);
		// The link bridge takes URL-encoded JSON with aid, mid, link and link_comment.
		String json = URLEncoder.encode("{\"aid\":\"7\",\"mid\":\"1\",\"link\":\"" + link("7") + "\",\"link_comment\":\"\"}", "utf-8");
		js(w0, "link", json);
		DetailsActivity d = next(DetailsActivity.class);
		WebView dw = web(d.getWindow().getDecorView(), R.id.detail_webview);
		assertEquals(link("7") + "/uid/1/", shadowOf(dw).getLastLoadedUrl());
		js(dw, "link", json);
		// A link from a details page opens another DetailsActivity, for aid 7.
		assertEquals("7", started().getStringExtra("aid"));
		// The signed-in user's own uid opens the user centre; another uid opens
		// OtherUserInfoActivity with that uid.
		js(dw, "uid", "1");
		assertEquals(".ActivityMyCenter", startedName());
		// Page alerts come out as toasts.
		alert(dw, "已顶过");
		assertEquals("已顶过", toast());

		js(w0, "uid", "3");
		Intent other = started();
		assertEquals(".OtherUserInfoActivity", other.getComponent().getShortClassName());
		assertEquals("3", other.getStringExtra("uid"));
		js(w0, "uid", "1");
		assertEquals(".ActivityMyCenter", startedName());
		alert(w0, "请先阅读");
		assertEquals("请先阅读", toast());
		shadowOf(w0).getWebViewClient().onPageStarted(w0, "http://ads.example/landing", null);
		js(w0, "uid", "3");
		js(w0, "link", json);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// The third page does not exist until the pager moves to it.
		assertNull(page(a, 2));
		a.viewPager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		WebView w2 = web(page(a, 2).getView(), R.id.my_webview);
		assertEquals(link("3") + "/uid/1/", shadowOf(w2).getLastLoadedUrl());
		js(w2, "uid", "3");
		assertEquals(".OtherUserInfoActivity", startedName());
		// Back steps through the web history while there is any, and finishes the pager only after
		// that.
		shadowOf(w2).setCanGoBack(true);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(1, shadowOf(w2).getGoBackInvocations());
		assertFalse(a.isFinishing());
		shadowOf(w2).setCanGoBack(false);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(a.isFinishing());
	}

	/** What the WebView does when a load fails: start, error, then finish. */
	static void failLoad(WebView w) {
		// The calls follow the order of a real failed load, so the error is seen between start and
		// finish.
		WebViewClient client = shadowOf(w).getWebViewClient();
		String url = shadowOf(w).getLastLoadedUrl();
		client.onPageStarted(w, url, null);
		client.onReceivedError(w, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", url);
		client.onPageFinished(w, url);
	}

	static KeyEvent down(int key) {
		return new KeyEvent(KeyEvent.ACTION_DOWN, key);
	}

	@Test
	public void failedLoadsOfferRetryAndVolumeKeysPass() {
		// Signed out, opened straight from its extras.
		DetailsActivity d = open(DetailsActivity.class, new Intent().putExtra("aid", "1").putExtra("mid", "1").putExtra("link", link("1")));
		View dv = d.getWindow().getDecorView();
		failLoad(web(dv, R.id.detail_webview));
		assertTrue(dv.findViewById(R.id.retry_view).isShown());
		assertFalse(web(dv, R.id.detail_webview).isShown());
		// Volume keys return false, so the system still changes the volume.
		assertFalse(d.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, down(KeyEvent.KEYCODE_VOLUME_UP)));

		// the report screen, opened offline, loads its page on retry once online
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept to restore connectivity after the screen has been created offline.
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		DetailsReportActivity r = open(DetailsReportActivity.class, new Intent().putExtra("link", link("2")).putExtra("tittle", "举报"));
		shadowOf(cm).setActiveNetworkInfo(online);
		assertTrue(r.findViewById(R.id.retryView).isShown());
		click(r, R.id.retryView);
		// Signed out, so the uid segment is empty.
		assertEquals(link("2") + "/uid//", shadowOf(web(r.getWindow().getDecorView(), R.id.webview)).getLastLoadedUrl());
		failLoad(web(r.getWindow().getDecorView(), R.id.webview));
		// A failed load brings retry back.
		assertTrue(r.findViewById(R.id.retryView).isShown());

		DetailFragmentActivity a = pager(article("1", "1"));
		View fv = page(a, 0).getView();
		failLoad(web(fv, R.id.webView));
		assertTrue(fv.findViewById(R.id.error_view).isShown());
		assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down(KeyEvent.KEYCODE_VOLUME_DOWN)));
		// With no articles at all, back still finishes the pager.
		DetailFragmentActivity empty = pager();
		empty.onKeyDown(KeyEvent.KEYCODE_BACK, down(KeyEvent.KEYCODE_BACK));
		assertTrue(empty.isFinishing());
	}

	@Test
	public void signedOutActionsOpenLogin() {
		View dv = details("1");
		// Signed out: the page address carries an empty uid.
		assertEquals(link("1") + "/uid//", shadowOf(web(dv, R.id.detail_webview)).getLastLoadedUrl());
		// Favourite, share, more, like and dislike in the details footer each lead to sign-in;
		// startedName consumes each start, so every tap is checked on its own.
		for (int id : new int[] { R.id.footer_favorite_button, R.id.footer_share_button, R.id.footer_more_button, R.id.topic_like_button, R.id.topic_dislike_button }) {
			tap(dv, id);
			assertEquals(".ActivityLogin", startedName());
		}
		// The vote alert from the page also leads to sign-in.
		alert(web(dv, R.id.detail_webview), "登录后才能投票");
		assertEquals(".ActivityLogin", startedName());
		View fv = page(pager(article("1", "1")), 0).getView();
		// The pager page has the same actions under other ids.
		for (int id : new int[] { R.id.favoriteButton, R.id.shareButton, R.id.shareDialogButton, R.id.like_button, R.id.dislike_button }) {
			tap(fv, id);
			assertEquals(".ActivityLogin", startedName());
		}
		alert(web(fv, R.id.webView), "登录后才能投票");
		assertEquals(".ActivityLogin", startedName());
	}

	@Test
	public void favouriteShowsServerStateAndToggles() {
		signIn("xiaoming@example.com", "ming123");
		View dv = details("4");
		assertEquals("收藏", text(dv, R.id.top_title_text));
		// Article 4 starts as a favourite on the server, so the icon turns on once that state has
		// been fetched.
		waitFor(() -> icon(dv, R.id.footer_favorite_button) == R.drawable.footer_favorite_on);
		tap(dv, R.id.footer_favorite_button);
		waitFor(() -> "已取消收藏".equals(toast()));
		assertEquals(R.drawable.footer_favorite_off, icon(dv, R.id.footer_favorite_button));
		// The server's list confirms each toggle, not just the icon.
		assertFalse(favourite("4"));
		tap(dv, R.id.footer_favorite_button);
		waitFor(() -> "收藏成功".equals(toast()));
		assertTrue(favourite("4"));

		View fv = page(pager(article("4", "1")), 0).getView();
		waitFor(() -> icon(fv, R.id.favoriteButton) == R.drawable.ic_favorite_on);
		tap(fv, R.id.favoriteButton);
		waitFor(() -> icon(fv, R.id.favoriteButton) == R.drawable.ic_favorite_off);
		assertEquals("已取消收藏", toast());
		assertFalse(favourite("4"));
		tap(fv, R.id.favoriteButton);
		waitFor(() -> icon(fv, R.id.favoriteButton) == R.drawable.ic_favorite_on);
		assertEquals("收藏成功", toast());
		assertTrue(favourite("4"));

		// For article 99, favourite, comment and share end up disabled, and share shows its
		// disabled icon.
		View gone = page(pager(article("99", "1")), 0).getView();
		waitFor(() -> !gone.findViewById(R.id.favoriteButton).isClickable());
		assertFalse(gone.findViewById(R.id.commentButton).isClickable() || gone.findViewById(R.id.shareButton).isClickable());
		assertEquals(R.drawable.ic_share_disabled, icon(gone, R.id.shareButton));
	}

	@Test
	public void likeAndDislikeCountOnServerOnce() {
		signIn("xiaoming@example.com", "ming123");
		View fv = page(pager(article("1", "1")), 0).getView();
		tap(fv, R.id.like_button);
		// The server's article page shows the new counts after the like.
		waitFor(() -> get("/article/aid/1").contains("顶 9 · 踩 1"));
		tap(fv, R.id.dislike_button);
		// A second vote on the same article is refused with the generic failure toast.
		waitFor(() -> "获取数据失败，请稍后重试".equals(toast()));
		View dv = details("2");
		tap(dv, R.id.topic_dislike_button);
		// On the details screen, a dislike counts once and the like that follows is refused.
		waitFor(() -> get("/article/aid/2").contains("顶 3 · 踩 1"));
		tap(dv, R.id.topic_like_button);
		waitFor(() -> "操作失败".equals(toast()));
	}

	@Test
	public void commentIsCheckedPostedAndRefused() {
		// The comment intent built by the details footer is reused to open all three comment
		// screens.
		tap(details("2"), R.id.footer_comment_button);
		Intent intent = started();
		ActivityAllComment out = open(ActivityAllComment.class, intent);
		((EditText) out.findViewById(R.id.comment_et)).setText("好");
		click(out, R.id.submit_id);
		// Submitting while signed out leads to sign-in.
		assertEquals(".ActivityLogin", startedName());

		// opened offline it offers retry, which loads the page once online, with the box empty
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		ActivityAllComment off = open(ActivityAllComment.class, intent);
		shadowOf(cm).setActiveNetworkInfo(online);
		assertTrue(off.findViewById(R.id.retry_tv).isShown());
		click(off, R.id.retry_tv);
		// Signed out, so the comment page's uid segment is empty.
		assertEquals(server.base() + "/comment/aid/2/uid//", shadowOf((WebView) off.findViewById(R.id.comment_webview)).getLastLoadedUrl());

		signIn("xiaoming@example.com", "ming123");
		ActivityAllComment c = open(ActivityAllComment.class, intent);
		WebView w = (WebView) c.findViewById(R.id.comment_webview);
		String page = server.base() + "/comment/aid/2/uid/1/";
		assertEquals(page, shadowOf(w).getLastLoadedUrl());
		EditText box = (EditText) c.findViewById(R.id.comment_et);
		// Empty text is refused with a toast.
		click(c, R.id.submit_id);
		assertEquals("评论内容不能为空", toast());
		// 101 characters, one over the 100 limit.
		box.setText(new String(new char[101]).replace('\0', '长'));
		click(c, R.id.submit_id);
		assertEquals("评论不能超过100字", toast());
		box.setText("雨太大了");
		w.loadUrl("about:blank"); // so that the reload after posting shows
		click(c, R.id.submit_id);
		waitFor(() -> "评论成功".equals(toast()));
		// Success clears the box and reloads the comment page.
		assertEquals("", box.getText().toString());
		assertEquals(page, shadowOf(w).getLastLoadedUrl());
		// The server's page shows the new comment.
		assertTrue(get("/comment/aid/2").contains("雨太大了"));

		// Setting the user's comment field to "0" makes the server refuse comments, and "check"
		// holds them for review, so the text stays off the page.
		server.set("users", "1", "comment", "0");
		box.setText("再说一句");
		click(c, R.id.submit_id);
		waitFor(() -> "您暂时没有评论权限".equals(toast()));
		server.set("users", "1", "comment", "check");
		click(c, R.id.submit_id);
		waitFor(() -> "评论已提交，请等待审核".equals(toast()));
		assertFalse(get("/comment/aid/2").contains("再说一句"));

		// a post that fails does not leave the spinner up
		server.stop();
		// With the server gone, the post fails.
		click(c, R.id.submit_id);
		waitFor(() -> !c.findViewById(R.id.loading_ll).isShown());
	}

	@Test
	public void shareFillsTemplatesAndSharesEditedText() {
		signIn("xiaoming@example.com", "ming123");
		View dv = details("1");
		String link = link("1");
		// The details page passes its link to ShareManager once loaded, and sharing reads it from
		// there.
		waitFor(() -> link.equals(ShareManager.wechatUrl));
		tap(dv, R.id.footer_share_button);
		SharePlatforms p = next(SharePlatforms.class);
		click(p, R.id.share_sina_weibo);
		ShareEditActivity e = next(ShareEditActivity.class);
		EditText text = (EditText) e.findViewById(R.id.edit_content);
		// The sina template is the title, a space, then the link.
		assertEquals("福州地铁一号线试运行 " + link, text.getText().toString());
		text.setText("值得一看 " + link);
		e.findViewById(R.id.sendButton).performClick();
		// The edited text is what gets shared, not the template.
		assertEquals("值得一看 " + link, ShareManager.sinaText);
		waitFor(() -> "分享成功！".equals(toast()));
		// A successful share closes the edit screen.
		assertTrue(e.isFinishing());

		// Each pair is a platform entry and its expected template: qzone gets the summary, and
		// more gets the title and link.
		for (Object[] c : new Object[][] { { R.id.share_qzone, "福州地铁一号线今日开始试运行，沿途设站二十一座。" }, { R.id.more, "福州地铁一号线试运行 " + link } }) {
			click(open(SharePlatforms.class, new Intent()), (Integer) c[0]);
			ShareEditActivity q = next(ShareEditActivity.class);
			assertEquals(c[1], text(q.getWindow().getDecorView(), R.id.edit_content));
			click(q, R.id.sendButton);
			waitFor(q::isFinishing);
		}

		SharePlatforms w = open(SharePlatforms.class, new Intent());
		click(w, R.id.share_wechat);
		// Without the package share_wechat needs, a dialog offers the download; yes opens
		// AppConstants.weixinApkUrl.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
		assertEquals(AppConstants.weixinApkUrl, started().getDataString());
		// Once the package is installed, the entry shows a toast and closes the platform screen
		// instead.
		shadowOf(w.getPackageManager()).addPackage("com.tencent.mm");
		SharePlatforms w2 = open(SharePlatforms.class, new Intent());
		click(w2, R.id.share_wechat);
		assertEquals("微信打开中，请稍候...", toast());
		assertTrue(w2.isFinishing());

		View fv = page(pager(article("2", "1")), 0).getView();
		// Cleared so that the assertion shows the pager page set it on tap.
		ShareManager.wechatUrl = null;
		tap(fv, R.id.shareButton);
		assertEquals(".SharePlatforms", startedName());
		assertEquals(link("2"), ShareManager.wechatUrl);
	}

	@Test
	public void reportSendsReasonOnceAndShowsRefusal() {
		signIn("xiaoming@example.com", "ming123");
		View fv = page(pager(article("2", "1")), 0).getView();
		tap(fv, R.id.shareDialogButton);
		Intent dialog = started();
		// Flag 1 is the report dialog.
		assertEquals(1, dialog.getIntExtra("dialogFlag", 0));
		BottomDialog b = open(BottomDialog.class, dialog);
		assertEquals("内容很烂", text(b.getWindow().getDecorView(), R.id.report_text_two));
		// Option two sends its reason; success shows a toast and closes the dialog.
		click(b, R.id.report_option_two);
		waitFor(() -> "举报成功".equals(toast()));
		assertTrue(b.isFinishing());

		// The details footer opens the same dialog for the same article.
		tap(details("2"), R.id.footer_more_button);
		b = next(BottomDialog.class);
		click(b, R.id.report_option_three);
		// A second report of article 2 is refused, whatever the reason.
		waitFor(() -> "请勿重复举报".equals(toast()));
	}
}
