/*
 * Robolectric tests of the reveal (report) screen and what it posts. The screen is reached from
 * the user centre and driven through an ActivityController, so its lifecycle can follow the album
 * picker and camera screens the tests step through. album() fakes a mounted card whose media store
 * lists given pictures. pick() selects some of them through the add cell. reveals() asks the
 * server for the user's reveals and counts the pictures on each page. Together the tests cover
 * drafts kept or discarded on back, photos from the album and camera, unreadable pictures, a
 * failed upload followed by a double tap, input limits, and an expired sign-in.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.util.ImageManager;
import me.jalnotec.util.ImageUtil;
import me.jalnotec.view.ErrorDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RevealTest extends AppRunner {

	/** Opens the reveal screen from the user centre's "report" tab. */
	private static ActivityController<MyReportActivity> report(ActivityMyCenter center) {
		// The tab click only records a start. Building the activity from that intent through a
		// controller lets the tests pause, stop, restart and resume it around the screens it
		// opens.
		click(center, R.id.tab_report);
		return Robolectric.buildActivity(MyReportActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
	}

	private static String text(MyReportActivity report, int id) {
		return ((TextView) report.findViewById(id)).getText().toString();
	}

	/** Taps back with the given text typed and answers the draft question. */
	private static void leave(MyReportActivity report, String typed, int answer) {
		((EditText) report.findViewById(R.id.de)).setText(typed);
		click(report, R.id.action_back);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(answer).performClick();
		assertTrue(report.isFinishing());
	}

	/** A mounted card with an album of these pictures in the media store; a name in brackets is listed, but its file is gone. */
	private static void album(String... names) throws Exception {
		// Every row shares bucket 7, "Camera", so the picker shows one album. For "(a)" the
		// brackets are stripped, giving a.jpg, which is listed but never written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MatrixCursor rows = new MatrixCursor(new String[] { Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.DATA });
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		dir.mkdirs();
		for (String name : names) {
			File file = new File(dir, name.replaceAll("[()]", "") + ".jpg");
			if (!name.startsWith("(")) ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
			rows.addRow(new Object[] { "7", "Camera", file.getPath() });
		}
		// The provider answers every query on the "media" authority with these rows and ignores
		// the query itself.
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			public boolean onCreate() { return true; }
			public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
			public String getType(Uri u) { return null; }
			public Uri insert(Uri u, ContentValues v) { return null; }
			public int delete(Uri u, String s, String[] a) { return 0; }
			public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
		});
		// the picker keeps the album it read first, which in a test run may be an earlier test's
		ImageManager.getInstance().init(RuntimeEnvironment.getApplication());
		ImageManager.getInstance().getBucketList(true);
	}

	/** Picks the album's pictures at these places through the add cell, and comes back to the report. */
	private static void pick(ActivityController<MyReportActivity> controller, int... places) {
		MyReportActivity report = controller.get();
		GridView grid = (GridView) report.findViewById(R.id.uiir);
		// The add cell is always the grid's last cell, so its position is count minus one. With
		// nothing picked, that is position 0.
		int add = grid.getAdapter().getCount() - 1;
		grid.performItemClick(grid.getChildAt(add), add, add);
		report.rootView.findViewById(R.id.pic).performClick();
		// The report is paused and stopped as if covered by the picker. It is restarted and
		// resumed at the end, so it takes up the picked photos the way it would on returning.
		controller.pause().stop();
		TestPicActivity albums = next(TestPicActivity.class);
		GridView buckets = (GridView) albums.findViewById(R.id.grid);
		buckets.performItemClick(buckets.getChildAt(0), 0, 0);
		ImageGridActivity picker = next(ImageGridActivity.class);
		GridView images = (GridView) picker.findViewById(R.id.gridview);
		// Each tap hits the cell's image view. The done button then counts the picks, so
		// pick(controller, 0, 2) must show "完成(2)".
		for (int place : places) images.getChildAt(place).findViewById(R.id.image).performClick();
		assertEquals("完成(" + places.length + ")", ((TextView) picker.findViewById(R.id.bt_done)).getText().toString());
		click(picker, R.id.bt_done);
		controller.restart().resume();
	}

	/** The number of pictures that the page of each of my reveals on the server shows, in rising order. */
	private List<Integer> reveals() throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "/api.php").openConnection();
		c.setDoOutput(true);
		// One form-encoded POST for user 1's reveal list. The JSON answer keeps the entries under
		// body.list.
		c.getOutputStream().write("task=plugin/RevealList&uid=1".getBytes("UTF-8"));
		JSONArray list = new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getJSONObject("body").getJSONArray("list");
		List<Integer> pictures = new ArrayList<>();
		for (int i = 0; i < list.length(); i++) {
			try (InputStream in = new URL(list.getJSONObject(i).getString("link")).openStream()) {
				// Counts the img tags on each reveal's page. A page with two tags splits into 3
				// pieces, which gives 2.
				pictures.add(new String(in.readAllBytes(), "UTF-8").split("<img").length - 1);
			}
		}
		// Sorting makes the result independent of the order the server lists reveals in.
		pictures.sort(null);
		return pictures;
	}

	@Test
	public void postDraftWithTwoPhotos() throws Exception {
		album("a", "b", "c");
		ActivityMyCenter center = signIn("xiaoming@example.com", "ming123");
		// Answering yes keeps the typed text as a draft.
		leave(report(center).get(), "路口积水 water", R.id.dialog_confirm_yes);

		// the draft comes back; two photos are picked from the album
		ActivityController<MyReportActivity> controller = report(center);
		MyReportActivity report = controller.get();
		assertEquals("路口积水 water", text(report, R.id.de));
		GridView grid = (GridView) report.findViewById(R.id.uiir);
		pick(controller, 0, 2);
		// Three cells: the two picked photos plus the add cell.
		waitFor(() -> grid.getAdapter().getCount() == 3);

		click(report, R.id.bnfa);
		waitFor(() -> report.isFinishing());
		assertEquals("爆料成功", ShadowToast.getTextOfLatestToast());
		// A successful post finishes the screen, and a fresh, empty report screen follows with
		// only its add cell.
		MyReportActivity again = next(MyReportActivity.class);
		assertEquals("", text(again, R.id.de));
		assertEquals(1, ((GridView) again.findViewById(R.id.uiir)).getAdapter().getCount());

		// it heads my reveals and its page shows both photos
		ActivityMyReport mine = open(ActivityMyReport.class, new Intent());
		GridView list = ((PullToRefreshGridView) mine.findViewById(R.id.ptrRefreshView)).getRefreshableView();
		waitFor(() -> list.getChildCount() == 2);
		assertEquals("路口积水 water", ((TextView) list.getChildAt(0).findViewById(R.id.textView2xx1)).getText().toString());
		list.performItemClick(list.getChildAt(0), 0, 0);
		MyReportDetailActivity detail = next(MyReportDetailActivity.class);
		String link = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
		try (InputStream in = new URL(link).openStream()) {
			// Three pieces means exactly two img tags on the page.
			assertEquals(3, new String(in.readAllBytes(), "UTF-8").split("<img").length);
		}
	}

	/** A picture that cannot be read is left out; one refused upload, then a double tap, post the report once with both pictures. */
	@Test
	public void unreadablePictureAndRefusedUpload() throws Exception {
		album("(a)", "b", "c");
		ActivityController<MyReportActivity> controller = report(signIn("xiaoming@example.com", "ming123"));
		MyReportActivity report = controller.get();
		((EditText) report.findViewById(R.id.de)).setText("路灯坏了");
		pick(controller, 0, 1, 2);
		// ImageUtil.index reaching the size of pathList means every picked path has been handled.
		// The grid then holds the two readable pictures plus the add cell.
		waitFor(() -> ImageUtil.index == ImageUtil.pathList.size());
		assertEquals(3, ((GridView) report.findViewById(R.id.uiir)).getAdapter().getCount());

		// the report goes, then its first picture; the sign-in expires before the second goes up
		String token = SettingsStore.getAppToken(RuntimeEnvironment.getApplication());
		click(report, R.id.bnfa);
		// one task at a time, each queued before the server is asked, so the first picture's answer waits
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 15000;
		// Runs the main looper one task at a time, and only after a check shows nothing new on the
		// server. The loop stops once the report and one picture are posted, before the second
		// upload's task runs. The update runs after each pass, so a task queued during the check
		// is seen.
		for (boolean queued = false; !reveals().equals(List.of(0, 1)); queued = !main.isIdle()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			if (queued) main.runOneTask(); else Thread.sleep(10);
		}
		// The server's token for user 1 now differs from the app's, so the second picture is
		// refused and the failure toast appears. The original token is then restored.
		server.set("users", "1", "token", "stale");
		waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
		server.set("users", "1", "token", token);

		// signed in again, two quick taps post one more report, with both pictures
		View submit = report.findViewById(R.id.bnfa);
		// Two down and up pairs with the looper idled after each are two quick taps. The result
		// must be exactly one more reveal, carrying both pictures.
		for (int i = 0; i < 2; i++) {
			submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
			submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
			main.idle();
		}
		waitFor(report::isFinishing);
		// The earlier posts stay at 0 and 1 pictures, and the new one has 2.
		assertEquals(List.of(0, 1, 2), reveals());
	}

	@Test
	public void cameraShotJoinsAndPreviewDeletes() throws Exception {
		ActivityController<MyReportActivity> controller = report(signIn("xiaoming@example.com", "ming123"));
		MyReportActivity report = controller.get();
		GridView grid = (GridView) report.findViewById(R.id.uiir);
		// the add cell's popup: camera; the shot comes back as the camera screen's result
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		report.rootView.findViewById(R.id.camer).performClick();
		Intent toCamera = shadowOf(report).getNextStartedActivityForResult().intent;
		assertEquals(UseCameraActivity.class.getName(), toCamera.getComponent().getClassName());
		// Pausing the report matches it being covered while the camera screen runs.
		controller.pause();
		UseCameraActivity camera = open(UseCameraActivity.class, toCamera);
		Intent capture = shadowOf(camera).getNextStartedActivity();
		// Writes a 64x48 JPEG at the output path the camera screen passed in its capture intent,
		// so the returned shot has a file to read.
		File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", shot);
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
		assertTrue(camera.isFinishing());
		// The camera screen's result code and intent are handed to the report as the answer to its
		// startActivityForResult.
		shadowOf(report).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		controller.resume();
		// Two cells: the camera shot plus the add cell.
		waitFor(() -> grid.getAdapter().getCount() == 2);
		// tapping the photo previews it; deleting it there empties the grid
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		controller.pause();
		PhotoActivity photo = next(PhotoActivity.class);
		click(photo, R.id.btn_edit);
		// Confirming the delete finishes the preview. Back on the report, only the add cell is
		// left.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
		assertTrue(photo.isFinishing());
		controller.resume();
		waitFor(() -> grid.getAdapter().getCount() == 1);
	}

	@Test
	public void draftCanBeDiscarded() {
		ActivityMyCenter center = signIn("xiaoming@example.com", "ming123");
		leave(report(center).get(), "不要了", R.id.dialog_confirm_no);
		MyReportActivity report = report(center).get();
		assertEquals("", text(report, R.id.de));
		// nothing typed: back leaves at once
		Dialog before = ShadowDialog.getLatestDialog();
		click(report, R.id.action_back);
		assertTrue(report.isFinishing());
		assertSame(before, ShadowDialog.getLatestDialog());
	}

	@Test
	public void inputRules() {
		MyReportActivity report = report(signIn("xiaoming@example.com", "ming123")).get();
		EditText content = (EditText) report.findViewById(R.id.de);
		EditText phone = (EditText) report.findViewById(R.id.dt_reply);
		// The phone field starts filled with the signed-in account's number.
		assertEquals("13800000001", phone.getText().toString());
		click(report, R.id.bnfa);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		// The counter and limit fit a budget of 255 where each of these CJK characters counts two
		// and each ASCII letter one. 127×2+2=256 gives -1 and is refused, while 127×2+1=255 gives
		// 0.
		String words = new String(new char[127]).replace('\0', '爆');
		content.setText(words + "ab");
		assertEquals("还可以输入-1字", text(report, R.id.bt));
		click(report, R.id.bnfa);
		assertEquals("内容不能超过255个字", ShadowToast.getTextOfLatestToast());
		content.setText(words + "a");
		assertEquals("还可以输入0字", text(report, R.id.bt));
		// Seven digits are rejected as a phone number. An empty phone field is accepted, and the
		// post then succeeds.
		phone.setText("1380013");
		click(report, R.id.bnfa);
		assertEquals("请输入正确的11位手机号码", ShadowToast.getTextOfLatestToast());
		phone.setText("");
		click(report, R.id.bnfa);
		waitFor(() -> report.isFinishing());
		assertEquals("爆料成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void expiredSignInAsksToSignInAgain() {
		MyReportActivity report = report(signIn("xiaoming@example.com", "ming123")).get();
		// A stale server token makes the post fail with an ErrorDialog. The screen stays open
		// until that dialog is confirmed.
		server.set("users", "1", "token", "stale");
		((EditText) report.findViewById(R.id.de)).setText("有新情况");
		click(report, R.id.bnfa);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog);
		assertFalse(report.isFinishing());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		assertTrue(report.isFinishing());
	}
}
