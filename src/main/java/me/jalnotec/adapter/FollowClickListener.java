package me.jalnotec.adapter;

import android.view.View;

import me.jalnotec.ActivityLogin;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.FollowedUser;
import me.jalnotec.util.ImageUtils;

import com.shifang.http.HttpRequest;

/**
 * Follow toggle for one row; replies go to the owning UserListAdapter.
 */
class FollowClickListener implements View.OnClickListener {
    FollowClickListener(UserListAdapter userListAdapter, FollowedUser user2) {
        owner = userListAdapter;
        user = user2;
    }

    final UserListAdapter owner;
    private final FollowedUser user;

    @Override
    public void onClick(View v) {
        // Login status "0" opens the login screen and sends nothing.
        if (SettingsStore.getLoginStatus(owner.context).equals("0")) {
            ((BaseActivity) owner.context).openActivity(ActivityLogin.class);
        } else {
            // Task id 1 marks follow and 2 unfollow; UserListAdapter.onResponse tells them apart by
            // that id.
            if (user.getIsFollowed().equals("0")) {
                HttpRequest httpPost = HttpRequest.create(owner.context, "https://www.app-server.example/api.php");
                httpPost.addParam("task", "user/follow");
                httpPost.addParam("uid", SettingsStore.getUid(owner.context));
                httpPost.addParam("appToken", SettingsStore.getAppToken(owner.context));
                httpPost.addParam("tuid", user.getUid());
                ImageUtils.putAppParams(httpPost, owner.context);

                httpPost.setListener(1, owner);
                httpPost.execute();
                // The status flips as soon as the request is sent, before any reply; the row is
                // redrawn only on a successful reply.
                user.setIsFollowed("1");
            } else {
                HttpRequest httpPost = HttpRequest.create(owner.context, "https://www.app-server.example/api.php");
                httpPost.addParam("task", "user/unfollow");
                httpPost.addParam("uid", SettingsStore.getUid(owner.context));
                httpPost.addParam("appToken", SettingsStore.getAppToken(owner.context));
                httpPost.addParam("tuid", user.getUid());
                ImageUtils.putAppParams(httpPost, owner.context);

                httpPost.setListener(2, owner);
                httpPost.execute();
                user.setIsFollowed("0");
            }

        }
    }
}
