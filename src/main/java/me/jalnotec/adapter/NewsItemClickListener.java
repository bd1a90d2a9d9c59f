/*
 * Handles clicks on the imageTittle view of NewsAdapter's image row. It looks up the detail entry
 * for the item's getAid() in a list freshly built from the owner's items, then opens a detail
 * screen with that list, the entry's position and the owner's title.
 */
package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.DetailFragmentActivity;
import me.jalnotec.DetailsGameActivity;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ArticleInfo;
import me.jalnotec.item.NewsItem;

class NewsItemClickListener implements View.OnClickListener {
	final NewsAdapter owner;
	private final NewsItem newsItem;
	
	 NewsItemClickListener(NewsAdapter newsAdapter, NewsItem listItem) {
		owner = newsAdapter;
		newsItem=listItem;
	}

	@Override
	public void onClick(View view) {
		// Navigation happens only when an entry with this item's getAid() id exists; otherwise the
		// click does nothing.
		ArticleInfo item = owner.findDetailById(owner.buildDetailList(owner.items),newsItem.getAid());
		if(item!=null){
	    	Bundle bundle=new Bundle();
	    	bundle.putSerializable("news_list", owner.buildDetailList(owner.items));
	    	bundle.putInt("news_position", owner.indexOfId(owner.buildDetailList(owner.items),newsItem.getAid()));
	    	bundle.putString("tittle", owner.title);
	    	// In game mode the matched entry also goes in the bundle as news_item, and
	    	// DetailsGameActivity opens instead.
	    	if(owner.isGameMode){
	    		 bundle.putSerializable("news_item", item);
	    		 ((BaseActivity)owner.activity) .openActivity(DetailsGameActivity.class,bundle,0);
	    	}else{
	    		((BaseActivity)owner.activity) .openActivity(DetailFragmentActivity.class,bundle,0);
	    	}
	    }
		
	}

	
}
