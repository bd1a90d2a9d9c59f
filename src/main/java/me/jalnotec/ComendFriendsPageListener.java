package me.jalnotec;

/**
 * 推荐用户 - ViewPager滑动事件监听
 */
class ComendFriendsPageListener implements android.support.v4.view.dw {

	final ComendFriendsActivity activity;

	ComendFriendsPageListener(final ComendFriendsActivity comendFriendsActivity) {
		super();
		this.activity = comendFriendsActivity;
	}

	/**
	 * Sets the pager to the same position and moves the indicator under it.
	 */
	@Override
	public void a(final int position) {
		this.activity.viewPager.setCurrentItem(position);
		this.activity.moveIndicator(position);
	}

	@Override
	public void a(final int position, final float offset, final int offsetPixels) {

	}

	@Override
	public void b(final int state) {

	}

}
