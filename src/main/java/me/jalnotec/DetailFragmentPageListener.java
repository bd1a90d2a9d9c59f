package me.jalnotec;

/**
 * ViewPager 页面切换监听（设置当前选中项）
 */
class DetailFragmentPageListener implements android.support.v4.view.dw {

	final DetailFragmentActivity activity;

	DetailFragmentPageListener(
			final DetailFragmentActivity detailFragmentActivity) {
		this.activity = detailFragmentActivity;
	}

	/**
	 * Records newsPosition and sets the pager to that same position.
	 */
	@Override
	public void a(final int position) {
		this.activity.newsPosition = position;
		this.activity.viewPager.setCurrentItem(position);
	}

	@Override
	public void a(final int position, final float offset, final int offsetPixels) {

	}

	@Override
	public void b(final int state) {

	}

}
