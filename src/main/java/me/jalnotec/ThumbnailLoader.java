/*
 * Decodes one thumbnail on its own thread and caches it under the key. When a callback is set, it
 * posts a ThumbnailDisplayRunnable to the cache's handler to show the thumbnail. With fromFile
 * set, the local path is decoded first, with a sampled decode of the URL as the fallback.
 */
package me.jalnotec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

/**
 * 加载缩略图线程
 */
class ThumbnailLoader extends Thread {

	final BitmapCache cache;
	/**
	 * Package-visible so that ThumbnailDisplayRunnable can read the result.
	 */
	Bitmap bitmap;
	private final boolean fromFile;
	private final String key;
	private final String path;
	private final ImageDisplayCallback callback;
	private final String url;
	private final ImageView view;

	ThumbnailLoader(final BitmapCache bitmapCache, final boolean fromFile,
			final String path, final String url, final String key,
			final ImageDisplayCallback callback, final ImageView view) {
		this.cache = bitmapCache;
		this.fromFile = fromFile;
		this.path = path;
		this.url = url;
		this.key = key;
		this.callback = callback;
		this.view = view;
	}

	@Override
	public void run() {
		try {
			if (this.fromFile) {
				this.bitmap = BitmapFactory.decodeFile(this.path);
				if (this.bitmap == null) {
					this.bitmap = this.cache.decodeSampledBitmap(this.url);
				}
			} else {
				this.bitmap = this.cache.decodeSampledBitmap(this.url);
			}
		} catch (final Exception e) {
		}
		// Any decode failure or swallowed exception leaves bitmap null, so the default bitmap is
		// cached and shown instead.
		if (this.bitmap == null) {
			this.bitmap = TestPicActivity.defaultBitmap;
		}
		Log.e(this.cache.tag, "-------thumb------" + this.bitmap);
		this.cache.cacheBitmap(this.key, this.bitmap);
		if (this.callback != null) {
			this.cache.handler.post(new ThumbnailDisplayRunnable(this,
					this.callback, this.view, this.url));
		}
	}

}
