/*
 * Selects female. It sets gender to "2", writes that code into the input field and SettingsStore,
 * and swaps the icons so only the female icon shows as checked.
 */
package me.jalnotec;

import android.view.View;

import me.jalnotec.app.SettingsStore;

class SelectFemaleClickListener implements View.OnClickListener {

	final UpdateUserInfoActivity activity;
	
	SelectFemaleClickListener(UpdateUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gender = "2";
		activity.inputEditText.setText(activity.gender);
		SettingsStore.setSex(activity, activity.gender);
		activity.maleIcon.setImageResource(R.color.transparent);
		activity.femaleIcon.setImageResource(R.drawable.female_checked);
	}

}
