/*
 * Tab click listener that marks the clicked child of tabContainer selected and every other child
 * unselected, then moves the pager to the clicked child's index.
 */
package me.jalnotec;

import android.view.View;

class MainTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainTabClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
    public void onClick(View v) {
        for (int i = 0; i < activity.tabContainer.getChildCount(); i++) {
            View child = activity.tabContainer.getChildAt(i);
            if (child != v) {
                child.setSelected(false);
            } else {
                child.setSelected(true);
                // The child index is used as the page index, so the tab order must match the page
                // order.
                activity.viewPager.setCurrentItem(i);
            }
        }
    }
}
