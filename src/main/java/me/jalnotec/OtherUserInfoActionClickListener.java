/*
 * On click, stores "1" as the other-center setting in SettingsStore and hides the header image.
 */
package me.jalnotec;

import android.view.View;

import me.jalnotec.app.SettingsStore;

class OtherUserInfoActionClickListener implements View.OnClickListener {

	final OtherUserInfoActivity activity;
	
	OtherUserInfoActionClickListener(OtherUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SettingsStore.setOtherCenter(activity, "1");
		activity.headerImage.setVisibility(View.GONE);
	}

}
