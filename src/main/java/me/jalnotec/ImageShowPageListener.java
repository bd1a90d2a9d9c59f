package me.jalnotec;

import android.support.v4.view.ViewPager;

class ImageShowPageListener implements ViewPager.OnPageChangeListener {
    final ImageShowActivity activity;

    ImageShowPageListener(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are zero-based, and position + 1 is added before the string is built. Page 0 of 4
        // images shows "1/4".
        activity.counterView.setText(position + 1 + "/" + activity.imageUrls.size());
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
