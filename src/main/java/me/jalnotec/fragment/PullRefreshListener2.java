/*
 * Connects pull gestures on the news list to the fragment's loading. Pulling down reloads the
 * channel, and pulling up fetches more news for the current channel.
 */
package me.jalnotec.fragment;

import me.jalnotec.ui.PullToRefreshBase;
import me.jalnotec.ui.OnPullRefreshListener;

class PullRefreshListener2 implements OnPullRefreshListener {
    final NewsListFragment fragment;

    PullRefreshListener2(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.reloadChannel();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Clearing the refresh flag makes VideoListResponseListener append the new rows instead of
        // clearing the list first.
        this.fragment.pagingState.setRefresh(false);
        this.fragment.loadNews(String.valueOf(this.fragment.channelId));
    }
}
