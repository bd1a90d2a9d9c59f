/*
 * Page listener that keeps MainActivity's tabs in step with swipes. Each selected page is set as
 * the pager's current item, and its index is passed to selectTab.
 */
package me.jalnotec;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.viewPager.setCurrentItem(position);
        activity.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
