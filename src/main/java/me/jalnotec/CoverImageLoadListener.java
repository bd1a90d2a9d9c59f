package me.jalnotec;

import android.graphics.Bitmap;
import android.view.View;

class CoverImageLoadListener implements com.a.a.b.f.a_2{

	final ActivityCoverDownload activity;
	
	CoverImageLoadListener(ActivityCoverDownload activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(String imageUri, View view) {
		
		
	}

	@Override
	public void a(String imageUri, View view,
			com.a.a.b.a.b_2 failReason) {
		
		
	}

	/**
	 * Only this callback, with the loaded Bitmap, acts: the entry animation starts once the cover
	 * has loaded.
	 */
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		activity.playEntryAnimation();
		
	}

	@Override
	public void b(String imageUri, View view) {
		
		
	}

}
