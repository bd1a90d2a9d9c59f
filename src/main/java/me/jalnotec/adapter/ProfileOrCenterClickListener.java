package me.jalnotec.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import me.jalnotec.ActivityMyCenter;
import me.jalnotec.OtherUserInfoActivity;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ActivityItem;

class ProfileOrCenterClickListener implements View.OnClickListener {
	private final ActivityItem item;
	final FeedAdapter holder;

	ProfileOrCenterClickListener(FeedAdapter paramFeedAdapter,
			ActivityItem paramActivityItem) {
		this.holder = paramFeedAdapter;
		item = paramActivityItem;
	}

	/**
	 * The author id must not be null, since equals is called on it.
	 */
	public void onClick(View paramView) {
		// The signed-in user's own profile opens the personal center instead
		if (this.item.getAuthorId().equals(SettingsStore.getUid(this.holder.context))) {
			// Started with a plain Intent that carries no uid.
			Intent localIntent = new Intent(this.holder.context,
					ActivityMyCenter.class);
			// The transition override must come right after startActivity to apply to this start.
			this.holder.context.startActivity(localIntent);
			((Activity) this.holder.context).overridePendingTransition(
					2130968600, 2130968603);
		} else {
			// Other authors are opened by author id, sent under the "uid" key.
			Bundle localBundle = new Bundle();
			localBundle.putString("uid", this.item.getAuthorId());
			((BaseActivity) this.holder.context).openActivity(
					OtherUserInfoActivity.class, localBundle, 0);
		}
	}
}
