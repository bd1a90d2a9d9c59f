/*
 * Records each page the detail ViewPager selects in the activity's newsPosition field and sets it
 * as the pager's current item; scroll callbacks do nothing.
 */
package me.jalnotec;

/**
 * ViewPager 页面切换监听（设置当前选中项）
 */
class DetailFragmentPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final DetailFragmentActivity activity;

	DetailFragmentPageListener(
			final DetailFragmentActivity detailFragmentActivity) {
		this.activity = detailFragmentActivity;
	}

	@Override
	public void onPageSelected(final int position) {
		this.activity.newsPosition = position;
		this.activity.viewPager.setCurrentItem(position);
	}

	@Override
	public void onPageScrolled(final int position, final float offset, final int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(final int state) {

	}

}
