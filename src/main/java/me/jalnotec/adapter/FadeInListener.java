package me.jalnotec.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.f.c;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInListener extends c {

	/**
	 * Static and synchronized, so URIs recorded by any instance count for all instances.
	 */
	static final List displayedUrls = Collections.synchronizedList(new LinkedList());

	/**
	 * A null bitmap does nothing, and the view must be an ImageView. Only the first load of each
	 * URI calls b_2.a with 500.
	 */
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedUrls.contains(imageUri);
			if (firstDisplay) {
				com.a.a.b.c.b_2.a(imageView, 500);
				displayedUrls.add(imageUri);
			}
		}
	}
}
