/*
 * Handler for ActivityMyFavour that ignores every message except what 17. That message pushes the
 * current items to the adapter and calls onError(0, 0) when the list is empty.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;

class FavourHandler extends Handler
{

    final ActivityMyFavour activity;

    FavourHandler(ActivityMyFavour activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        default:
            break;

        case 17:
            activity.adapter.updateItems(activity.items, true, false);
            if(activity.items.size() == 0)
                activity.onError(0, 0);
            break;
        }
    }
}
