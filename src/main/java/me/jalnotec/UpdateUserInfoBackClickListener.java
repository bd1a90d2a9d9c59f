/*
 * Click listener that runs the activity's back handling, the same as pressing back.
 */
package me.jalnotec;

import android.view.View;

class UpdateUserInfoBackClickListener implements View.OnClickListener {

	final UpdateUserInfoActivity activity;
	
	UpdateUserInfoBackClickListener(UpdateUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
