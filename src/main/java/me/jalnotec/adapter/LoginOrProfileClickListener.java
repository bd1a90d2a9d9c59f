/*
 * Click handler for an ActivityItem2 row. When the stored login status is "0" it opens the login
 * screen. Otherwise it opens the other user's info screen for the item's uid. Both paths go
 * through the adapter's activity cast to BaseActivity, so that activity must extend it.
 */
package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.ActivityLogin;
import me.jalnotec.OtherUserInfoActivity;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ActivityItem2;

class LoginOrProfileClickListener implements View.OnClickListener {
	private final ActivityItem2 item;
	final ItemListAdapter adapter;

	LoginOrProfileClickListener(ItemListAdapter adapter,
			ActivityItem2 activityItem) {
		this.adapter = adapter;
		item = activityItem;
	}

	public void onClick(View v) {
		// Guests are sent to the login screen first
		if("0".equals(SettingsStore.getLoginStatus(adapter.activity))){
			((BaseActivity) this.adapter.activity).openActivity(
					ActivityLogin.class);
		}else{
			// The uid travels under key "uid" with request code 0, the same key and code the
			// FeedAdapter profile listeners use.
			Bundle bundle = new Bundle();
			bundle.putString("uid", this.item.getUid());
			((BaseActivity) this.adapter.activity).openActivity(
					OtherUserInfoActivity.class, bundle, 0);
		}
	}
}
