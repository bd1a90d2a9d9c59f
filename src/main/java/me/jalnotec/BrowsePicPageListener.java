/*
 * Keeps the picture viewer's pageIndex field in step with its ViewPager by storing each newly
 * selected position; scroll and scroll-state callbacks are ignored.
 */
package me.jalnotec;

/**
 * 图片查看器 - ViewPager变化监听
 */
class BrowsePicPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final BrowsePicActivity activity;

	BrowsePicPageListener(final BrowsePicActivity browsePicActivity) {
		this.activity = browsePicActivity;
	}

	@Override
	public void onPageSelected(final int position) {
		this.activity.pageIndex = position;
	}

	@Override
	public void onPageScrolled(final int position, final float offset, final int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(final int state) {

	}

}
