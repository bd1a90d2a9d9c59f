package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.OtherUserInfoActivity;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ActivityItem;

/**
 * Opens the profile of the item's user id, sent under "uid"; the adapter's context must be a
 * BaseActivity, or the click throws.
 */
class OpenProfileClickListener5 implements View.OnClickListener {
	private final ActivityItem item;
	final FeedAdapter holder;

	OpenProfileClickListener5(FeedAdapter paramFeedAdapter,
			ActivityItem paramActivityItem) {
		this.holder = paramFeedAdapter;
		item = paramActivityItem;
	}

	public void onClick(View paramView) {
		Bundle localBundle = new Bundle();
		localBundle.putString("uid", this.item.getUserId());
		((BaseActivity) this.holder.context).openActivity(
				OtherUserInfoActivity.class, localBundle, 0);
	}
}
