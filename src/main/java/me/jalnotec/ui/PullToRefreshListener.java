/*
 * Callers implement only the short names, and the default methods forward the base interface's
 * calls to them. Overriding a default method stops that forwarding for its callback.
 */
package me.jalnotec.ui;

/**
 * The same two callbacks under the names onRefresh (pulled down) and onLoadMore (pulled up).
 */
public interface PullToRefreshListener extends OnPullRefreshListener {

	void onRefresh(PullToRefreshBase refreshView);

	void onLoadMore(PullToRefreshBase refreshView);

	@Override
	default void onPullDownToRefresh(PullToRefreshBase refreshView) {
		onRefresh(refreshView);
	}

	@Override
	default void onPullUpToRefresh(PullToRefreshBase refreshView) {
		onLoadMore(refreshView);
	}
}
