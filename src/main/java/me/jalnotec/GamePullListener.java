/*
 * Pull-to-refresh handler for ActivityGame: pulling down shows the loading indicator and
 * refreshes, and pulling up shows it and loads the list for the activity's current categoryId.
 */
package me.jalnotec;

import me.jalnotec.ui.OnPullRefreshListener;
import me.jalnotec.ui.PullToRefreshBase;

class GamePullListener implements OnPullRefreshListener
{
	final ActivityGame activity;
	
	GamePullListener(final ActivityGame activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(final PullToRefreshBase refreshView)
	{
		activity.showLoading();
		// 刷新
		activity.refresh();
	}

	@Override
	public void onPullUpToRefresh(final PullToRefreshBase refreshView)
	{
		activity.showLoading();
		activity.loadList(activity.categoryId);
	}

}
