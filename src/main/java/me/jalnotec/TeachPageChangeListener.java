/*
 * A page-change listener for the tutorial pager that ignores every callback; currentIndex starts
 * at 0 and this class never changes it.
 */
package me.jalnotec;

class TeachPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final ActivityTeachPage activity;

	int currentIndex;

	TeachPageChangeListener(final ActivityTeachPage activityTeachPage) {
		this.activity = activityTeachPage;
		this.currentIndex = 0;
	}

	@Override
	public void onPageSelected(final int position) {
	}

	@Override
	public void onPageScrolled(final int position, final float offset, final int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(final int state) {

	}

}
