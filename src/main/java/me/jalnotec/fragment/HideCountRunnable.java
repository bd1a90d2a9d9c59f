/*
 * Hides the news list fragment's count bar, reaching the fragment through the ShowCountRunnable
 * that posts it.
 */
package me.jalnotec.fragment;

import android.view.View;

class HideCountRunnable implements Runnable {
    final ShowCountRunnable task;

    HideCountRunnable(ShowCountRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.fragment.countBar.setVisibility(View.GONE);
    }
}
