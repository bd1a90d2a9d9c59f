/*
 * Leaves the tutorial for the main screen: MainActivity starts with the "no_ad" extra set to
 * false, and the tutorial finishes so that back does not return to it.
 */
package me.jalnotec;

import android.content.Intent;
import android.view.View;

/**
 * 新手教程页 - 进入主页
 */
class TeachPageEnterClickListener implements View.OnClickListener {

	final ActivityTeachPage activity;

	TeachPageEnterClickListener(final ActivityTeachPage activityTeachPage) {
		this.activity = activityTeachPage;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(this.activity, MainActivity.class);
		intent.putExtra("no_ad", false);
		this.activity.startActivity(intent);
		this.activity.finish();
	}

}
