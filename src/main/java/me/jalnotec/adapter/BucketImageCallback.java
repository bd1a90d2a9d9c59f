/*
 * Puts a loaded bitmap into a bucket row's ImageView only when the given path still equals the
 * view's tag; otherwise it logs and drops the bitmap, so a recycled row never shows another
 * folder's thumbnail.
 */
package me.jalnotec.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import me.jalnotec.ImageDisplayCallback;

/**
 * 图片相册目录 image tasks 回调
 */
class BucketImageCallback implements ImageDisplayCallback {
	/**
	 * Used only for its log tag.
	 */
	final BucketAdapter adapter;

	BucketImageCallback(BucketAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void display(ImageView image, Bitmap bitmap, Object... params) {
		// A null view or bitmap is logged and ignored.
		if (image == null || bitmap == null) {
			Log.e(adapter.tag, "callback, bmp null");
			return;
		}

		// params[0] must be a String path.
		String path = (String) params[0];
		if (path != null && path.equals(image.getTag())) {
			image.setImageBitmap(bitmap);
		} else {
			Log.e(adapter.tag, "callback, bmp not match");
		}
	}
}
