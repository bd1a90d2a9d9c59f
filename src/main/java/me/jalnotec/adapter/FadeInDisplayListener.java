/*
 * Image-loading callback that fades an ImageView in over 500 ms once its bitmap arrives, but only
 * for a uri not yet in a shared static list. Later loads of the same uri, in any view, show
 * without animation.
 */
package me.jalnotec.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

// Fades an image in only the first time its uri is displayed
class FadeInDisplayListener extends SimpleImageLoadingListener {
	/**
	 * Shared by every instance and wrapped for concurrent callbacks. Entries are only ever added
	 * here, so the list grows by one per distinct uri. Each contains check scans it end to end.
	 */
	static final List displayedImageUris = Collections
			.synchronizedList(new LinkedList());

	@Override
	public void onLoadingComplete(String uri, View view, Bitmap loadedBitmap) {
		// A null bitmap skips both the fade and the record, so a later successful load of that uri
		// still fades in.
		if (loadedBitmap != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedImageUris.contains(uri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImageUris.add(uri);
			}
		}
	}
}
