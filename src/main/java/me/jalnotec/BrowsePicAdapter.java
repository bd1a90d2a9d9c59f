/*
 * Supplies the picture viewer's ViewPager with pages from a list of ready-built views, one page
 * per list entry. instantiateItem maps a position to a list index by position modulo the count and
 * attaches that view. destroyItem detaches the same view, and the view itself is the page key that
 * isViewFromObject compares.
 */
package me.jalnotec;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 图片查看器 - 图片页面适配器
 */
class BrowsePicAdapter extends android.support.v4.view.PagerAdapter {

	final BrowsePicActivity activity;

	private int count;
	private ArrayList pictures;
	private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

	public BrowsePicAdapter(final BrowsePicActivity browsePicActivity,
			final ArrayList pictrues) {
		this.activity = browsePicActivity;
		this.pictures = pictrues;
		this.count = pictrues == null ? 0 : pictrues.size();
	}

	@Override
	public int getItemPosition(final Object object) {
		// 不保留页面位置，刷新时重建页面
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(final View container, final int position) {
		// The view is inserted at child index 0. Any exception from addView is swallowed, so the
		// view is still returned as the page key even if it was not attached.
		try {
			((ViewPager) container).addView(
					(View) this.pictures.get(position % this.count), 0);
		} catch (final Exception e) {
		}
		return this.pictures.get(position % this.count);

	}

	@Override
	public void destroyItem(final View container, final int position, final Object object) {
		((ViewPager) container).removeView((View) this.pictures.get(position
				% this.count));
	}

	@Override
	public boolean isViewFromObject(final View container, final Object object) {
		return container == object;
	}

	@Override
	public int getCount() {
		return this.count;
	}

	@Override
	public void finishUpdate(final View container) {
	}

}
