/*
 * Click handler that bundles the feed item's user id under "uid" and opens OtherUserInfoActivity.
 * It launches via the adapter's context cast to BaseActivity, with request code 0.
 */
package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.OtherUserInfoActivity;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ActivityItem;

class OpenProfileClickListener3 implements View.OnClickListener {
	private final ActivityItem item;
	final FeedAdapter adapter;

	OpenProfileClickListener3(FeedAdapter adapter,
			ActivityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// Reads getUserId, so the profile shown is the item's user rather than its author.
		bundle.putString("uid", this.item.getUserId());
		((BaseActivity) this.adapter.context).openActivity(
				OtherUserInfoActivity.class, bundle, 0);
	}
}
