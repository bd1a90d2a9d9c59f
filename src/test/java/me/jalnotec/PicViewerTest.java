package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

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

	private Intent urls(Class<?> viewer) {
		ArrayList<String> infos = new ArrayList<>(Arrays.asList(server.base() + "/img/a.jpg",
				server.base() + "/img/b.jpg", server.base() + "/img/c.jpg"));
		return new Intent(RuntimeEnvironment.getApplication(), viewer).putStringArrayListExtra("infos", infos);
	}

	/** Every page the pager holds shows its picture. */
	private static boolean shown(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (page.findViewById(R.id.progress).getVisibility() == View.VISIBLE
					|| !(page.findViewById(R.id.imageView1).getBackground() instanceof BitmapDrawable)) {
				return false;
			}
		}
		return pager.getChildCount() > 0;
	}

	/** The photo shows the 200x150 picture, not the 64x64 placeholder. */
	private static boolean picture(View photo) {
		Drawable d = ((ImageView) photo).getDrawable();
		return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 200;
	}

	@Test
	public void otherUsersAlbumPhotoOpensThePicViewerThatPagesAndSaves() {
		OtherUserInfoActivity user = open(OtherUserInfoActivity.class, new Intent().putExtra("uid", "1"));
		waitFor(() -> "2".equals(((TextView) user.findViewById(R.id.tv_photo_count)).getText().toString()));
		click(user, R.id.ll_photo);
		OtherCalleryActivity album = next(OtherCalleryActivity.class);
		GridView photos = (GridView) album.findViewById(R.id.gmkoc);
		waitFor(() -> photos.getChildCount() == 2);
		photos.performItemClick(photos.getChildAt(1), 1, 1); // the older photo, avatar-1.png
		ActivityPicViewer viewer = next(ActivityPicViewer.class);
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.vpPicViewer);
		TextView number = (TextView) viewer.findViewById(R.id.tvPageNumbers);
		assertEquals("1/2", number.getText().toString());
		waitFor(() -> shown(pager));
		pager.setCurrentItem(1);
		assertEquals("2/2", number.getText().toString());
		waitFor(() -> shown(pager));

		new File(AppConstants.coverDir).mkdirs(); // MainActivity makes it at start
		click(viewer, R.id.ivTitleBtnRightDownload);
		assertEquals("正在准备下载，请稍候！", ShadowToast.getTextOfLatestToast());
		waitFor(() -> "保存图片成功!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(new File(AppConstants.coverDir, "photo-2.jpg").length() > 0);
	}

	@Test
	public void imageShowAndBrowsePicturesPage() throws Exception {
		ImageShowActivity show = open(ImageShowActivity.class, urls(ImageShowActivity.class));
		ViewPager pager = (ViewPager) show.findViewById(R.id.view_pager_obj);
		TextView number = (TextView) show.findViewById(R.id.tv_num_obj);
		assertEquals("1/3", number.getText().toString());
		waitFor(() -> shown(pager));
		pager.setCurrentItem(2);
		assertEquals("3/3", number.getText().toString());
		waitFor(() -> shown(pager));

		AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
		ArrayList<ImageInfo> album = new ArrayList<>();
		for (String name : new String[] {"x.png", "y.png"}) {
			ImageInfo image = new ImageInfo();
			image.imagePath = new File(app.getCacheDir(), name).getPath();
			ImageIO.write(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "png", new File(image.imagePath));
			album.add(image);
		}
		ImageGridActivity picker = open(ImageGridActivity.class, new Intent().putExtra("imagelist", album));
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		BrowsePicActivity browse = next(BrowsePicActivity.class);
		ViewPager photos = (ViewPager) browse.findViewById(R.id.view_pager);
		assertEquals(1, photos.getCurrentItem());
		waitFor(() -> photos.getChildCount() == 2 && picture(photos.getChildAt(0)) && picture(photos.getChildAt(1)));
	}
}
