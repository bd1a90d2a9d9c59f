/*
 * Connects the search list's pull-to-refresh to searching. Pulling down clears the results and
 * searches again from page 1. Pulling up calls search with the paging state left as is, or closes
 * the pull-up state with a toast when there is no network.
 */
package me.jalnotec;

import me.jalnotec.ui.PullToRefreshBase;
import me.jalnotec.ui.PullToRefreshListener;
import me.jalnotec.util.ImageUtils;

/**
 * 刷新监听器
 */
class SearchRefreshListener implements PullToRefreshListener {

	final ActivitySearch activity;

	SearchRefreshListener(final ActivitySearch activitySearch) {
		this.activity = activitySearch;
	}

	@Override
	public void onRefresh(final PullToRefreshBase refreshView) {
		this.activity.results.clear();
		this.activity.pageCurrent = 1;
		this.activity.search();
	}

	@Override
	public void onLoadMore(final PullToRefreshBase refreshView) {
		if (ImageUtils.isNetworkAvailable(this.activity)) {
			this.activity.search();
		} else {
			this.activity.refreshListView.onPullUpRefreshComplete();
			this.activity.showToast(R.string.install_www);
		}
	}

}
