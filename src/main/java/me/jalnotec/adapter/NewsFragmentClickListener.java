/*
 * Click handler for NewsAdapter's text rows. It builds the owner's detail list from the current
 * items and, when the item's getAid() is found, opens DetailFragmentActivity with the list, the
 * match position and the owner's title.
 */
package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.DetailFragmentActivity;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.NewsItem;

class NewsFragmentClickListener implements View.OnClickListener {
	private final NewsItem newsItem;
	final NewsAdapter owner;
	NewsFragmentClickListener(NewsAdapter newsAdapter, NewsItem listItem) {
		owner = newsAdapter;
		newsItem=listItem;
	}
	
	@Override
	public void onClick(View view) {
		// Always opens DetailFragmentActivity, whatever the game mode, and only when an entry with
		// getAid() exists.
		if(owner.findDetailById(owner.buildDetailList(owner.items),newsItem.getAid())!=null){
			Bundle bundle =new Bundle();
			// Each call builds a fresh list, three per click, all from the same current items.
			bundle.putSerializable("news_list", owner.buildDetailList(owner.items));
			bundle.putInt("news_position", owner.indexOfId(owner.buildDetailList(owner.items),newsItem.getAid()));
			bundle.putString("tittle", owner.title);
			((BaseActivity)owner.activity) .openActivity(DetailFragmentActivity.class,bundle,0);
		}
		
	}
}
