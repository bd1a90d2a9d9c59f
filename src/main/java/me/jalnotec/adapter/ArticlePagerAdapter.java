package me.jalnotec.adapter;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ArticlePagerAdapter extends android.support.v4.app.ad {
	private ArrayList fragments = new ArrayList();
	private final android.support.v4.app.v fragmentManager;

	public ArticlePagerAdapter(android.support.v4.app.v fm, ArrayList fragments) {
		super(fm);
		this.fragmentManager= fm;
		this.fragments= fragments;
	}

	// always report the page as changed so it is recreated on refresh
	@Override
	public int a(Object object) {
		return -2;
	}

	@Override
	public Fragment a(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public  Object a(ViewGroup container,
			int position) {
		// Positions past the end wrap around: with 3 fragments, position 7 uses fragment 1. An
		// empty list throws ArithmeticException from the modulo.
		int trueSize = fragments.size();
		if (trueSize > position) {
			return super.a(container, position);
		} else {
			return super.a(container, position
					% trueSize);
		}
	}

	@Override
	public void a(ViewGroup container, int position,
			Object object) {
		super.a(container, position, object);
	}

	/**
	 * Replaces the list, then calls c() so the pages are rebuilt from it.
	 */
	public void setFragments(ArrayList fragments) {
		this.fragments = fragments;
		c();
	}

	@Override
	public int b() {
		return fragments.size();
	}
}
