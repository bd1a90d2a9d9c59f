/*
 * Pull-to-refresh listener that reloads the GuanzhuActivty follow list from the start: it shows
 * the loading view, sets currentPage back to 1, empties userList, then calls loadFollowList.
 */
package me.jalnotec;

import android.view.View;

import me.jalnotec.ui.PullToRefreshBase;
import me.jalnotec.ui.PullToRefreshListener;

class GuanzhuRefreshListener implements PullToRefreshListener {
    final GuanzhuActivty activity;

    GuanzhuRefreshListener(GuanzhuActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase view) {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.currentPage = 1;
        activity.userList.clear();
        activity.loadFollowList();
    }

    /**
     * A pull-up requests nothing from this listener.
     */
    @Override
    public void onLoadMore(PullToRefreshBase view) {
    }
}
