/*
 * Closes the picture viewer by finishing the activity it was given whenever its close button is
 * clicked.
 */
package me.jalnotec;

import android.view.View;

/**
 * 图片查看器 - 关闭按钮
 */
class BrowsePicCloseListener implements View.OnClickListener {

	final BrowsePicActivity activity;

	BrowsePicCloseListener(final BrowsePicActivity browsePicActivity) {
		this.activity = browsePicActivity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.finish();
	}

}
