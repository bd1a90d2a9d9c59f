package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.DetailFragmentActivity;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.NewsItem;

class WeiboClickListener implements View.OnClickListener {
	private final NewsItem newsItem;
	final WeiboAdapter owner;
	WeiboClickListener(WeiboAdapter weiboAdapter, NewsItem listItem) {
		owner = weiboAdapter;
		newsItem=listItem;
	}
	
	@Override
	public void onClick(View view) {
	    	// With no null check, an item whose getAid() has no entry still opens the list, and
	    	// news_position falls back to 0.
	    	Bundle bundle=new Bundle();
	    	bundle.putSerializable("news_list", owner.buildDetailList(owner.items));
	    	bundle.putInt("news_position", owner.indexOfId(owner.buildDetailList(owner.items),newsItem.getAid()));
	    	// The title is the fixed label, not taken from the item.
	    	bundle.putString("tittle","微圈");
	    	((BaseActivity)owner.context) .openActivity(DetailFragmentActivity.class,bundle,0);
		
	}
}
