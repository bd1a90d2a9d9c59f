/*
 * Turns raw touch events into drag and fling callbacks on an OnGestureListener. A press records
 * the start point and opens a VelocityTracker. Moves become a drag once they pass the touch slop,
 * and after that each move reports its delta. A release reports a fling if the tracked speed
 * reaches the minimum fling speed. The tracker is recycled on both up and cancel, and subclasses
 * may override the coordinate hooks and isScaling.
 */
package me.jalnotec.hx.chatui.widget.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 拖动和fling识别，结果交给OnGestureListener
 * 
 */
abstract class BaseTouchDetector {

	/**
	 * Must be set before the first move or release, because it is called without a null check.
	 */
	OnGestureListener listener;

	float lastTouchX;
	float lastTouchY;

	private final float touchSlop;
	private final float minimumVelocity;

	private VelocityTracker velocityTracker;
	private boolean isDragging;

	public BaseTouchDetector(Context context) {
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
		touchSlop = configuration.getScaledTouchSlop();
	}

	public void setOnGestureListener(OnGestureListener listener) {
		this.listener = listener;
	}

	float getActiveX(MotionEvent ev) {
		return ev.getX();
	}

	float getActiveY(MotionEvent ev) {
		return ev.getY();
	}

	public boolean isScaling() {
		return false;
	}

	public boolean onTouchEvent(MotionEvent ev) {
		// getAction is not masked, so the pointer down and up events of a second finger match no
		// case and are ignored.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			velocityTracker = VelocityTracker.obtain();
			velocityTracker.addMovement(ev);
			lastTouchX = getActiveX(ev);
			lastTouchY = getActiveY(ev);
			isDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			final float x = getActiveX(ev);
			final float y = getActiveY(ev);
			final float dx = x - lastTouchX, dy = y - lastTouchY;
			if (!isDragging) {
				// 移动超过touchSlop才算拖动
				isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
			}
			if (isDragging) {
				listener.onDrag(dx, dy);
				lastTouchX = x;
				lastTouchY = y;
				if (velocityTracker != null) {
					velocityTracker.addMovement(ev);
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isDragging && velocityTracker != null) {
				lastTouchX = getActiveX(ev);
				lastTouchY = getActiveY(ev);
				velocityTracker.addMovement(ev);
				// Gives pixels per second, computed only from the moves added after dragging began
				// plus this release.
				velocityTracker.computeCurrentVelocity(1000);
				final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
				if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumVelocity) {
					// Both velocities are passed negated.
					listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
				}
			}
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		}
		return true;
	}
}
