/*
 * Connects the pull-to-refresh list of SearchFriendsActivity to its search: load-more reruns
 * searchUsers with the box's current text, and pull-down does nothing.
 */
package me.jalnotec;

import me.jalnotec.ui.PullToRefreshBase;
import me.jalnotec.ui.PullToRefreshListener;

/**
 * Load-more for SearchFriendsActivity: asks for the next page of the current text. Pulling down
 * is disabled there.
 */
class SearchFriendsRefreshListener implements PullToRefreshListener {

	final SearchFriendsActivity activity;

	SearchFriendsRefreshListener(SearchFriendsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onLoadMore(PullToRefreshBase refreshView) {
		// The text is read anew on each load, so editing the box between pages sends the new text.
		activity.searchUsers(activity.searchEdit.getEditableText().toString());
	}

}
