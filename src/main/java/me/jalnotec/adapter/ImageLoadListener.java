/*
 * Switches the views of one image page among loading, shown, failed and cancelled states as
 * Universal Image Loader reports on a request. The constructor copies the adapter's current view
 * fields, so the listener must be made right after those fields point at the page being loaded;
 * ImagePagerAdapter.loadImage and RetryClickListener keep that order. A loaded bitmap becomes the
 * TouchImageView's background, not its image drawable.
 */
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
	/**
	 * Read only in the constructor to copy the page views.
	 */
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

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progress.setVisibility(View.VISIBLE);
		pageNumber.setVisibility(View.VISIBLE);
		image.setVisibility(View.VISIBLE);
		errorText.setVisibility(View.GONE);
	}

	/**
	 * View.setBackground needs API 16, hence the NewApi suppression.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progress.setVisibility(View.GONE);
		pageNumber.setVisibility(View.GONE);
		image.setVisibility(View.VISIBLE);
		errorText.setVisibility(View.GONE);
		image.setBackground(new BitmapDrawable(loadedImage));
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		// On failure the error text is shown; ImagePagerAdapter gave it a retry click listener.
		progress.setVisibility(View.GONE);
		pageNumber.setVisibility(View.GONE);
		image.setVisibility(View.VISIBLE);
		errorText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		// Unlike a failure, a cancelled load also hides the image view.
		progress.setVisibility(View.GONE);
		pageNumber.setVisibility(View.GONE);
		image.setVisibility(View.GONE);
		errorText.setVisibility(View.VISIBLE);
	}
}
