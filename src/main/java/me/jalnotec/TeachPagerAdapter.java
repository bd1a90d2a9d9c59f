/*
 * Feeds the tutorial ViewPager from the activity's pageViews list. Each view is attached when its
 * page is created, detached when it is destroyed, and used as its own page key. No pager state is
 * saved or restored.
 */
package me.jalnotec;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import me.jalnotec.app.SettingsStore;

/**
 * 引导页viewpager
 */
class TeachPagerAdapter extends android.support.v4.view.PagerAdapter {

	final ActivityTeachPage activity;

	TeachPagerAdapter(final ActivityTeachPage activityTeachPage) {
		this.activity = activityTeachPage;
	}

	@Override
	public int getItemPosition(final Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public Object instantiateItem(final View container, final int position) {
		((ViewPager) container).addView((View) this.activity.pageViews.get(position));
		// Creating the last page calls setFristRunning with 0. With 4 views that is position 3,
		// which the pager may create as a neighbour before it is shown.
		if ((this.activity.pageViews.size() - 1) == position) {
			SettingsStore.setFristRunning(this.activity, 0);
		}
		return this.activity.pageViews.get(position);
	}

	@Override
	public void restoreState(final Parcelable state, final ClassLoader loader) {

	}

	@Override
	public void startUpdate(final View container) {

	}

	@Override
	public void destroyItem(final View container, final int position, final Object object) {
		((ViewPager) container).removeView((View) this.activity.pageViews.get(position));
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return this.activity.pageViews.size();
	}

	@Override
	public void finishUpdate(final View container) {

	}

}
