/*
 * Runnable that shows a cover through UIHelper, using the cover URL and subject read from
 * SettingsStore and the fixed argument "1".
 */
package me.jalnotec;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.view.UIHelper;

class MainLoadRunnable implements Runnable {
    final MainActivity activity;

    MainLoadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UIHelper.showCover(activity, SettingsStore.getCoverUrl(activity), SettingsStore.getSubject(activity),
                "1");
    }
}
