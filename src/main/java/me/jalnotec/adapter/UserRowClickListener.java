/*
 * Opens a profile when a user row's container is tapped: the logged-in user's own row opens
 * ActivityMyCenter, any other opens OtherUserInfoActivity with its uid under "uid".
 */
package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.ActivityMyCenter;
import me.jalnotec.OtherUserInfoActivity;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.FollowedUser;

class UserRowClickListener implements View.OnClickListener {
    UserRowClickListener(UserListAdapter userListAdapter, FollowedUser user) {
        owner = userListAdapter;
        this.user = user;
    }

    final UserListAdapter owner;
    private final FollowedUser user;

    @Override
    public void onClick(View v) {
        // The user's uid must be non-null; the owner's context is cast to BaseActivity.
        if (user.getUid().equals(SettingsStore.getUid(owner.context))) {
            ((BaseActivity) owner.context).openActivity(ActivityMyCenter.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("uid", user.getUid());
            ((BaseActivity) owner.context).openActivity(OtherUserInfoActivity.class, bundle, 0);
        }

    }
}
