/*
 * Decodes image files into downsampled bitmaps and shows them in ImageViews, backed by a map of
 * soft references keyed by path. showImage picks a key, serves a still-live cached bitmap at once,
 * and otherwise clears the view and starts a ThumbnailLoader thread. cacheBitmap fills the map.
 */
package me.jalnotec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

import me.jalnotec.base.BaseActivity;

public class BitmapCache extends BaseActivity {
	public Handler handler = new Handler();
	public final String tag = getClass().getSimpleName();
	private HashMap softCache = new HashMap();

	/**
	 * Opens the file twice: a bounds-only pass fills outWidth/outHeight without allocating pixels,
	 * then a real decode uses a power-of-two inSampleSize. Example: 1000x600 needs scale 2
	 * (1000>>2=250, 600>>2=150), so inSampleSize is 4.
	 */
	public Bitmap decodeSampledBitmap(String path) throws IOException {
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(
				new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bis, null, options);
		bis.close();
		// halve the size until both sides fit into 256 pixels
		int scale = 0;
		while ((options.outWidth >> scale > 256)
				|| (options.outHeight >> scale > 256)) {
			scale++;
		}

		bis = new BufferedInputStream(new FileInputStream(
				new File(path)));
		options.inSampleSize = (int) Math.pow(2.0D, scale);
		options.inJustDecodeBounds = false;
		Bitmap bm = BitmapFactory.decodeStream(bis, null, options);
		bis.close();
		return bm;
	}

	/**
	 * A non-empty uri wins as key and keeps custom true; with only alert set, alert is the key and
	 * custom becomes false. A cached entry whose bitmap was reclaimed falls through to a reload.
	 */
	public void showImage(ImageView view, String uri, String alert,
			ImageDisplayCallback callback) {
		if ((TextUtils.isEmpty(uri)) && (TextUtils.isEmpty(alert))) {
			Log.e(this.tag, "no paths pass in");
			return;
		}
		String key;
		boolean custom = true;
		if (!TextUtils.isEmpty(uri)) {
			key = uri;
		} else {
			if (TextUtils.isEmpty(alert)) {
				return;
			}
			key = alert;
			custom = false;
		}
		if (this.softCache.containsKey(key)) {
			Bitmap bitmap = (Bitmap) ((SoftReference) this.softCache.get(key))
					.get();
			if (bitmap != null) {
				if (callback != null) {
					callback.display(view, bitmap, alert);
				}
				view.setImageBitmap(bitmap);
				Log.d(this.tag, "hit cache");
				return;
			}
		}

		Thread thread = new ThumbnailLoader(this, custom, uri, alert, key,
				callback, view);
		// Cleared so the view doesn't keep a previous image while the thread loads.
		view.setImageBitmap(null);
		thread.start();
	}

	/**
	 * Empty keys and null bitmaps are ignored; an existing key is replaced.
	 */
	public void cacheBitmap(String key, Bitmap bitmap) {
		if ((!TextUtils.isEmpty(key)) && (bitmap != null))
			this.softCache.put(key, new SoftReference(bitmap));
	}
}
