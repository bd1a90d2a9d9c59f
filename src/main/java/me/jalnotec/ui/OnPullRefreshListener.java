/*
 * Each callback comes after the view has switched to its loading state, so the receiver must end
 * it with the matching complete call.
 */
package me.jalnotec.ui;

/**
 * Told by a PullToRefreshBase when it is pulled down past its header (refresh) or up past its
 * footer (load more).
 */
public interface OnPullRefreshListener {

	void onPullDownToRefresh(PullToRefreshBase refreshView);

	void onPullUpToRefresh(PullToRefreshBase refreshView);
}
