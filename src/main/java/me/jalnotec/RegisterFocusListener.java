/*
 * Focus listener for the registration screen whose handler ignores every focus change.
 */
package me.jalnotec;

import android.view.View;

class RegisterFocusListener implements View.OnFocusChangeListener {

	final RegisterActivity activity;
	
	RegisterFocusListener(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
	}
	
}
