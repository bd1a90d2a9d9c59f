package me.jalnotec;

import android.support.v4.view.ViewPager;

class ImageShowPageListener implements ViewPager.OnPageChangeListener {
    final ImageShowActivity activity;

    ImageShowPageListener(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        // Pages are zero-based, and arg0 + 1 is added before the string is built. Page 0 of 4
        // images shows "1/4".
        activity.counterView.setText(arg0 + 1 + "/" + activity.imageUrls.size());
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
