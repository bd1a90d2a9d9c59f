/*
 * Pager adapter whose pages are ready-made views. instantiateItem adds the view at position modulo
 * the list size to the pager, destroyItem removes that same view, and setItems swaps both the list
 * and the cached count. Because getItemPosition always answers POSITION_NONE, every page is
 * rebuilt after notifyDataSetChanged.
 */
package me.jalnotec;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

 class PhotoPagerAdapter extends android.support.v4.view.PagerAdapter {

	final PhotoActivity activity;
	private ArrayList items;
	/**
	 * Cached list size, kept in step with items; a null list gives 0.
	 */
	private int count;
	private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	
	public PhotoPagerAdapter(PhotoActivity activity, ArrayList items) {
		super();
		this.activity = activity;
		this.items = items;
		count = items == null ? 0 : items.size();
	}

	// POSITION_NONE: the item position is no longer valid, so pages get rebuilt
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		// Each page's key object is its own view, so matching is by identity.
		return (view == o);
	}

	@Override
	public Object instantiateItem(View container, int position) {
        // Any exception from the cast or from addView is swallowed, and the view is still returned
        // as the page key.
        try{
            ((ViewPager) container).addView((View) items
                    .get(position % count), 0);
        }
        catch(Exception e){

        }

		// Positions wrap by modulo count, so position 5 with 3 items gives item 2.
		return items.get(position % count);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) items
				.get(position % count));
	}

	@Override
	public int getCount() {
		return count;
	}


	@Override
	public void finishUpdate(View container) {

	}

	/**
	 * The pager only picks up the new list after notifyDataSetChanged is called.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		this.count = items == null ? 0 : items.size();
	}

}
