/*
 * Timer task that asks the input method manager to show the soft keyboard for the activity's phone
 * input field when it fires.
 */
package me.jalnotec;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class BindPhoneShowKeyboardTask extends TimerTask {

	final ActivityBindPhone activity;
	
	BindPhoneShowKeyboardTask(ActivityBindPhone activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) activity.phoneInput
				.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 requests the keyboard with no extra show options.
		inputManager.showSoftInput(activity.phoneInput, 0);
	}

}
