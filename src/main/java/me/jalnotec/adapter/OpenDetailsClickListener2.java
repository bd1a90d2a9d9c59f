/*
 * Click handler that opens DetailsActivity for a feed item. It packs the item's author id, mid,
 * link and comment link into a Bundle and launches through the adapter's context, which must be a
 * BaseActivity.
 */
package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.DetailsActivity;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ActivityItem;

class OpenDetailsClickListener2 implements View.OnClickListener {
	private final ActivityItem item;
	final FeedAdapter adapter;

	OpenDetailsClickListener2(FeedAdapter adapter,
			ActivityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("aid", this.item.getAuthorId());
		bundle.putString("mid", this.item.getMid());
		bundle.putString("link", this.item.getLink());
		bundle.putString("link_comment", this.item.getLinkComment());
		// The key "tittle" is sent exactly as written, with an empty value.
		bundle.putString("tittle", "");
		((BaseActivity) this.adapter.context).openActivity(DetailsActivity.class,
				bundle, 0);
	}
}
