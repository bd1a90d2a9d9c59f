/*
 * Connects UserSearchFragment's pull-to-refresh list to its loader.
 */
package me.jalnotec.fragment;

import me.jalnotec.ui.PullToRefreshBase;
import me.jalnotec.ui.PullToRefreshListener;

class SearchRefreshListener implements PullToRefreshListener {
	final UserSearchFragment fragment;

	SearchRefreshListener(UserSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// Pulling down does not reload anything; it only ends both refresh indicators.
		this.fragment.refreshList.onPullDownRefreshComplete();
		this.fragment.refreshList.onPullUpRefreshComplete();
	}

	@Override
	public void onLoadMore(PullToRefreshBase refreshView) {
		// Requests the current page for the fragment's gender; page only advances in onResponse.
		this.fragment.loadUsers(this.fragment.gender);
	}
}
