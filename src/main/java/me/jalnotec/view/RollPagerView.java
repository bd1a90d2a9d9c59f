/*
 * The pager posts itself as a Runnable on its own message queue. Attaching starts the cycle, each
 * run advances one page and schedules the next, touches pause it and detaching stops it.
 */
package me.jalnotec.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner pager that moves on to the next page every few seconds, back to the first after the
 * last. Rolling pauses while a finger is on it.
 */
public class RollPagerView extends ViewPager implements Runnable {

	private static final long ROLL_DELAY = 4000;

	public RollPagerView(Context context) {
		super(context);
	}

	public RollPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void run() {
		if (getAdapter() != null && getAdapter().getCount() > 1) {
			// Wraps with modulo: with 3 pages, item 2 goes to 0.
			setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
		}
		scheduleRoll();
	}

	private void scheduleRoll() {
		// Removing first keeps at most one roll pending, however often this is called.
		removeCallbacks(this);
		postDelayed(this, ROLL_DELAY);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			// A press pauses rolling; a release restarts a full delay.
			removeCallbacks(this);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			scheduleRoll();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		scheduleRoll();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}
}
