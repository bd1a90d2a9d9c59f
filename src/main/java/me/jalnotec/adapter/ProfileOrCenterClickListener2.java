/*
 * On click, checks whether the feed item's author is the stored uid. If so, it starts
 * ActivityMyCenter and slides it in from the right. If not, it opens OtherUserInfoActivity for
 * that author via the adapter's context cast to BaseActivity.
 */
package me.jalnotec.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import me.jalnotec.ActivityMyCenter;
import me.jalnotec.OtherUserInfoActivity;
import me.jalnotec.R;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ActivityItem;

class ProfileOrCenterClickListener2 implements View.OnClickListener {
	private final ActivityItem item;
	final FeedAdapter adapter;

	ProfileOrCenterClickListener2(FeedAdapter adapter,
			ActivityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * equals is called on the author id, so it must be non-null; a null stored uid just falls
	 * through to the profile branch.
	 */
	public void onClick(View v) {
		// The signed-in user's own profile opens the personal center instead
		if (this.item.getAuthorId().equals(SettingsStore.getUid(this.adapter.context))) {
			// Launched by a direct Intent, so the slide animation is applied here. It must come
			// right after startActivity to affect this transition.
			Intent intent = new Intent(this.adapter.context,
					ActivityMyCenter.class);
			this.adapter.context.startActivity(intent);
			((Activity) this.adapter.context).overridePendingTransition(
					R.anim.slide_in_right, R.anim.slide_out_left);
		} else {
			Bundle bundle = new Bundle();
			// The author id, not getUserId, selects the profile.
			bundle.putString("uid", this.item.getAuthorId());
			((BaseActivity) this.adapter.context).openActivity(
					OtherUserInfoActivity.class, bundle, 0);
		}
	}
}
