/*
 * Password focus listener for the registration screen whose handler ignores every focus change.
 */
package me.jalnotec;

import android.view.View;

class RegisterPasswordFocusListener implements View.OnFocusChangeListener {

	final RegisterActivity activity;
	
	RegisterPasswordFocusListener(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
	}
	
}
