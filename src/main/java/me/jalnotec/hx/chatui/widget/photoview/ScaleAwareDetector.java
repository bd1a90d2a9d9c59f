/*
 * Adds pinch-scale detection on top of single-finger tracking. Each event goes first to a platform
 * ScaleGestureDetector, whose callbacks reach a ScaleListener built around this detector, and then
 * to the pointer-tracking path; isScaling reports the platform detector's in-progress state.
 */
package me.jalnotec.hx.chatui.widget.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 缩放
 * 
 */
@TargetApi(Build.VERSION_CODES.FROYO)
class ScaleAwareDetector extends ActivePointerDetector {

	private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(this);
	private final ScaleGestureDetector scaleDetector;

	public ScaleAwareDetector(Context context) {
		super(context);
		scaleDetector = new ScaleGestureDetector(context, scaleListener);
	}

	@Override
	public boolean isScaling() {
		return scaleDetector.isInProgress();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The scale detector sees every event, including ones where only one finger is down, so it
		// can notice when a second finger arrives.
		scaleDetector.onTouchEvent(ev);
		return super.onTouchEvent(ev);
	}
}
