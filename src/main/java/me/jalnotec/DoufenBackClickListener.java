/*
 * Makes this page's back button act like the system back key by calling onBackPressed on its
 * activity.
 */
package me.jalnotec;

import android.view.View;

/**
 * 逗粉 - 后退按钮点击
 */
class DoufenBackClickListener implements View.OnClickListener {

	final DoufenActivty activity;

	DoufenBackClickListener(final DoufenActivty doufenActivty) {
		this.activity = doufenActivty;
	}

	@Override
	public void onClick(final View v) {
		this.activity.onBackPressed();
	}

}
