/*
 * Zoom and pan use the view's own scale and translation properties, not an image matrix. onScale
 * sets the scale, panBy moves the translation clamped to the zoomed overflow, and
 * canScrollHorizontally reports the remaining room to a parent pager.
 */
package me.jalnotec.view.imageshow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that zooms between 1x and 3x with two fingers and, while zoomed, pans with one
 * finger within the zoomed picture.
 */
public class TouchImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

	private static final float MAX_SCALE = 3f;

	private ScaleGestureDetector scaleDetector;
	private float lastX;
	private float lastY;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, this);
	}

	public boolean isZoomed() {
		// Scale X and Y always change together, so X alone tells.
		return getScaleX() > 1f;
	}

	/** While zoomed, true as long as the picture has more to show in that direction. */
	@Override
	public boolean canScrollHorizontally(int direction) {
		if (!isZoomed()) {
			return false;
		}
		float limit = maxTranslation(getWidth());
		// Seeing more of the right side means moving the picture left, so direction > 0 needs
		// translationX still above -limit.
		return direction > 0 ? getTranslationX() > -limit : getTranslationX() < limit;
	}

	private float maxTranslation(int size) {
		// Half of the overflow of the scaled size: width 400 at scale 2 gives 200.
		return size * (getScaleX() - 1) / 2;
	}

	private void panBy(float dx, float dy) {
		float limitX = maxTranslation(getWidth());
		float limitY = maxTranslation(getHeight());
		setTranslationX(Math.max(-limitX, Math.min(limitX, getTranslationX() + dx)));
		setTranslationY(Math.max(-limitY, Math.min(limitY, getTranslationY() + dy)));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Fed first, so isInProgress already reflects this event.
		scaleDetector.onTouchEvent(event);
		// Raw coordinates, since the view's own scale and translation move its local ones.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (isZoomed() && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
				panBy(event.getRawX() - lastX, event.getRawY() - lastY);
			}
			// Updated even when not panning, so a pan that follows a pinch starts without a jump.
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		}
		// Always true, so this view receives the rest of every gesture.
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// Clamped to 1 through 3: at scale 2.5, a factor of 1.5 gives 3.
		float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
		setScaleX(scale);
		setScaleY(scale);
		// Keep the picture inside the bounds of the new scale.
		panBy(0, 0);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		getParent().requestDisallowInterceptTouchEvent(true);
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
