/*
 * Click listener that shows the photo activity's delete dialog when tapped.
 */
package me.jalnotec;

import android.view.View;

class PhotoMenuClickListener implements View.OnClickListener {

	final PhotoActivity activity;
	
	PhotoMenuClickListener(PhotoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.delDialog.show();
	}

}
