/*
 * Click listener that closes the TestPicActivity.
 */
package me.jalnotec;

import android.view.View;

class TestPicCloseClickListener implements View.OnClickListener {

	final TestPicActivity activity;
	
	TestPicCloseClickListener(TestPicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
