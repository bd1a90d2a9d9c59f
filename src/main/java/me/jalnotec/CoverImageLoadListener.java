/*
 * Image loading listener that starts the activity's entry animation once the cover image has
 * loaded. Start, failure and cancel callbacks do nothing, so a failed load never plays the
 * animation.
 */
package me.jalnotec;

import android.graphics.Bitmap;
import android.view.View;

class CoverImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener{

	final ActivityCoverDownload activity;
	
	CoverImageLoadListener(ActivityCoverDownload activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
		
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Runs for each completed load this listener is attached to; the loaded bitmap itself is
		// not used here.
		activity.playEntryAnimation();
		
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
		
	}

}
