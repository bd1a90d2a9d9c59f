/*
 * Selects male. It sets gender to "1", saves the code in SettingsStore and the input field, and
 * marks only the male icon checked by setting the female icon to transparent.
 */
package me.jalnotec;

import android.view.View;

import me.jalnotec.app.SettingsStore;

class SelectMaleClickListener implements View.OnClickListener {

	final UpdateUserInfoActivity activity;
	
	SelectMaleClickListener(UpdateUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gender = "1";
		SettingsStore.setSex(activity, activity.gender);
		activity.inputEditText.setText(activity.gender);
		activity.maleIcon.setImageResource(R.drawable.male_checked);
		activity.femaleIcon.setImageResource(R.color.transparent);
	}

}
