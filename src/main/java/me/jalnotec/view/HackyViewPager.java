/*
 * A ViewPager that catches IllegalArgumentException from the base class's touch interception,
 * printing it and declining to intercept instead of crashing. It can also serve as a touch
 * listener that forwards events to a gesture detector backed by PagerGestureListener, which both
 * constructors create.
 */
package me.jalnotec.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class HackyViewPager extends ViewPager implements View.OnTouchListener{
	
	GestureDetector gestureDetector = null;
	
	public HackyViewPager(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new PagerGestureListener(this));
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new PagerGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		
		// Reached only after the exception; returning false leaves the event to the children.
		return false;
	}
	
	@Override
	  public boolean onTouch(View v, MotionEvent event) {
	      // Returns whether the detector consumed the event, which decides whether the touched
	      // view's own handling still runs.
	      return gestureDetector.onTouchEvent(event);

	  }
}
