package me.jalnotec.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

final class BannerPagerAdapter extends PagerAdapter {

	private List items = null;
	final NewsFragment owner;

	public BannerPagerAdapter(NewsFragment owner, List views) {
		super();
		this.owner = owner;
		this.items = views;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) items.get(position), 0);
		((View) items.get(position)).setOnClickListener(new BannerClickListener(this, position));
		return items.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) items.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return items.size();
	}

}
