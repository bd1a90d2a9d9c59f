/*
 * Updates the count badge in ActivityMyCenter. When unread messages or new friends exist it shows
 * their sum, so 2 and 3 display as "5". Otherwise the badge is made invisible but keeps its space.
 */
package me.jalnotec;

import android.view.View;

class MyCenterBadgeRunnable
    implements Runnable
{

    final ActivityMyCenter activity;

    MyCenterBadgeRunnable(ActivityMyCenter activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
		if (activity.getUnreadMessageCount() > 0 || activity.getNewFriendsCount() > 0)
		{
			activity.tvAccountInfo.setText(String.valueOf(activity.getUnreadMessageCount() + activity.getNewFriendsCount()));
			this.activity.tvAccountInfo.setVisibility(View.VISIBLE);
		}
		else
		{
			this.activity.tvAccountInfo.setVisibility(View.INVISIBLE);
		}
    }
}
