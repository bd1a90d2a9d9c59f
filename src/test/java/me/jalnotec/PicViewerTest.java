/*
 * Robolectric tests of the three picture viewers and how each is reached. One opens from another
 * user's album and pages and saves the current picture. One opens from a player grid, and retrying
 * a failed page reloads only that page. One opens from the local photo picker's preview strip at
 * the photo that was touched. shown() counts a pager as ready only when every attached page has
 * hidden its progress view and holds a bitmap. picture() tells a loaded 200-pixel-wide image apart
 * from the placeholder.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import me.jalnotec.app.AppApplication;
import me.jalnotec.app.AppConstants;
import me.jalnotec.item.ImageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PicViewerTest extends AppRunner {

	/** Every page the pager holds shows its picture. */
	private static boolean shown(ViewPager pager) {
		// Only the pages the pager has attached are checked. Pages that are not attached are not
		// looked at.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (page.findViewById(R.id.progress).getVisibility() == View.VISIBLE
					|| !(page.findViewById(R.id.imageView1).getBackground() instanceof BitmapDrawable)) {
				return false;
			}
		}
		// With no pages attached the method returns false, so a wait cannot pass before the
		// adapter has filled the pager.
		return pager.getChildCount() > 0;
	}

	/** The photo shows the 200x150 picture, not the 64x64 placeholder. */
	private static boolean picture(View photo) {
		Drawable d = ((ImageView) photo).getDrawable();
		// Only the width is compared: the 200x150 test images are the only ones 200 wide.
		return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 200;
	}

	@Test
	public void otherUsersAlbumPhotoOpensThePicViewerThatPagesAndSaves() {
		OtherUserInfoActivity user = open(OtherUserInfoActivity.class, new Intent().putExtra("uid", "1"));
		// The photo count reading "2" shows that the profile has loaded before the album is
		// opened.
		waitFor(() -> "2".equals(((TextView) user.findViewById(R.id.tv_photo_count)).getText().toString()));
		click(user, R.id.ll_photo);
		OtherCalleryActivity album = next(OtherCalleryActivity.class);
		GridView photos = (GridView) album.findViewById(R.id.gmkoc);
		waitFor(() -> photos.getChildCount() == 2);
		photos.performItemClick(photos.getChildAt(1), 1, 1); // the older photo, avatar-1.png
		ActivityPicViewer viewer = next(ActivityPicViewer.class);
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.vpPicViewer);
		TextView number = (TextView) viewer.findViewById(R.id.tvPageNumbers);
		// Tapping the grid's second cell opens the viewer on its first page, and the counter reads
		// "1/2".
		assertEquals("1/2", number.getText().toString());
		waitFor(() -> shown(pager));
		pager.setCurrentItem(1);
		// The counter follows setCurrentItem at once, without any wait.
		assertEquals("2/2", number.getText().toString());
		waitFor(() -> shown(pager));

		new File(AppConstants.coverDir).mkdirs(); // MainActivity makes it at start
		// The first toast appears right away, and the success toast only after the save finishes
		// in the background. The saved file takes the current page's picture name, photo-2.jpg.
		click(viewer, R.id.ivTitleBtnRightDownload);
		assertEquals("正在准备下载，请稍候！", ShadowToast.getTextOfLatestToast());
		waitFor(() -> "保存图片成功!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(new File(AppConstants.coverDir, "photo-2.jpg").length() > 0);
	}

	@Test
	public void playerPictureAndPickerPhotoOpenTheirViewers() throws Exception {
		// The "tittle" and "type" extras are the keys the screen reads, as they stand.
		ActivityGameStar experts = open(ActivityGameStar.class, new Intent().putExtra("tittle", "游戏达人").putExtra("type", "1"));
		GridView stars = (GridView) experts.findViewById(R.id.grid_top);
		waitFor(() -> stars.getChildCount() == 2);
		stars.performItemClick(stars.getChildAt(1), 1, 1);
		ImageShowActivity show = next(ImageShowActivity.class);
		ViewPager pager = (ViewPager) show.findViewById(R.id.view_pager_obj);
		TextView number = (TextView) show.findViewById(R.id.tv_num_obj);
		assertEquals("1/2", number.getText().toString());
		waitFor(() -> shown(pager));
		pager.setCurrentItem(1);
		assertEquals("2/2", number.getText().toString());
		waitFor(() -> shown(pager));

		// a picture that fails offers retry, which reloads into its own page, not the page made last
		ImageShowActivity broken = open(ImageShowActivity.class, new Intent().putStringArrayListExtra("infos",
				new ArrayList<>(java.util.List.of(server.base() + "/img/none", server.base() + "/img/avatar-2.png"))));
		ViewPager two = (ViewPager) broken.findViewById(R.id.view_pager_obj);
		waitFor(() -> two.getChildCount() == 2 && two.getChildAt(0).findViewById(R.id.error_txt).isShown()
				&& two.getChildAt(1).findViewById(R.id.imageView1).getBackground() instanceof BitmapDrawable);
		View error = two.getChildAt(0).findViewById(R.id.error_txt);
		// A tap hides the error view at once while the retry runs. Once the retry fails again,
		// page 0 shows its error again and page 1 keeps its error view GONE, which shows the retry
		// went to the page that was tapped.
		error.performClick();
		assertEquals(View.GONE, error.getVisibility());
		waitFor(() -> error.isShown());
		assertEquals(View.GONE, two.getChildAt(1).findViewById(R.id.error_txt).getVisibility());

		AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
		ArrayList<ImageInfo> album = new ArrayList<>();
		// Writes two 200x150 PNG files into the cache directory as the picker's album, so
		// picture() can tell them from the 64x64 placeholder.
		for (String name : new String[] {"x.png", "y.png"}) {
			ImageInfo image = new ImageInfo();
			image.imagePath = new File(app.getCacheDir(), name).getPath();
			ImageIO.write(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "png", new File(image.imagePath));
			album.add(image);
		}
		ImageGridActivity picker = open(ImageGridActivity.class, new Intent().putExtra("imagelist", album));
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		// a finger on the second photo's 预览 strip
		View cell = grid.getChildAt(1);
		// Halfway across the second cell and 5 pixels above its bottom edge, which lands on the
		// preview strip rather than the cell's main area.
		float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getBottom() - 5;
		// Raw down and up events go through the grid's touch handling, which a performItemClick
		// call would skip.
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
		// Advances the main looper 500 ms so that click handling scheduled for later runs before
		// the next screen is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		BrowsePicActivity browse = next(BrowsePicActivity.class);
		ViewPager photos = (ViewPager) browse.findViewById(R.id.view_pager);
		// The browser opens at index 1, the photo that was touched.
		assertEquals(1, photos.getCurrentItem());
		waitFor(() -> photos.getChildCount() == 2 && picture(photos.getChildAt(0)) && picture(photos.getChildAt(1)));
		photos.setCurrentItem(0);
		// Paging back to 0 also updates the activity's pageIndex.
		assertEquals(0, browse.pageIndex);
	}
}
