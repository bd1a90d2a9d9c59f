package me.jalnotec.adapter;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ArticlePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private ArrayList fragments = new ArrayList();
	private final android.support.v4.app.FragmentManager fragmentManager;

	public ArticlePagerAdapter(android.support.v4.app.FragmentManager fm, ArrayList fragments) {
		super(fm);
		this.fragmentManager= fm;
		this.fragments= fragments;
	}

	// always report the page as changed so it is recreated on refresh
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	// each fragment its own id, so a rebuilt list shows its new fragments, not those cached for the position
	@Override
	public long getItemId(int position) {
		return System.identityHashCode(fragments.get(position));
	}

	@Override
	public  Object instantiateItem(ViewGroup container,
			int position) {
		// Positions past the end wrap around: with 3 fragments, position 7 uses fragment 1. An
		// empty list throws ArithmeticException from the modulo.
		int trueSize = fragments.size();
		if (trueSize > position) {
			return super.instantiateItem(container, position);
		} else {
			return super.instantiateItem(container, position
					% trueSize);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position,
			Object object) {
		super.destroyItem(container, position, object);
	}

	/**
	 * Replaces the list, then calls notifyDataSetChanged() so the pages are rebuilt from it.
	 */
	public void setFragments(ArrayList fragments) {
		this.fragments = fragments;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
