/*
 * Keeps drag coordinates tied to one finger while several may be down. onTouchEvent updates the
 * tracked pointer id from each action, converts it to an index for the current event, then hands
 * the event to the base class. getActiveX and getActiveY read coordinates at that stored index.
 */
package me.jalnotec.hx.chatui.widget.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

/**
 * 单指跟踪
 * 
 */
@TargetApi(Build.VERSION_CODES.ECLAIR)
class ActivePointerDetector extends BaseTouchDetector {

	// 捕捉的某一点
	private int activePointerId = MotionEvent.INVALID_POINTER_ID;
	private int activePointerIndex = 0;

	public ActivePointerDetector(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			activePointerId = event.getPointerId(0);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Release
			activePointerId = MotionEvent.INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Index of the finger that lifted, taken from the action bits; e.g. a second finger
			// lifting gives index 1.
			final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			final int pointerId = event.getPointerId(pointerIndex);
			// 重新选择一个
			if (pointerId == activePointerId) {
				// With two fingers down the other index is the one still down. The last touch
				// point moves to it so the next delta is measured from that finger and does not
				// jump.
				int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				activePointerId = event.getPointerId(newPointerIndex);
				lastTouchX = event.getX(newPointerIndex);
				lastTouchY = event.getY(newPointerIndex);
			}
			break;
		}

		// findPointerIndex gives -1 when the id is absent from this event; if reading at the
		// stored index throws, the getters fall back to the first pointer.
		activePointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);

		return super.onTouchEvent(event);
	}

	@Override
	float getActiveX(MotionEvent ev) {
		float x;
		try {
			x = ev.getX(activePointerIndex);
		} catch (Exception e) {
			x = ev.getX();
		}
		return x;
	}

	@Override
	float getActiveY(MotionEvent ev) {
		float y;
		try {
			y = ev.getY(activePointerIndex);
		} catch (Exception e) {
			y = ev.getY();
		}
		return y;
	}
}
