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
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import me.jalnotec.view.ErrorDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RevealTest extends AppRunner {

	/** Opens the reveal screen from the user centre's "report" tab. */
	private static ActivityController<MyReportActivity> report(ActivityMyCenter center) {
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

	@Test
	public void postDraftWithTwoPhotos() throws Exception {
		// a mounted card with an album of three pictures in the media store
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MatrixCursor rows = new MatrixCursor(new String[] { Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.DATA });
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		dir.mkdirs();
		for (String name : new String[] { "a", "b", "c" }) {
			File file = new File(dir, name + ".jpg");
			ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
			rows.addRow(new Object[] { "7", "Camera", file.getPath() });
		}
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			public boolean onCreate() { return true; }
			public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
			public String getType(Uri u) { return null; }
			public Uri insert(Uri u, ContentValues v) { return null; }
			public int delete(Uri u, String s, String[] a) { return 0; }
			public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
		});
		ActivityMyCenter center = signIn("xiaoming@example.com", "ming123");
		leave(report(center).get(), "路口积水 water", R.id.dialog_confirm_yes);

		// the draft comes back; two photos are picked from the album
		ActivityController<MyReportActivity> controller = report(center);
		MyReportActivity report = controller.get();
		assertEquals("路口积水 water", text(report, R.id.de));
		GridView grid = (GridView) report.findViewById(R.id.uiir);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		report.rootView.findViewById(R.id.pic).performClick();
		controller.pause().stop();
		TestPicActivity albums = next(TestPicActivity.class);
		GridView buckets = (GridView) albums.findViewById(R.id.grid);
		buckets.performItemClick(buckets.getChildAt(0), 0, 0);
		ImageGridActivity picker = next(ImageGridActivity.class);
		GridView images = (GridView) picker.findViewById(R.id.gridview);
		images.getChildAt(0).findViewById(R.id.image).performClick();
		images.getChildAt(2).findViewById(R.id.image).performClick();
		assertEquals("完成(2)", ((TextView) picker.findViewById(R.id.bt_done)).getText().toString());
		click(picker, R.id.bt_done);
		controller.restart().resume();
		waitFor(() -> grid.getAdapter().getCount() == 3);

		click(report, R.id.bnfa);
		waitFor(() -> report.isFinishing());
		assertEquals("爆料成功", ShadowToast.getTextOfLatestToast());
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
			assertEquals(3, new String(in.readAllBytes(), "UTF-8").split("<img").length);
		}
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
		controller.pause();
		UseCameraActivity camera = open(UseCameraActivity.class, toCamera);
		Intent capture = shadowOf(camera).getNextStartedActivity();
		File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", shot);
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
		assertTrue(camera.isFinishing());
		shadowOf(report).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		controller.resume();
		waitFor(() -> grid.getAdapter().getCount() == 2);
		// tapping the photo previews it; deleting it there empties the grid
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		controller.pause();
		PhotoActivity photo = next(PhotoActivity.class);
		click(photo, R.id.btn_edit);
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
		assertEquals("13800000001", phone.getText().toString());
		click(report, R.id.bnfa);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		String words = new String(new char[127]).replace('\0', '爆');
		content.setText(words + "ab");
		assertEquals("还可以输入-1字", text(report, R.id.bt));
		click(report, R.id.bnfa);
		assertEquals("内容不能超过255个字", ShadowToast.getTextOfLatestToast());
		content.setText(words + "a");
		assertEquals("还可以输入0字", text(report, R.id.bt));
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
		server.set("users", "1", "token", "stale");
		((EditText) report.findViewById(R.id.de)).setText("有新情况");
		click(report, R.id.bnfa);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog);
		assertFalse(report.isFinishing());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		assertTrue(report.isFinishing());
	}
}
