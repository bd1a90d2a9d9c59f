/*
 * Keeps the recommended users page in step with its ViewPager. Each selected position is set as
 * the pager's current item and the tab indicator is moved to it.
 */
package me.jalnotec;

/**
 * 推荐用户 - ViewPager滑动事件监听
 */
class ComendFriendsPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final ComendFriendsActivity activity;

	ComendFriendsPageListener(final ComendFriendsActivity comendFriendsActivity) {
		super();
		this.activity = comendFriendsActivity;
	}

	@Override
	public void onPageSelected(final int position) {
		this.activity.viewPager.setCurrentItem(position);
		this.activity.moveIndicator(position);
	}

	@Override
	public void onPageScrolled(final int position, final float offset, final int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(final int state) {

	}

}
