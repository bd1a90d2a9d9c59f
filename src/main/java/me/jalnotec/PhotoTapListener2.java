/*
 * On each tap on the photo, toggles the photo screen's bottom bar: it hides the bar when
 * barVisible is true and shows it otherwise.
 */
package me.jalnotec;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener2 implements PhotoViewAttacher.OnPhotoTapListener {

	
	
	final PhotoActivity activity;
	
	PhotoTapListener2(PhotoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		if(activity.barVisible){
			activity.hideBottomBar();
		}
		else{
			activity.showBottomBar();
		}
	}

}
