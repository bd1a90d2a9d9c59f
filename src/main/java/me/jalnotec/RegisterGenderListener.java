/*
 * Maps the checked radio button to the registration gender code. The male button sets "1", any
 * other checked id sets "2", and the matching button is checked again.
 */
package me.jalnotec;

import android.widget.RadioGroup;

class RegisterGenderListener implements RadioGroup.OnCheckedChangeListener {

	final RegisterActivity activity;
	
	RegisterGenderListener(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		if(checkedId==R.id.rb_male){
			activity.gender="1";
			activity.maleButton.setChecked(true);
		}
		else{
			activity.gender="2";
			activity.femaleButton.setChecked(true);
		}
	}

}
