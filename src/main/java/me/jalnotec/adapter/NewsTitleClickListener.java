/*
 * Handles clicks on contentLayout in NewsAdapter's image row, the part that shows the item's
 * right-hand fields. It builds the owner's detail list, finds the entry for the right id, and
 * opens a detail screen with the list, that entry's position and the owner's title; when no entry
 * matches the click does nothing.
 */
package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.DetailFragmentActivity;
import me.jalnotec.DetailsGameActivity;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ArticleInfo;
import me.jalnotec.item.NewsItem;

class NewsTitleClickListener implements View.OnClickListener {
	final NewsAdapter owner;
	private final NewsItem newsItem;
	NewsTitleClickListener(NewsAdapter newsAdapter, NewsItem listItem) {
		owner = newsAdapter;
		newsItem=listItem;
	}
	
	@Override
	public void onClick(View view) {
		// Same as NewsItemClickListener, except it matches on getRightAid(), the id of the entry built from
		// the item's right fields.
		ArticleInfo item = owner.findDetailById(owner.buildDetailList(owner.items),newsItem.getRightAid());
		if(item!=null){
			Bundle bundle =new Bundle();
			bundle.putSerializable("news_list", owner.buildDetailList(owner.items));
			bundle.putInt("news_position", owner.indexOfId(owner.buildDetailList(owner.items),newsItem.getRightAid()));
			bundle.putString("tittle", owner.title);
			// Game mode adds the matched entry as news_item and opens DetailsGameActivity.
			if(owner.isGameMode){
				bundle.putSerializable("news_item", item);
				((BaseActivity)owner.activity) .openActivity(DetailsGameActivity.class,bundle,0);
			}else{
				((BaseActivity)owner.activity) .openActivity(DetailFragmentActivity.class,bundle,0);
			}
		}
	}
	
}
