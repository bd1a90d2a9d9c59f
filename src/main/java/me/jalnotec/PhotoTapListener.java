/*
 * Toggles the picture viewer's bottom bar on every photo tap: it is hidden when barVisible is true
 * and shown otherwise. The tap coordinates are unused.
 */
package me.jalnotec;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

/**
 * 图片查看器 - 图片大图页面点击监听
 */
class PhotoTapListener implements OnPhotoTapListener {

	final BrowsePicActivity activity;

	PhotoTapListener(final BrowsePicActivity browsePicActivity) {
		this.activity = browsePicActivity;
	}

	@Override
	public void onPhotoTap(final View view, final float x, final float y) {
		if (this.activity.barVisible) {
			this.activity.hideBottomBar();
		} else {
			this.activity.showBottomBar();
		}
	}

}
