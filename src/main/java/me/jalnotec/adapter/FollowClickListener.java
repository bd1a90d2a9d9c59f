/*
 * Handles taps on a user row's follow icon. A logged-out user is sent to the login screen;
 * otherwise it posts a follow or unfollow request chosen by the user's current follow status and
 * registers itself for the reply. On a reply it updates the FollowedUser's status when the server
 * reports success, then hands every reply and error to the owning UserListAdapter, which shows a
 * toast and redraws the list.
 */
package me.jalnotec.adapter;

import android.view.View;

import me.jalnotec.ActivityLogin;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.FollowedUser;
import me.jalnotec.util.ImageUtils;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import org.json.JSONObject;

/**
 * Follow toggle for one row; replies pass through it to the owning UserListAdapter.
 */
class FollowClickListener implements View.OnClickListener, ResponseListener {
    /**
     * A new listener is made on each row bind and keeps the list's own FollowedUser object, so the
     * status change lands on the item the adapter draws.
     */
    FollowClickListener(UserListAdapter userListAdapter, FollowedUser user) {
        owner = userListAdapter;
        this.user = user;
    }

    /**
     * Package-visible; the owner's context serves for settings, requests and opening activities,
     * and it must be a BaseActivity for the casts below.
     */
    final UserListAdapter owner;
    private final FollowedUser user;

    @Override
    public void onClick(View v) {
        // A login status of "0" opens ActivityLogin and sends nothing; a null status would throw
        // NullPointerException.
        if (SettingsStore.getLoginStatus(owner.context).equals("0")) {
            ((BaseActivity) owner.context).openActivity(ActivityLogin.class);
        } else {
            // Task id 1 marks follow and 2 unfollow; UserListAdapter.onResponse tells them apart by
            // that id.
            if (user.getIsFollowed().equals("0")) {
                // Both requests carry the same uid, appToken and target uid and differ only in
                // task and listener id.
                HttpRequest httpPost = HttpRequest.create(owner.context, "https://www.app-server.example/api.php");
                httpPost.addParam("task", "user/follow");
                httpPost.addParam("uid", SettingsStore.getUid(owner.context));
                httpPost.addParam("appToken", SettingsStore.getAppToken(owner.context));
                httpPost.addParam("tuid", user.getUid());
                // Adds the app-wide request parameters after the task-specific ones.
                ImageUtils.putAppParams(httpPost, owner.context);

                httpPost.setListener(1, this);
                httpPost.execute();
            } else {
                HttpRequest httpPost = HttpRequest.create(owner.context, "https://www.app-server.example/api.php");
                httpPost.addParam("task", "user/unfollow");
                httpPost.addParam("uid", SettingsStore.getUid(owner.context));
                httpPost.addParam("appToken", SettingsStore.getAppToken(owner.context));
                httpPost.addParam("tuid", user.getUid());
                ImageUtils.putAppParams(httpPost, owner.context);

                httpPost.setListener(2, this);
                httpPost.execute();
            }

        }
    }

    /**
     * The status flips only on a successful reply (resCode 1), which the owner then redraws; a
     * failed one leaves the row's status as shown.
     */
    @Override
    public void onResponse(int taskId, byte[] responseData) {
        try {
            // The reply must be UTF-8 JSON whose resCode reads as an integer; for example
            // {"resCode":"1"} gives 1, while a malformed body throws, is swallowed, and leaves the
            // status unchanged.
            if (Integer.parseInt(new JSONObject(new String(responseData, "utf-8")).getString("resCode")) == 1) {
                // Task 1 sets "1" and task 2 sets "0", so the icon flips on the next redraw.
                user.setIsFollowed(taskId == 1 ? "1" : "0");
            }
        } catch (Exception e) {
        }
        // Forwarding after the status change lets the owner's redraw show the new icon; the reply
        // is forwarded even when parsing failed.
        owner.onResponse(taskId, responseData);
    }

    @Override
    public void onError(int taskId, int statusCode) {
        // Network errors pass straight to the owner without touching the user's status.
        owner.onError(taskId, statusCode);
    }
}
