/*
 * Footer tap for the activity feed: shows the loading text, then fetches the page the previous
 * response already advanced the pager to.
 */
package me.jalnotec.fragment;

import android.view.View;

class UserActivityLoadMoreListener implements android.view.View.OnClickListener {
	
	final UserActivityFragment fragment;

	UserActivityLoadMoreListener(UserActivityFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		fragment.footerText.setText("加载中...");
		fragment.fetchPage();
	}
}
