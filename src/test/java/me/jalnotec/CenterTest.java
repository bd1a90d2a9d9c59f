/*
 * Drives the user centre, profile settings, account bindings, photo album, favourites and reveals
 * screens under Robolectric, and checks what they show against the records a local HTTP server
 * holds. Static helpers read the view tree, the next started activity or service, the latest toast
 * and dialog, and answer result requests, so each test can act like a user. api and me query the
 * same server directly to confirm what a screen saved. Tests seed server records before signing
 * in, because the screens load on start. They idle the main looper after clicks so posted work and
 * dialogs run before the assertions.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.service.SaveInfoService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CenterTest extends AppRunner {

	/**
	 * The Application Robolectric created for the current test, used for shadow lookups of started
	 * activities and services and for the settings store.
	 */
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Texts of the visible views under a view, with the rows an adapter view's adapter holds. */
	static List<String> texts(View v) {
		List<String> l = new ArrayList<>();
		// An invisible or gone view drops its whole subtree, so hidden labels never count as
		// shown.
		if (v.getVisibility() != View.VISIBLE) return l;
		if (v instanceof TextView) l.add(((TextView) v).getText().toString());
		// Adapter rows are built fresh from the adapter with no recycled view rather than read
		// from laid-out children, so every row counts even if it was never laid out; the else
		// keeps an adapter view's own children from being walked a second time.
		if (v instanceof AdapterView) for (int i = 0; i < ((AdapterView<?>) v).getCount(); i++) l.addAll(texts(((AdapterView<?>) v).getAdapter().getView(i, null, (ViewGroup) v)));
		else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
		// Order is depth first, a view's own text before its children's, which is why the tests
		// can index into the list.
		return l;
	}

	static boolean shows(Activity a, String text) {
		// Matches a whole label exactly, not a substring, so a feed time must equal the full text
		// of one TextView.
		return texts(a.getWindow().getDecorView()).contains(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String started() {
		// Idling first lets click handlers that post their startActivity run; each call pops one
		// intent from the queue and returns null when none is left.
		shadowOf(Looper.getMainLooper()).idle();
		Intent i = shadowOf(app()).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		// A toast with a custom view is read through its R.id.text child, a plain one through the
		// shadow's text; with no toast yet shown the result is null.
		return t == null ? null : t.getView() != null ? ((TextView) t.getView().findViewById(R.id.text)).getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	static void dialogClick(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		// Only the newest dialog is clicked; idling runs whatever the button handler posts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a row of a list in list mode, then its delete icon, and confirms. */
	static void delete(GridView grid, int position) {
		// The row is built fresh so the icon container can be clicked on it; the item click must
		// come first, since that is what selects the row before its delete icon is tapped.
		View row = grid.getAdapter().getView(position, null, grid);
		grid.performItemClick(row, position, position);
		row.findViewById(R.id.appItemIconContainer).performClick();
		dialogClick(R.id.dialog_confirm_yes);
	}

	/** Answers the newest request the activity started for a result, as the picker, crop or camera would. */
	static Intent answer(Activity a, int result, Intent data) {
		// Takes the first queued request and then drains the rest, so a later call sees only
		// requests started after this one; any extra requests queued at the same moment are never
		// answered.
		Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
		while (shadowOf(a).getNextStartedActivityForResult() != null);
		shadowOf(a).receiveResult(request, result, data);
		shadowOf(Looper.getMainLooper()).idle();
		return request;
	}

	/** Saves the field being edited and runs the service that saves it, as the system would. */
	static void save(UpdateUserInfoActivity u) {
		// The clear button both saves and queues the service; the intent service is then created
		// and its handler run directly on the test thread, since nothing else would run it here.
		click(u, R.id.clear);
		Intent i = shadowOf(app()).getNextStartedService();
		Robolectric.buildIntentService(SaveInfoService.class, i).create().handleIntent();
	}

	/** A call to the stand-in server; me() is the signed-in user as it holds it. */
	JSONObject api(String... kv) throws Exception {
		StringBuilder b = new StringBuilder();
		// Keys are sent raw and values URL encoded, each pair prefixed by '&'; for example ("uid",
		// "1") appends "&uid=1". An odd number of arguments throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < kv.length; i += 2) b.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "/api.php").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(b.toString().getBytes("UTF-8"));
		// Only the "body" object of the reply is returned; a reply without it throws
		// JSONException.
		return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getJSONObject("body");
	}

	String me(String field) {
		try {
			// Uid 1 is fixed, while the token comes from the settings store, so the call reflects
			// the session the app saved; checked exceptions are wrapped so me can run inside
			// waitFor lambdas.
			return api("task", "user/getInfo", "uid", "1", "appToken", SettingsStore.getAppToken(app())).getString(field);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void userCentre() {
		// Records are changed before signing in because the centre reads counts and the feed as it
		// opens.
		server.set("users", "1", "new_follow", "2");
		// feed times: this afternoon shows in 24 hours; one without a clock shows as the server sent it
		server.set("follows", "1", "time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 15:30:00");
		server.set("favorites", "2", "time", "2015-06-03");
		// a Weibo account bound with no expiry on record does not stop the sign-in
		server.set("users", "1", "weibo_oauth_uid", "wb1");
		ActivityMyCenter c = signIn("xiaoming@example.com", "ming123");
		// Only the first count is awaited; the other header fields are asserted right away on the
		// assumption that the same load fills them.
		waitFor(() -> text(c, R.id.tv_doufen_count).equals("2"));
		assertEquals("1", text(c, R.id.tv_guanzhu_count));
		assertEquals("2", text(c, R.id.tv_callery_count));
		assertEquals(View.VISIBLE, c.findViewById(R.id.iv_vip_badge).getVisibility());
		assertEquals("小明", text(c, R.id.userSignature));
		assertEquals("每天都要开心", text(c, R.id.userNickname));
		waitFor(() -> shows(c, "小红") && shows(c, "关注了"));
		// A time from today is shown with a day word and the clock, while a value with no clock
		// part is shown unchanged.
		assertTrue(shows(c, "今天 15:30") && shows(c, "2015-06-03"));
		// a played game's row has the game as its title; a reveal without a picture shows the picture placeholder
		AdapterView<?> feed = c.findViewById(R.id.userFeedListView);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < feed.getCount(); i++) {
			View row = feed.getAdapter().getView(i, null, feed);
			TextView title = row.findViewById(R.id.feed_content_title);
			if (title != null) titles.add(title.getText().toString());
			// The row without a picture must fall back to the default_images drawable, checked
			// through the resource id the shadow recorded.
			if (title != null && title.getText().toString().equals("公交站牌被广告挡住了")) {
				assertEquals(R.drawable.default_images, shadowOf(((ImageView) row.findViewById(R.id.feed_photo)).getDrawable()).getCreatedFromResId());
			}
		}
		assertTrue(titles.containsAll(List.of("跳一跳", "公交站牌被广告挡住了")));
		click(c, R.id.tab_doufen);
		waitFor(() -> shows(c, "公交站牌被广告挡住了"));
		// The extra favourites are added after the first tab load, so the favourites tab must
		// fetch them when it is opened.
		for (int i = 0; i < 20; i++) server.add("favorites", "uid", "1", "aid", "5", "time", "2015-05-01 00:00:00");
		click(c, R.id.tab_guanzhu);
		waitFor(() -> shows(c, "街头歌手走红网络"));
		// the second page loads below the first; shown again, the tab starts from the first page
		ListView favs = c.findViewById(R.id.userFeedListView);
		// Tapping the last row triggers the next page, and the count reaching 13 shows it was
		// appended below the first.
		favs.getAdapter().getView(favs.getCount() - 1, null, favs).performClick();
		waitFor(() -> favs.getCount() == 13);
		click(c, R.id.tab_callery);
		click(c, R.id.tab_guanzhu);
		// Switching tabs and back reloads from page one, so an item of the first page shows again
		// alongside the earlier one.
		waitFor(() -> shows(c, "新款手机续航测试"));
		assertTrue(shows(c, "街头歌手走红网络"));
		// Drains starts queued by earlier clicks so each loop pass sees only the activity its own
		// click opened.
		started();
		int[] ids = { R.id.doufen_entry, R.id.guanzhu_entry, R.id.callery_entry, R.id.tab_report };
		// Parallel to ids: each entry view must open the class at the same index.
		Class<?>[] opens = { DoufenActivty.class, GuanzhuActivty.class, CalleryActivity.class, MyReportActivity.class };
		for (int i = 0; i < ids.length; i++) {
			click(c, ids[i]);
			assertEquals(opens[i].getName(), started());
		}
	}

	/** A user with nothing in the feed is sent to find friends; signed out, the centre closes. */
	@Test
	public void emptyFeedAndSignedOut() {
		// A user with no feed records, so the centre shows its empty layout instead of a list.
		server.add("users", "user_name", "new@example.com", "password", "new123", "nick_name", "新人", "registe_oauth_type", "3");
		ActivityMyCenter c = signIn("new@example.com", "new123");
		waitFor(() -> c.findViewById(R.id.empty_layout_root).isShown());
		click(c, R.id.empty_layout_root);
		assertEquals(ComendFriendsActivity.class.getName(), started());
		// An empty uid counts as signed out, and the centre finishes during creation.
		SettingsStore.setUid(app(), "");
		assertTrue(open(ActivityMyCenter.class, new Intent()).isFinishing());
	}

	@Test
	public void editProfile() throws Exception {
		signIn("xiaoming@example.com", "ming123");
		// This centre stays alive while settings are open; pausing and stopping it lets restart
		// and resume near the end show whether it reloads the edited name.
		ActivityController<ActivityMyCenter> centre = Robolectric.buildActivity(ActivityMyCenter.class).setup();
		click(centre.get(), R.id.avatarView);
		// Settings is built from the intent the avatar click actually started, so any extras it
		// carries reach it.
		ActivityController<ActivitySetting> setting = Robolectric.buildActivity(ActivitySetting.class, shadowOf(app()).getNextStartedActivity()).setup();
		ActivitySetting s = setting.get();
		centre.pause().stop();

		click(s, R.id.setting_nick_item);
		UpdateUserInfoActivity u = next(UpdateUserInfoActivity.class);
		((EditText) u.findViewById(R.id.input_edit_text)).setText(" ");
		click(u, R.id.clear);
		assertNull(shadowOf(app()).getNextStartedService());
		((EditText) u.findViewById(R.id.input_edit_text)).setText("明明");
		// The QQ fields are set on the server before the save, so the profile the save returns
		// carries them.
		server.set("users", "1", "qq_oauth_uid", "qq1");
		server.set("users", "1", "qq_token", "qtok");
		save(u);
		waitFor(() -> "明明".equals(SettingsStore.getUsername(app())));
		// the saved profile keeps the bound QQ account under its own keys
		assertEquals("qq1 qtok", SettingsStore.getQqOauthUid(app()) + " " + SettingsStore.getQqToken(app()));
		assertEquals("明明", me("nick_name"));
		// Pausing and resuming settings makes it read the stored values again before the next
		// item.
		setting.pause().resume();

		click(s, R.id.setting_sex_item);
		u = next(UpdateUserInfoActivity.class);
		click(u, R.id.female_icon);
		save(u);
		waitFor(() -> "2".equals(SettingsStore.getGender(app())));
		assertEquals("2", me("gender"));
		setting.pause().resume();

		// the city picker: hot cities first, then by letter
		click(s, R.id.setting_area_item);
		UpdateUserInfoActivity a = next(UpdateUserInfoActivity.class);
		AdapterView<?> cities = a.findViewById(R.id.pin_listview);
		waitFor(() -> cities.getAdapter() != null);
		List<String> rows = texts(cities);
		assertEquals(List.of("热", "北京", "上海"), rows.subList(0, 3));
		assertEquals(List.of("X", "西安", "厦门", "西宁"), rows.subList(rows.indexOf("X"), rows.indexOf("X") + 4));
		int xiamen = cities.getCount() - 1;
		while (!texts(cities.getAdapter().getView(xiamen, null, cities)).contains("厦门")) xiamen--;
		cities.performItemClick(null, xiamen, xiamen);
		// Picking a city finishes the picker and queues the save service itself, with no clear
		// click.
		assertTrue(a.isFinishing());
		Robolectric.buildIntentService(SaveInfoService.class, shadowOf(app()).getNextStartedService()).create().handleIntent();
		waitFor(() -> "厦门".equals(me("location")));

		setting.pause().resume();
		assertEquals(List.of("明明", "女", "厦门"), List.of(text(s, R.id.setting_nick_text), text(s, R.id.setting_sex_text), text(s, R.id.setting_area_text)));
		centre.restart().resume();
		// Idles a full second so refresh work the centre posts with a delay can run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("明明", text(centre.get(), R.id.userSignature));
	}

	@Test
	public void bindings() throws Exception {
		signIn("xiaoming@example.com", "ming123");
		ActivitySetting s = open(ActivitySetting.class, new Intent());
		assertEquals("13800000001", text(s, R.id.setting_phone_text));
		click(s, R.id.setting_phone_item);
		// The phone is bound, so tapping it asks to unbind first; confirming clears it on the
		// server too.
		dialogClick(R.id.dialog_confirm_yes);
		waitFor(() -> text(s, R.id.setting_phone_text).equals("未绑定"));
		assertEquals("", me("mobile"));

		click(s, R.id.setting_phone_item);
		ActivityBindPhone b = next(ActivityBindPhone.class);
		((EditText) b.findViewById(R.id.phone_et)).setText("1391234567");
		click(b, R.id.submit_btn);
		// A ten-digit number is refused with the invalid-phone toast and sends nothing.
		assertEquals(b.getString(R.string.error_invalid_phone), toast());
		((EditText) b.findViewById(R.id.phone_et)).setText("13912345678");
		click(b, R.id.submit_btn);
		waitFor(() -> "13912345678".equals(SettingsStore.getUserphone(app())));
		assertEquals("13912345678", me("mobile"));
		waitFor(b::isFinishing);

		// QQ: an account another user has bound is refused and the switch goes back (on = unbound)
		server.set("users", "2", "qq_oauth_uid", "qq200");
		// The id and token are put in the platform's stored record, where the binding code reads
		// them from.
		PlatformDb qq = ShareSDK.getPlatform(app(), "QZone").getDb();
		qq.putUserId("qq200");
		qq.putToken("qqtoken");
		click(s, R.id.setting_qq_switch);
		waitFor(() -> "该账号已被绑定，请更换账号！".equals(toast()));
		// Checked means unbound, so the refused bind leaves the switch checked.
		assertTrue(((CompoundButton) s.findViewById(R.id.setting_qq_switch)).isChecked());

		// Weibo: turning the switch off signs in with the platform and binds
		PlatformDb weibo = ShareSDK.getPlatform(app(), "SinaWeibo").getDb();
		weibo.putUserId("wb100");
		weibo.putToken("wbtoken");
		long afternoon = new GregorianCalendar(2030, 0, 1, 15, 30).getTimeInMillis();
		// The expiry passed to the platform record must come back unchanged from getExpiresTime
		// after binding.
		weibo.putExpiresIn(afternoon);
		CompoundButton weiboSwitch = s.findViewById(R.id.setting_sina_switch);
		click(s, R.id.setting_sina_switch);
		waitFor(() -> "1".equals(SettingsStore.getWeiboUid(app())));
		assertEquals("绑定成功！", toast());
		assertEquals("1", me("weibo_uid"));
		assertEquals(afternoon, weibo.getExpiresTime());

		// a free QQ account binds: QZone keeps its own id and token, and Weibo's id stays
		qq.putUserId("qq300");
		qq.putToken("qq300tok");
		click(s, R.id.setting_qq_switch);
		waitFor(() -> "1".equals(SettingsStore.getQqUid(app())));
		assertEquals(List.of("qq300", "qq300tok", "wb100"), List.of(qq.getUserId(), qq.getToken(), SettingsStore.getWeiboOauthUidValue(app())));

		// unbinding: cancelled, the switch stays; confirmed, Weibo (not QQ) is unbound
		click(s, R.id.setting_sina_switch);
		// Cancelling leaves the switch unchecked, that is still bound.
		dialogClick(R.id.dialog_confirm_no);
		assertFalse(weiboSwitch.isChecked());
		click(s, R.id.setting_sina_switch);
		dialogClick(R.id.dialog_confirm_yes);
		waitFor(() -> "0".equals(SettingsStore.getWeiboUid(app())));
		assertEquals("解除绑定成功！", toast());
		assertEquals("0", me("weibo_uid"));
		assertTrue(weiboSwitch.isChecked());

		// with the server gone, unbinding QQ fails and the wait ends
		server.stop();
		click(s, R.id.setting_qq_switch);
		dialogClick(R.id.dialog_confirm_yes);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void album() throws Exception {
		ActivityMyCenter centre = signIn("xiaoming@example.com", "ming123");
		click(centre, R.id.callery_entry);
		CalleryActivity c = next(CalleryActivity.class);
		GridView grid = c.findViewById(R.id.grid_view);
		// Three cells: with two server photos plus the first cell, which opens the source dialog
		// rather than a photo.
		waitFor(() -> grid.getCount() == 3);

		// from the gallery, through the crop step
		grid.performItemClick(null, 0, 0);
		// Yes picks from the gallery: two requests follow in order, the picker and then crop,
		// which returns the bitmap in its "data" extra.
		dialogClick(R.id.dialog_confirm_yes);
		answer(c, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = answer(c, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		waitFor(() -> grid.getCount() == 4);

		// from the camera (with the storage card in)
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String shot = app().getCacheDir() + "/shot.jpg";
		// A real JPEG is written so the path the camera result returns can be decoded and
		// uploaded.
		try (FileOutputStream out = new FileOutputStream(shot)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		grid.performItemClick(null, 0, 0);
		// No takes the camera branch, answered with the path under "image_path".
		dialogClick(R.id.dialog_confirm_no);
		Intent camera = answer(c, Activity.RESULT_OK, new Intent().putExtra("image_path", shot));
		assertEquals(UseCameraActivity.class.getName(), camera.getComponent().getClassName());
		waitFor(() -> grid.getCount() == 5);

		// edit mode deletes one
		click(c, R.id.title_bar_edit);
		// In edit mode the overlay on a photo deletes it; the grid goes from 5 to 4 cells while
		// the server keeps 3 photos, the other cell being the first one.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.item_photo_overlay).performClick();
		waitFor(() -> c.getString(R.string.delete_success).equals(toast()));
		assertEquals(4, grid.getCount());
		JSONArray photos = api("task", "user/getPhotoList", "uid", "1").getJSONArray("list");
		assertEquals(3, photos.length());

		// tapping one makes it the avatar
		String url = photos.getJSONObject(0).getString("1000");
		grid.performItemClick(null, 1, 1);
		waitFor(() -> c.getString(R.string.to_vip).equals(toast()));
		assertEquals(url, me("avatar"));
		assertEquals(url, SettingsStore.getHeadUrl(app()));
	}

	@Test
	public void favouritesAndReveals() throws Exception {
		// Twenty favourites cycle through aids 1 to 9: i=0 gives 1, i=8 gives 9, i=9 gives 1
		// again.
		for (int i = 0; i < 20; i++) server.add("favorites", "uid", "1", "aid", String.valueOf(1 + i % 9), "time", "2015-05-01 00:00:00");
		server.add("reveals", "uid", "1", "content", "已经采用的爆料", "status", "1", "time", "2015-06-05 18:00:00");
		signIn("xiaoming@example.com", "ming123");
		ActivitySetting s = open(ActivitySetting.class, new Intent());
		click(s, R.id.setting_favour_item);
		ActivityMyFavour f = next(ActivityMyFavour.class);
		GridView grid = f.gridView.getRefreshableView();
		waitFor(() -> grid.getCount() == 20);
		assertEquals("街头歌手走红网络", texts(grid).get(0));
		// A pull from the end loads the next page, which holds one more favourite; a further pull
		// finds none and shows the no-more-data toast.
		f.gridView.setRefreshingFromEnd();
		waitFor(() -> grid.getCount() == 21);
		f.gridView.setRefreshingFromEnd();
		assertEquals(f.getString(R.string.no_more_data), toast());
		grid.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Intent detail = shadowOf(app()).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), detail.getComponent().getClassName());
		// The detail intent carries the comment link built from the server base and the
		// favourite's aid.
		assertEquals(server.base() + "/comment/aid/" + detail.getStringExtra("aid"), detail.getStringExtra("link_comment"));
		// The right title button enters delete mode, which delete relies on.
		click(f, R.id.ivTitleBtnRight);
		delete(grid, 0);
		waitFor(() -> grid.getCount() == 20);
		// A page size of 50 makes one request cover every favourite left on the server.
		assertEquals(20, api("task", "info/favoriteList", "uid", "1", "page_size", "50").getJSONArray("list").length());

		// reveals: an adopted one is refused, the other is deleted
		click(s, R.id.setting_vdou_item);
		ActivityMyReport r = next(ActivityMyReport.class);
		GridView reveals = r.gridView.getRefreshableView();
		waitFor(() -> reveals.getCount() == 2);
		reveals.performItemClick(null, 0, 0);
		assertEquals(MyReportDetailActivity.class.getName(), started());
		click(r, R.id.ivTitleBtnRight);
		delete(reveals, 0);
		// The reveal with status 1 is refused; only the other is deleted, leaving the adopted one
		// first.
		waitFor(() -> "已采纳的投稿不允许删除".equals(toast()));
		delete(reveals, 1);
		waitFor(() -> "删除成功".equals(toast()));
		assertEquals("已经采用的爆料", texts(reveals).get(0));
		assertEquals(1, reveals.getCount());
		assertEquals(1, api("task", "plugin/RevealList", "uid", "1").getJSONArray("list").length());

		// with the server gone, a pull for the next page stops and the loaded favourites stay
		server.add("favorites", "uid", "1", "aid", "2", "time", "2015-04-01 00:00:00");
		ActivityMyFavour again = open(ActivityMyFavour.class, new Intent());
		waitFor(() -> again.gridView.getRefreshableView().getCount() == 20);
		server.stop();
		again.gridView.setRefreshingFromEnd();
		waitFor(() -> !again.gridView.isRefreshing());
		// After the failed pull the title button stays visible and the empty holder stays hidden,
		// so the loaded items remain.
		assertEquals(List.of(View.VISIBLE, View.INVISIBLE), List.of(again.findViewById(R.id.ivTitleBtnRight).getVisibility(), again.findViewById(R.id.empty_view_holder).getVisibility()));
		// a pull down on my reveals stops too, with the server gone or offline
		r.gridView.setRefreshing();
		waitFor(() -> !r.gridView.isRefreshing());
		// With no active network the pull is refused at once, so refreshing is already false with
		// no wait.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		r.gridView.setRefreshing();
		assertFalse(r.gridView.isRefreshing());
	}
}
