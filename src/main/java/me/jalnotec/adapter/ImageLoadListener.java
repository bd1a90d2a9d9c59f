package me.jalnotec.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import me.jalnotec.view.imageshow.TouchImageView;

/**
 * 图片下载监听
 */
class ImageLoadListener implements ImageLoadingListener {
	final ImagePagerAdapter adapter;

	// The views of the page being loaded: the adapter's fields move on to each page it makes next.
	private final ProgressBar progress;
	private final TextView pageNumber;
	private final TouchImageView image;
	private final TextView errorText;

	ImageLoadListener(ImagePagerAdapter adapter) {
		this.adapter = adapter;
		progress = adapter.progress;
		pageNumber = adapter.pageNumber;
		image = adapter.image;
		errorText = adapter.errorText;
	}

	/**
	 * Shows progress, page number and image; hides the error text.
	 */
	@Override
	public void onLoadingStarted(String arg0, View arg1) {
		progress.setVisibility(View.VISIBLE);
		pageNumber.setVisibility(View.VISIBLE);
		image.setVisibility(View.VISIBLE);
		errorText.setVisibility(View.GONE);
	}

	/**
	 * Draws the bitmap as the view's background. setBackground needs API 16, hence the lint
	 * suppression.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		progress.setVisibility(View.GONE);
		pageNumber.setVisibility(View.GONE);
		image.setVisibility(View.VISIBLE);
		errorText.setVisibility(View.GONE);
		image.setBackground(new BitmapDrawable(arg2));
	}

	/**
	 * Shows the error text while keeping the image visible.
	 */
	@Override
	public void onLoadingFailed(String arg0, View arg1, com.nostra13.universalimageloader.core.assist.FailReason arg2) {
		progress.setVisibility(View.GONE);
		pageNumber.setVisibility(View.GONE);
		image.setVisibility(View.VISIBLE);
		errorText.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the image and shows only the error text.
	 */
	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
		progress.setVisibility(View.GONE);
		pageNumber.setVisibility(View.GONE);
		image.setVisibility(View.GONE);
		errorText.setVisibility(View.VISIBLE);
	}
}
