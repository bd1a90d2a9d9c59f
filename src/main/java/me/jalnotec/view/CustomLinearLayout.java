/*
 * A LinearLayout that takes its vertical scrollability from the first ListView found among its
 * descendants. It also ignores children's requests to stop parents intercepting touches.
 */
package me.jalnotec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

public class CustomLinearLayout extends LinearLayout {
	public CustomLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean canScrollVertically(int direction) {
		// A found ListView gives 1 or -1 and decides the answer; 0 means no ListView was found,
		// and the LinearLayout default applies.
		final int result = findScrollableChild(this, direction, 1);
		if (result == 1) {
			return true;
		} else if (result == -1) {
			return false;
		}
		return super.canScrollVertically(direction);
	}
	
	private int findScrollableChild(
	final ViewGroup viewGroup, final int direction, int recursionDepth) {
		final int childCount = viewGroup.getChildCount();
		for (int i = 0; i < childCount; ++i) {
			final View child = viewGroup.getChildAt(i);
			// The first ListView in child order ends the search, even when it reports that it
			// cannot scroll.
			if (child instanceof ListView) {
				return ((ListView) child).canScrollVertically(direction)
				? 1
				: -1;
			} else if (child instanceof ViewGroup && recursionDepth <= 4) {
				// the depth counter is shared with the following siblings
				final int result = findScrollableChild(
				(ViewGroup) child, direction, ++recursionDepth);
				// A nested group without a ListView returns 0, and the loop moves on to the next
				// sibling.
				if (result != 0) {
					return result;
				}
			}
		}
		return 0;
	}
	
	/**
	 * The empty body drops the request, so it never reaches ancestors and they keep intercepting
	 * touches.
	 */
	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}
}
