/*
 * Opens a user's screen for a uid passed in from page script. A uid that matches the stored one
 * opens the user's own center; any other uid opens the other-user info screen with the uid as an
 * extra.
 */
package me.jalnotec.fragment;

import android.content.Intent;

import me.jalnotec.ActivityMyCenter;
import me.jalnotec.OtherUserInfoActivity;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;

class OpenUserRunnable implements Runnable {
    final WebJsInterface jsInterface;
    private final String uid;

    OpenUserRunnable(WebJsInterface jsInterface, String uid) {
        this.jsInterface = jsInterface;
        this.uid = uid;
    }

    @Override
    public void run() {
        // The stored uid is read from settings through the fragment's activity when the runnable
        // runs, not when it is created.
        if (this.uid.equals(SettingsStore.getUid(this.jsInterface.webFragment.getActivity()))) {
            ((BaseActivity) this.jsInterface.webFragment.getActivity()).openActivity(ActivityMyCenter.class);
            return;
        }
        Intent intent = new Intent(this.jsInterface.webFragment.activity, OtherUserInfoActivity.class);
        intent.putExtra("uid", this.uid);
        this.jsInterface.webFragment.startActivity(intent);
    }
}
