/*
 * Fills the news list fragment's count bar with a formatted count message, shows the bar for a
 * positive count, and schedules a HideCountRunnable to hide it ten seconds later.
 */
package me.jalnotec.fragment;

import android.os.Handler;
import android.view.View;

import me.jalnotec.R;

class ShowCountRunnable implements Runnable {
    private final String count;
    final NewsListFragment fragment;

    ShowCountRunnable(NewsListFragment fragment, String count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void run() {
        this.fragment.countText.setText(String.format(this.fragment.getString(R.string.ad_count_sub), this.count));
        // The text is set for any count, but the bar appears only when the count parses to a value
        // above zero.
        if (Integer.parseInt(this.count) > 0) {
            this.fragment.countBar.setVisibility(View.VISIBLE);
        }
        // new Handler() binds to the calling thread's looper, so run must execute on a looper
        // thread such as the UI thread.
        new Handler().postDelayed(new HideCountRunnable(this), 10000);
    }
}
