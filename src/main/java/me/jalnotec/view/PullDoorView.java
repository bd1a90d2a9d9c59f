/*
 * Touch drags set the view's own scroll offset directly, while releases and the hint animation run
 * a Scroller that computeScroll steps frame by frame. The closing flag carries the decision made
 * on release to the moment that animation ends.
 */
package me.jalnotec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * A door over the screen that the user pushes up. Let go past half its height it slides away,
 * hides itself and tells the ResultCallback it is closed; otherwise it drops back.
 */
public class PullDoorView extends RelativeLayout {

	/**
	 * BounceInterpolator makes every settle bounce as it reaches its end value.
	 */
	private Scroller scroller;
	private int downY;
	private boolean closing = false;
	private ResultCallback closeCallback;

	public PullDoorView(Context context) {
		super(context);
		scroller = new Scroller(context, new BounceInterpolator());
	}

	public PullDoorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context, new BounceInterpolator());
	}

	public void setPullDoorViewIsColse(ResultCallback callback) {
		closeCallback = callback;
	}

	/**
	 * With jump set, the door hops up a little and falls back, hinting that it can be pushed.
	 */
	public void setPullDoorViewIsJumpFirst(boolean jump) {
		if (jump) {
			// Starts scrolled up a sixth of the height and settles back to 0: with height 600 the
			// door sits 100 px up, then falls back.
			startScroll(getHeight() / 6, -getHeight() / 6, 1000);
		}
	}

	private void startScroll(int startY, int dy, int duration) {
		scroller.startScroll(0, startY, 0, dy, duration);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = y;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (y < downY) {
				// Only upward drags move the door, and it moves by exactly the distance from the
				// press point.
				scrollTo(0, downY - y);
			}
			return true;
		case MotionEvent.ACTION_UP:
			// Compares with half the height, integer-divided: with height 800 a 401 px drag closes
			// and a 400 px drag does not.
			if (downY - y > getHeight() / 2) {
				closing = true;
				startScroll(getScrollY(), getHeight() - getScrollY(), 450);
			} else {
				startScroll(getScrollY(), -getScrollY(), 1000);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else if (closing) {
			closing = false;
			setVisibility(View.GONE);
			if (closeCallback != null) {
				closeCallback.onResult(true);
			}
		}
	}
}
