/*
 * Pages the reports grid from pull gestures, and both directions check the network first. Pulling
 * up calls loadReveals unless currentPage equals pageCount, in which case it stops the indicator
 * and shows no_more_data. When offline it stops the indicator and shows net_fail.
 */
package me.jalnotec;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import me.jalnotec.util.ImageUtils;

class ReportRefreshListener
    implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
{

    final ActivityMyReport activity;

    ReportRefreshListener(ActivityMyReport activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        // Page and items reset only when online. Offline, nothing is reset and the indicator
        // stops at once.
        if(ImageUtils.isNetworkAvailable(activity))
        {
            activity.currentPage = 0;
            activity.items.clear();
            activity.loadReveals();
            return;
        } else
        {
            activity.gridView.onRefreshComplete();
            return;
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        // With pageCount 4, pull-up keeps loading while currentPage is below 4 and stops at 4.
        // Unlike pull-down, an offline pull-up also shows a toast.
        if(ImageUtils.isNetworkAvailable(activity))
            if(activity.currentPage == activity.pageCount)
            {
                activity.gridView.onRefreshComplete();
                activity.showToast(R.string.no_more_data);
            } else
            {
                activity.loadReveals();
            }
        else
        {
            activity.gridView.onRefreshComplete();
            activity.showToast(R.string.net_fail);
        }
    }
}
