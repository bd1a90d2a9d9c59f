/*
 * Pages the favourites grid from pull gestures. Pulling down resets currentPage to 0, empties
 * items and reloads with no network check. Pulling up loads more only when the network is up and
 * currentPage differs from pageCount.
 */
package me.jalnotec;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import me.jalnotec.util.ImageUtils;

class FavourRefreshListener
    implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
{

    final ActivityMyFavour activity;

    FavourRefreshListener(ActivityMyFavour activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        activity.currentPage = 0;
        activity.items.clear();
        activity.loadFavourites();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        // Each branch that loads nothing calls onRefreshComplete itself so the indicator stops.
        // For example, with currentPage 3 and pageCount 3 it stops and shows no_more_data.
        if(ImageUtils.isNetworkAvailable(activity))
            if(activity.currentPage == activity.pageCount)
            {
                activity.gridView.onRefreshComplete();
                activity.showToast(R.string.no_more_data);
            } else
            {
                activity.loadFavourites();
            }
        else
        {
            activity.gridView.onRefreshComplete();
            activity.showToast(R.string.net_fail);
        }
    }
}
