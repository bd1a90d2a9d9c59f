/*
 * Turns a GestureDetector's single taps into performClick calls on the given pager.
 */
package me.jalnotec.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gestures on a HackyViewPager: a single tap counts as a click on the pager, which the pager's
 * own drag handling would otherwise swallow.
 */
class PagerGestureListener extends GestureDetector.SimpleOnGestureListener {

	final HackyViewPager pager;

	PagerGestureListener(HackyViewPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Returns whether a click listener ran, so without one the tap is not consumed.
		return pager.performClick();
	}
}
