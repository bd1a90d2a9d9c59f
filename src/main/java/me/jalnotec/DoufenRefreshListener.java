/*
 * Pull-to-refresh listener that reloads a DoufenActivty list from the start: it shows the loading
 * view, sets pageCurrent back to 1, empties items, then calls loadFollowedList.
 */
package me.jalnotec;

import android.view.View;

import me.jalnotec.ui.PullToRefreshBase;
import me.jalnotec.ui.PullToRefreshListener;

class DoufenRefreshListener implements PullToRefreshListener {
    final DoufenActivty activity;

    DoufenRefreshListener(DoufenActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase v) {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.pageCurrent = 1;
        activity.items.clear();
        activity.loadFollowedList();
    }

    /**
     * A pull-up requests nothing from this listener.
     */
    @Override
    public void onLoadMore(PullToRefreshBase v) {
    }
}
