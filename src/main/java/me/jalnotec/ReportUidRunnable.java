/*
 * Opens the profile for a user id sent from the page. The signed-in user's own id, as stored in
 * SettingsStore, opens ActivityMyCenter. Any other id opens OtherUserInfoActivity with that id as
 * the "uid" extra.
 */
package me.jalnotec;

import android.content.Intent;

import me.jalnotec.app.SettingsStore;

class ReportUidRunnable implements Runnable {
    final ReportJsBridge bridge;
    private final String uid;

    ReportUidRunnable(ReportJsBridge bridge, String uid) {
        this.bridge = bridge;
        this.uid = uid;
    }

    @Override
    public void run() {
        if (uid.equals(SettingsStore.getUid(bridge.activity))) {
            bridge.activity.openActivity(ActivityMyCenter.class);
        } else {
            Intent i = new Intent(bridge.activity, OtherUserInfoActivity.class);
            i.putExtra("uid", uid);
            bridge.activity.startActivity(i);
        }
    }
}
