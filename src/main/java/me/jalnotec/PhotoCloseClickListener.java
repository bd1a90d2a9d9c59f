/*
 * Click listener that closes the photo activity when its view is tapped.
 */
package me.jalnotec;

import android.view.View;

class PhotoCloseClickListener implements View.OnClickListener {

	final PhotoActivity activity;
	
	PhotoCloseClickListener(PhotoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
