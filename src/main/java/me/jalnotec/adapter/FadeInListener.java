package me.jalnotec.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInListener extends SimpleImageLoadingListener {

	/**
	 * Static and synchronized, so URIs recorded by any instance count for all instances.
	 */
	static final List displayedUrls = Collections.synchronizedList(new LinkedList());

	/**
	 * A null bitmap does nothing, and the view must be an ImageView. Only the first load of each
	 * URI calls FadeInBitmapDisplayer.animate with 500.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedUrls.contains(imageUri);
			if (firstDisplay) {
				com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
				displayedUrls.add(imageUri);
			}
		}
	}
}
