/*
 * The shown page's image is asked before the pager's usual check for scrollable children.
 */
package me.jalnotec.view.imageshow;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pager of zoomable images. While the shown image is zoomed and has more to show to that side,
 * a horizontal drag pans the image instead of turning the page.
 */
public class ImageShowViewPager extends ViewPager {

	/** Image of the page now shown; the adapter sets it. */
	public TouchImageView currentImageView;

	public ImageShowViewPager(Context context) {
		super(context);
	}

	public ImageShowViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		// dx is the finger's movement, so the image must be able to scroll the opposite way, -dx;
		// returning true tells the pager that a child takes the drag.
		if (currentImageView != null && currentImageView.canScrollHorizontally(-dx)) {
			return true;
		}
		return super.canScroll(v, checkV, dx, x, y);
	}
}
