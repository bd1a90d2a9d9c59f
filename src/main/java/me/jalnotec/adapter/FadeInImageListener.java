/*
 * Fades an image in over 500 ms the first time a given URI finishes loading with a bitmap, and
 * later loads of that URI show with no animation. The record of shown URIs is a static
 * synchronized list that every instance shares and that only grows.
 */
package me.jalnotec.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener  extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	 	static final List loadedImageUrls = Collections.synchronizedList(new LinkedList());
	    
	    @Override
	    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	        if (loadedImage != null) {
	            ImageView imageView = (ImageView) view;
	            boolean firstDisplay = !loadedImageUrls.contains(imageUri);
	            if (firstDisplay) {
	                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
	                loadedImageUrls.add(imageUri);
	            }
	        }
	    }
}
