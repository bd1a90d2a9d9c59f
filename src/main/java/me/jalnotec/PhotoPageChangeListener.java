package me.jalnotec;

/**
 * Tracks the shown page: the single-int callback copies its position into the activity's
 * index.
 */
class PhotoPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final PhotoActivity activity;
	
	PhotoPageChangeListener(PhotoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		activity.index = position;
	}

}
