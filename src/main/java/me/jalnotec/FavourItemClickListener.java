/*
 * Handles taps on the favourites grid. In grid mode it puts the tapped item's aid, mid, link,
 * comment link and a fixed title into a Bundle and opens DetailsActivity. Otherwise it records the
 * tapped index and gives the row's container a FavourDeleteClickListener, so a later tap on that
 * container opens the delete dialog.
 */
package me.jalnotec;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import me.jalnotec.item.AppBean;
import me.jalnotec.item.ItemViewHolder;

class FavourItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ActivityMyFavour activity;

    FavourItemClickListener(ActivityMyFavour activity)
    {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

		if (activity.gridMode)
		{
			Bundle bundle = new Bundle();
			bundle.putString("aid", ((AppBean) activity.items.get(position)).getAid());
			bundle.putString("mid", ((AppBean) activity.items.get(position)).getMid());
			bundle.putString("link", ((AppBean) activity.items.get(position)).getLink());
			bundle.putString("link_comment", ((AppBean) activity.items.get(position)).getLinkComment());
			bundle.putString("tittle", "收藏");
			activity.openActivity(DetailsActivity.class, bundle, 0);
		}
		else
		{
			activity.selectedIndex = position;
			ItemViewHolder holder = (ItemViewHolder) view.getTag();
	    	holder.container.setOnClickListener(new FavourDeleteClickListener(this, position));
		}
	}
}
