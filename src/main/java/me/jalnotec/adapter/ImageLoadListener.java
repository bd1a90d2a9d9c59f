package me.jalnotec.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片下载监听
 */
class ImageLoadListener implements ImageLoadingListener {
	final ImagePagerAdapter adapter;

	ImageLoadListener(ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Shows progress, page number and image; hides the error text.
	 */
	@Override
	public void onLoadingStarted(String arg0, View arg1) {
		adapter.progress.setVisibility(View.VISIBLE);
		adapter.pageNumber.setVisibility(View.VISIBLE);
		adapter.image.setVisibility(View.VISIBLE);
		adapter.errorText.setVisibility(View.GONE);
	}

	/**
	 * Draws the bitmap as the view's background. setBackground needs API 16, hence the lint
	 * suppression.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		adapter.progress.setVisibility(View.GONE);
		adapter.pageNumber.setVisibility(View.GONE);
		adapter.image.setVisibility(View.VISIBLE);
		adapter.errorText.setVisibility(View.GONE);
		adapter.image.setBackground(new BitmapDrawable(arg2));
	}

	/**
	 * Shows the error text while keeping the image visible.
	 */
	@Override
	public void onLoadingFailed(String arg0, View arg1, com.nostra13.universalimageloader.core.assist.FailReason arg2) {
		adapter.progress.setVisibility(View.GONE);
		adapter.pageNumber.setVisibility(View.GONE);
		adapter.image.setVisibility(View.VISIBLE);
		adapter.errorText.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the image and shows only the error text.
	 */
	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
		adapter.progress.setVisibility(View.GONE);
		adapter.pageNumber.setVisibility(View.GONE);
		adapter.image.setVisibility(View.GONE);
		adapter.errorText.setVisibility(View.VISIBLE);
	}
}
