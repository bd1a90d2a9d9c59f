/*
 * Pull listener for HotAppStroeActivity. A pull-down sets currentPage back to 1 and clears appList
 * before loadApps, while a pull-up calls loadApps with the page and list left as they are.
 */
package me.jalnotec;

import me.jalnotec.ui.PullToRefreshBase;
import me.jalnotec.ui.PullToRefreshListener;

class HotAppRefreshListener implements PullToRefreshListener {
    final HotAppStroeActivity activity;

    HotAppRefreshListener(HotAppStroeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase v) {
        activity.currentPage = 1;
        activity.appList.clear();
        activity.loadApps();
    }

    @Override
    public void onLoadMore(PullToRefreshBase v) {
        activity.loadApps();
    }
}
