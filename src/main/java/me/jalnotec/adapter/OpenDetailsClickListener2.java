package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.DetailsActivity;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ActivityItem;

/**
 * Opens DetailsActivity with the item's author id, mid, link and comment link; the "tittle" key is
 * always sent empty. The context must be a BaseActivity.
 */
class OpenDetailsClickListener2 implements View.OnClickListener {
	private final ActivityItem item;
	final FeedAdapter holder;

	OpenDetailsClickListener2(FeedAdapter paramFeedAdapter,
			ActivityItem paramActivityItem) {
		this.holder = paramFeedAdapter;
		item = paramActivityItem;
	}

	public void onClick(View paramView) {
		Bundle localBundle = new Bundle();
		localBundle.putString("aid", this.item.getAuthorId());
		localBundle.putString("mid", this.item.getMid());
		localBundle.putString("link", this.item.getLink());
		localBundle.putString("link_comment", this.item.getLinkComment());
		localBundle.putString("tittle", "");
		((BaseActivity) this.holder.context).openActivity(DetailsActivity.class,
				localBundle, 0);
	}
}
