/*
 * Opens ComendFriendsActivity, the recommended friends screen, when this page's friends button is
 * clicked.
 */
package me.jalnotec;

import android.view.View;

/**
 * 逗粉 - 逗友按钮点击
 */
class DoufenFriendsClickListener implements View.OnClickListener {

	final DoufenActivty activity;

	DoufenFriendsClickListener(final DoufenActivty doufenActivty) {
		this.activity = doufenActivty;
	}

	@Override
	public void onClick(final View v) {
		this.activity.openActivity(ComendFriendsActivity.class);
	}

}
