/*
 * Tests the home screen's sliding drawer and the screens it opens: the entry buttons, push polling
 * in settings, the update check, the help and contact pages, the user name and unread count, the
 * feedback form, cache clearing, and the hot-apps list with its download service. main() opens
 * MainActivity on a later run and opens the drawer. started() and next() read the screens the app
 * starts from the shadow application's queue. fetch() reads pages straight from the test server to
 * compare with what the web views load, and alarms() counts scheduled alarms to observe message
 * polling.
 */
package me.jalnotec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.service.MyService;
import me.jalnotec.ui.PullToRefreshListView;
import me.jalnotec.view.BottomDialog;
import me.jalnotec.view.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AppRunner {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The class of the next screen the app starts. */
	static String started() {
		Intent[] i = new Intent[1];
		// Polls until a start is queued; each read removes it, so successive calls see starts in
		// order.
		waitFor(() -> (i[0] = shadowOf(app()).getNextStartedActivity()) != null);
		return i[0].getComponent().getClassName();
	}

	static byte[] fetch(String url) throws Exception {
		// Reads the whole body directly, so a web view's URL can be checked against real server
		// content.
		return new URL(url).openStream().readAllBytes();
	}

	static int alarms() {
		// Each scheduled alarm stands for active message polling; the tests expect 1 when push is
		// on and 0 when off.
		return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
	}

	MainActivity main() {
		SettingsStore.setFristRunning(app(), 0);
		MainActivity main = open(MainActivity.class, new Intent().putExtra("no_ad", true));
		click(main, R.id.menu_button);
		// The drawer must be open, since the tests click views inside slidingMenu.
		assertTrue(main.slidingMenu.isMenuShowing());
		return main;
	}

	@Test
	public void drawerEntriesSettingsUpdateHelpAndContact() throws Exception {
		// Sets the server's client version to 9.9 so that the check at startup offers an update;
		// the dialog is dismissed before the drawer is used.
		server.set("client", null, "version", "9.9");
		MainActivity main = main();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
		ShadowDialog.getLatestDialog().dismiss();
		// ids and screens are parallel: clicking ids[i] must start screens[i].
		int[] ids = { R.id.login_layout, R.id.search_btn, R.id.game_btn, R.id.game_square, R.id.find_friends, R.id.message_btn, R.id.hot_apply_btn };
		Class<?>[] screens = { ActivityLogin.class, ActivitySearch.class, ActivityGame.class, GameSquare.class, ComendFriendsActivity.class,
				MyMessageActivity.class, HotAppStroeActivity.class };
		for (int i = 0; i < ids.length; i++) {
			main.slidingMenu.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(), started());
		}
		// Back with the drawer open only closes the drawer; the activity does not finish.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(main.slidingMenu.isMenuShowing());
		assertFalse(main.isFinishing());

		// settings: the push switch (unchecked = on) stops and restarts polling and is kept
		assertEquals(1, alarms());
		main.slidingMenu.findViewById(R.id.setting_btn).performClick();
		ActivityLeftSetting settings = next(ActivityLeftSetting.class);
		click(settings, R.id.message_poll_switch);
		assertEquals(0, alarms());
		// A fresh instance shows that the switch state was stored, not just held by the first
		// screen.
		ActivityLeftSetting again = open(ActivityLeftSetting.class, new Intent());
		View pushSwitch = again.findViewById(R.id.message_poll_switch);
		// The switch is inverted: checked means push is off.
		assertTrue(((android.widget.CompoundButton) pushSwitch).isChecked());
		// checked (push off) shows the off look: the knob at the left
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		pushSwitch.draw(canvas);
		// The first circle drawn is the knob; a centre in the left half is the off look.
		assertTrue(shadowOf(canvas).getDrawnCircle(0).centerX < pushSwitch.getWidth() / 2f);
		// The stored status is the string "0" for off and "1" for on.
		assertEquals("0", SettingsStore.getBrocastStatus(app()));
		click(again, R.id.message_poll_switch);
		assertEquals(1, alarms());
		assertEquals("1", SettingsStore.getBrocastStatus(app()));

		click(again, R.id.version_update);
		// The update dialog opens on demand as well as at startup.
		assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
		click(again, R.id.help);
		String help = shadowOf((WebView) next(ActivityHelp.class).findViewById(R.id.webview)).getLastLoadedUrl();
		assertTrue(new String(fetch(help), "UTF-8").contains("使用帮助"));
		click(again, R.id.contact_us);
		String contact = shadowOf((WebView) next(ActivityContactUs.class).findViewById(R.id.webView)).getLastLoadedUrl();
		assertTrue(new String(fetch(contact), "UTF-8").contains("联系我们"));
	}

	@Test
	public void drawerShowsUserNameAndUnreadMessageCount() throws Exception {
		SettingsStore.setFristRunning(app(), 0);
		// A controller is kept so that pause().resume() can make the drawer reread the user and
		// messages.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("no_ad", true)).setup();
		android.widget.TextView name = home.get().slidingMenu.findViewById(R.id.user_name);
		assertEquals("点击登录", name.getText().toString());
		signIn("xiaoming@example.com", "ming123");
		// Adds one unread message for uid 1; the expected count of 2 means the server's data
		// already held one for that user.
		server.add("messages", "uid", "1", "title", "新粉丝", "content", "小红 关注了你", "msg_type", "1", "status", "0");
		// Sign-in happened on another screen, so the drawer only picks up the name and count on
		// resume.
		home.pause().resume();
		assertEquals(SettingsStore.getUsername(app()), name.getText().toString());
		android.widget.TextView count = (android.widget.TextView) home.get().slidingMenu.findViewById(R.id.top_message_count);
		waitFor(() -> count.getVisibility() == View.VISIBLE);
		assertEquals("2", count.getText().toString());
	}

	/** Opens the feedback form from the list page and sends a text with a contact. */
	static void sendFeedback(ActivityAllAdvise all, String text) {
		click(all, R.id.comment_et);
		ActivityCommitAdvise commit = next(ActivityCommitAdvise.class);
		((EditText) commit.findViewById(R.id.commit_et)).setText(text);
		((EditText) commit.findViewById(R.id.contact_et)).setText("12345678");
		click(commit, R.id.submit_tv);
		waitFor(commit::isFinishing);
		// The form finishes and toasts only after the server accepts the feedback.
		assertEquals("您的反馈已收到，感谢您对我们的支持^_^", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackChecksContentAndContactThenShowsOnThePage() throws Exception {
		main().slidingMenu.findViewById(R.id.feedback_btn).performClick();
		ActivityAllAdvise all = next(ActivityAllAdvise.class);
		// The server page on which sent feedback appears.
		String page = server.base() + "/html/feedback.html";
		waitFor(() -> page.equals(shadowOf(all.webView).getLastLoadedUrl()));
		click(all, R.id.comment_et);
		ActivityCommitAdvise commit = next(ActivityCommitAdvise.class);
		EditText content = (EditText) commit.findViewById(R.id.commit_et), contact = (EditText) commit.findViewById(R.id.contact_et);
		String[][] refused = { { "夜间模式太暗了", "" }, { "夜间模式太暗了", "abc" }, { "夜间模式太暗了", "12ab@" },
				{ new String(new char[128]).replace('\0', '夜'), "ming@example.com" } };
		// Refused: an empty contact, "abc", "12ab@", and 128 characters that count as 256 against
		// the 255 limit (127 would count as 254).
		for (String[] r : refused) {
			content.setText(r[0]);
			contact.setText(r[1]);
			click(commit, R.id.submit_tv);
			// Each refused submission leaves the form open.
			assertFalse(commit.isFinishing());
		}
		// a Chinese character counts twice
		assertEquals("反馈内容不能超过255个字", ShadowToast.getTextOfLatestToast());

		// two sent signed out, one signed in
		sendFeedback(all, "夜间模式太暗了");
		sendFeedback(all, "字体能再大一点吗");
		signIn("xiaoming@example.com", "ming123");
		sendFeedback(all, "希望加一个收藏分组");
		String html = new String(fetch(page), "UTF-8");
		// The -1 limit keeps trailing empties, so the piece count minus one is the number of
		// occurrences; exactly one shows the refused attempts never reached the server.
		assertEquals(1, html.split("夜间模式太暗了", -1).length - 1);
		assertTrue(html.contains("字体能再大一点吗") && html.contains("希望加一个收藏分组"));
		// The over-long text is absent too.
		assertFalse(html.contains("夜夜夜夜夜夜夜夜"));

		// with the server gone, sending fails and the wait ends
		content.setText("夜间模式太暗了");
		contact.setText("12345678");
		// With the server stopped, the request fails instead of hanging.
		server.stop();
		click(commit, R.id.submit_tv);
		waitFor(() -> "反馈失败咯，再接再厉哦！".equals(ShadowToast.getTextOfLatestToast()));
		// The progress dialog is dismissed on failure as well as on success.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void clearCacheEmptiesImageCacheHidesHeaderAndShowsTutorialAgain() throws Exception {
		MainActivity main = main();
		// Seeds the disk cache with a 100-byte entry so clearing has something to remove.
		ImageLoader.getInstance().getDiskCache().save("http://img.example/a.png", new ByteArrayInputStream(new byte[100]), null);
		assertTrue(ImageLoader.getInstance().getDiskCache().get("http://img.example/a.png").exists());
		main.slidingMenu.findViewById(R.id.clear_cache_btn).performClick();
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(BottomDialog.class.getName(), started());
		// Clear cache is opened for a result with request code 100, and the dialog answers with
		// result code 100.
		assertEquals(100, request.requestCode);
		BottomDialog dialog = open(BottomDialog.class, request.intent);
		click(dialog, R.id.clear_button);
		assertEquals("清除缓存成功！", ShadowToast.getTextOfLatestToast());
		assertFalse(ImageLoader.getInstance().getDiskCache().get("http://img.example/a.png").exists());
		assertEquals(100, shadowOf(dialog).getResultCode());
		// Delivering the dialog's result to the home screen is what hides the avatar header.
		shadowOf(main).receiveResult(request.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		assertEquals(View.GONE, main.slidingMenu.findViewById(R.id.avatar_header_view).getVisibility());
		open(Welcome.class, new Intent());
		// Welcome opens the tutorial again, so clearing also reset the first-run state.
		next(ActivityTeachPage.class);
	}

	@Test
	public void hotAppsPageAndDownloadToInstaller() throws Exception {
		for (int i = 0; i < 10; i++) {
			// The ten apps added here make the first page exactly 10 rows.
			server.add("apps", "subject", "应用" + i, "description", "说明", "coverpic", "/img/app-1.png", "link", "/apk/app" + i + ".apk");
		}
		HotAppStroeActivity hot = open(HotAppStroeActivity.class, new Intent());
		PullToRefreshListView pull = (PullToRefreshListView) hot.findViewById(R.id.listview);
		ListView list = pull.getRefreshableView();
		waitFor(() -> list.getAdapter().getCount() == 10 && list.getChildCount() > 0);
		pull.doPullLoading();
		// One pull-load brings 3 more, so the server holds 13 apps in all.
		waitFor(() -> list.getAdapter().getCount() == 13);
		pull.doPullLoading();
		// The wait gives the empty next page time to arrive; the count must still be 13.
		Thread.sleep(500);
		waitFor(() -> list.getAdapter().getCount() == 13);
		pull.doPullRefreshing();
		// Refreshing drops loaded pages and returns to the first 10.
		waitFor(() -> list.getAdapter().getCount() == 10);

		// a name with a path separator is refused before anything is fetched
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A "../" in the name would lead outside the download folder.
		Intent bad = new Intent(app(), MyService.class).putExtra("name", "../天天记账").putExtra("url", server.base() + "/apk/jizhang.apk").putExtra("id", "1");
		MyService service = Robolectric.buildIntentService(MyService.class, bad).create().handleIntent().get();
		// No notification at all means the service stopped before any download began.
		assertEquals(0, shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).size());

		list.getChildAt(0).findViewById(R.id.download_button).performClick();
		Intent download = shadowOf(app()).getNextStartedService();
		// Runs the service synchronously with the intent the first row's button started.
		service = Robolectric.buildIntentService(MyService.class, download).create().handleIntent().get();
		NotificationManager notes = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		File apk = new File(Environment.getExternalStorageDirectory(), "WEIDOU/天天记账.apk");
		Intent[] install = new Intent[1];
		// When the download completes, the service starts the installer for the saved file.
		waitFor(() -> (install[0] = shadowOf(app()).getNextStartedActivity()) != null);
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertEquals(Uri.fromFile(apk), install[0].getData());
		// The saved file matches the server's bytes exactly.
		assertArrayEquals(fetch(server.base() + "/apk/jizhang.apk"), Files.readAllBytes(apk.toPath()));
		// the progress notification is gone once the download completes
		assertEquals(0, shadowOf(notes).size());

		// with the storage card out and the server down, the service still starts and shows its icon
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		server.stop();
		list.getChildAt(0).findViewById(R.id.download_button).performClick();
		Robolectric.buildIntentService(MyService.class, shadowOf(app()).getNextStartedService()).create().handleIntent();
		// Notification 1001 still shows the start icon, so the service got as far as announcing
		// the download.
		assertEquals(R.drawable.download_start, shadowOf(notes).getNotification(1001).getSmallIcon().getResId());
	}
}
