/*
 * Pull listener for the message list. Both directions first check the network and then the last
 * response code. When either check blocks the load, only the pull indicator is closed, with a
 * toast when there is no network. A pull-down restarts at page 1, updates the refresh time and
 * sets isRefreshing before it requests; a pull-up clears isRefreshing and requests with the
 * current page.
 */
package me.jalnotec;

import me.jalnotec.app.AppState;
import me.jalnotec.ui.PullToRefreshBase;
import me.jalnotec.ui.PullToRefreshListener;
import me.jalnotec.util.ImageUtils;

class MyMessageRefreshListener implements PullToRefreshListener {
    final MyMessageActivity activity;

    MyMessageRefreshListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        if (!ImageUtils.isNetworkAvailable(activity.context)) {
            activity.showCenterToast(R.string.common_network_error);
            activity.messageList.onPullDownRefreshComplete();
        } else {
            // A last response code of -101 sends no request and only closes the pull-down
            // indicator.
            if (AppState.lastResCode == -101) {
                activity.messageList.onPullDownRefreshComplete();
            } else {
                activity.currentPage = 1;
                activity.updateRefreshTime();
                activity.isRefreshing = true;
                activity.requestMessages();
            }
        }

    }

    @Override
    public void onLoadMore(PullToRefreshBase refreshView) {
        if (!ImageUtils.isNetworkAvailable(activity.context)) {
            activity.showCenterToast(R.string.common_network_error);
            // On this path both the pull-down and pull-up indicators are closed, while onRefresh
            // closes only the pull-down one.
            activity.messageList.onPullDownRefreshComplete();
            activity.messageList.onPullUpRefreshComplete();
        } else {
            if (AppState.lastResCode == -101) {
                activity.messageList.onPullDownRefreshComplete();
                activity.messageList.onPullUpRefreshComplete();
            } else {
                activity.isRefreshing = false;
                activity.requestMessages();
            }

        }
    }
}
