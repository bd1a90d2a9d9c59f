package me.jalnotec;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import me.jalnotec.app.SettingsStore;

/**
 * 引导页viewpager
 */
class TeachPagerAdapter extends android.support.v4.view.bo {

	final ActivityTeachPage activity;

	TeachPagerAdapter(final ActivityTeachPage activityTeachPage) {
		this.activity = activityTeachPage;
	}

	@Override
	public int a(final Object object) {
		return super.a(object);
	}

	@Override
	public Parcelable a() {
		return null;
	}

	/**
	 * Adds and returns the page view itself. Reaching the last page sets the first-run flag to 0.
	 */
	@Override
	public Object a(final View container, final int position) {
		((ViewPager) container).addView(this.activity.pageViews.get(position));
		if ((this.activity.pageViews.size() - 1) == position) {
			SettingsStore.setFristRunning(this.activity, 0);
		}
		return this.activity.pageViews.get(position);
	}

	@Override
	public void a(final Parcelable state, final ClassLoader loader) {

	}

	@Override
	public void a(final View container) {

	}

	/**
	 * Removes the list entry at the same position that was added.
	 */
	@Override
	public void a(final View container, final int position, final Object object) {
		((ViewPager) container).removeView(this.activity.pageViews.get(position));
	}

	/**
	 * Identity check matches the view object returned when the page was added.
	 */
	@Override
	public boolean a(final View view, final Object object) {
		return view == object;
	}

	@Override
	public int b() {
		return this.activity.pageViews.size();
	}

	@Override
	public void b(final View container) {

	}

}
