/*
 * Forwards pinch scaling from a ScaleGestureDetector to the listener held by a ScaleAwareDetector,
 * passing the scale factor and the focus point.
 */
package me.jalnotec.hx.chatui.widget.photoview;

import android.view.ScaleGestureDetector;

/**
 * 把缩放手势交给OnGestureListener
 * 
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

	private final ScaleAwareDetector detector;

	ScaleListener(ScaleAwareDetector detector) {
		this.detector = detector;
	}

	@Override
	public boolean onScale(ScaleGestureDetector scaleDetector) {
		float scaleFactor = scaleDetector.getScaleFactor();
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
			// Returning false leaves the event unhandled, so the detector keeps accumulating and
			// the listener never sees a NaN or infinite factor.
			return false;
		}
		detector.listener.onScale(scaleFactor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
		// Returning true lets every pinch start scaling.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector scaleDetector) {
	}
}
