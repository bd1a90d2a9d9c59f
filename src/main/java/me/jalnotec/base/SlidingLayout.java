/*
 * Lays out its children left to right, finds the one that overruns the width, and lets
 * ViewDragHelper drag that child horizontally over the ones before it. onMeasure picks
 * slideableView and canSlide. onLayout derives slideRange and places the slider at slideOffset
 * times that range. Drag callbacks call onPanelDragged, which recomputes the offset, dims the
 * sliding child and notifies the listener. While the panel moves, drawChild clips the children
 * behind it to the slider's left edge and draw adds a shadow there, and the helper classes reach
 * this layout through its package fields.
 */
package me.jalnotec.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;

/**
 * Swipe-back panel. Children are laid out side by side; the child that does not fit (the
 * content) slides over the ones before it (the preview behind). Dragging the content right, from
 * anywhere or from the left edge, opens the panel; slideOffset runs from 0 (closed) to 1 (the
 * content pushed fully off to the right).
 */
public class SlidingLayout extends ViewGroup {

	/**
	 * Converted to pixels with the screen density in the constructor; at density 2 a fling needs
	 * 800 px per second.
	 */
	private static final int MIN_FLING_VELOCITY = 400; // dips per second

	/**
	 * Chosen once per process by API level; both variants take this layout and the child to
	 * redraw.
	 */
	static final ChildInvalidator IMPL = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
			? new ChildInvalidatorJellyBean() : new ChildInvalidatorImpl();

	final ViewDragHelper dragHelper;
	/**
	 * The last child whose measured width overran the remaining space, or null when all children
	 * fit; set by onMeasure.
	 */
	View slideableView;
	/**
	 * Fraction of slideRange the slider has moved right from its start: 0 when closed, 1 when
	 * fully open.
	 */
	float slideOffset;
	/**
	 * Horizontal distance in pixels the slider can travel; computed in onLayout.
	 */
	int slideRange;
	/**
	 * Set when a gesture turns out to be mostly vertical; until the next ACTION_DOWN that gesture
	 * is left to the children.
	 */
	boolean unableToDrag;
	/**
	 * When true, the first layout after attach places the panel fully open.
	 */
	boolean preservedOpenState;
	/**
	 * Layer resets posted by dimChildView; they are run at once on detach so no child keeps its
	 * hardware layer.
	 */
	final ArrayList<DelayedViewRemover> postedRunnables = new ArrayList<DelayedViewRemover>();

	/**
	 * True when some child did not fit in onMeasure; when false, touches pass through and nothing
	 * is clipped or dimmed.
	 */
	private boolean canSlide;
	private boolean slideable = true;
	/**
	 * Makes the next onLayout reset slideOffset from preservedOpenState and apply the dimming and
	 * visibility once.
	 */
	private boolean firstLayout = true;
	private int sliderFadeColor;
	private Drawable shadowDrawable;
	private PanelListener panelListener;
	private float initialMotionX;
	private float initialMotionY;
	private final Rect tmpRect = new Rect();

	public SlidingLayout(Context context) {
		this(context, null);
	}

	public SlidingLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// A ViewGroup skips its own drawing by default; turning that off lets draw paint the
		// shadow.
		setWillNotDraw(false);
		ViewCompat.setAccessibilityDelegate(this, new SlidingAccessibilityDelegate(this));
		ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
		// A sensitivity of 0.5 makes the drag helper's touch slop twice its default.
		dragHelper = ViewDragHelper.create(this, 0.5f, new SlidingDragCallback(this));
		dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
		dragHelper.setMinVelocity(MIN_FLING_VELOCITY * context.getResources().getDisplayMetrics().density);
	}

	public void setPanelSlideListener(PanelListener listener) {
		panelListener = listener;
	}

	/** With false the panel does not follow drags at all. */
	public void setSlideable(boolean slideable) {
		this.slideable = slideable;
	}

	/** Colour the covered children are faded towards while the content slides; 0 for none. */
	public void setSliderFadeColor(int color) {
		sliderFadeColor = color;
	}

	/** Drawable drawn as a shadow along the content's left edge. */
	public void setShadowResource(int resId) {
		shadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	void dispatchOnPanelSlide(View panel) {
		if (panelListener != null) {
			panelListener.onPanelSlide(panel, slideOffset);
		}
	}

	void dispatchOnPanelOpened(View panel) {
		if (panelListener != null) {
			panelListener.onPanelOpened(panel);
		}
		sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
	}

	void dispatchOnPanelClosed(View panel) {
		if (panelListener != null) {
			panelListener.onPanelClosed(panel);
		}
		sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
	}

	/** Hides the children that panel covers completely, and shows the others. */
	void updateObscuredViewsVisibility(View panel) {
		// All-zero bounds mean that with a null or see-through panel no child counts as covered,
		// so every child is made visible.
		int left = 0, top = 0, right = 0, bottom = 0;
		if (panel != null && isOpaque(panel)) {
			left = panel.getLeft();
			top = panel.getTop();
			right = panel.getRight();
			bottom = panel.getBottom();
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Only children before the panel in drawing order can lie under it, so the scan stops
			// at the panel.
			if (child == panel) {
				break;
			}
			// A child counts as covered only when its whole rectangle lies inside the panel's; a
			// panel 0..720 wide hides a child spanning 0..720 but not one spanning 0..800.
			boolean covered = child.getLeft() >= left && child.getTop() >= top && child.getRight() <= right
					&& child.getBottom() <= bottom;
			child.setVisibility(covered ? INVISIBLE : VISIBLE);
		}
	}

	/**
	 * A view counts as opaque if it reports so itself or if its background drawable is opaque.
	 */
	private static boolean isOpaque(View v) {
		if (v.isOpaque()) {
			return true;
		}
		Drawable bg = v.getBackground();
		return bg != null && bg.getOpacity() == PixelFormat.OPAQUE;
	}

	void setAllChildrenVisible() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Only INVISIBLE children are restored; GONE ones keep their state.
			if (child.getVisibility() == INVISIBLE) {
				child.setVisibility(VISIBLE);
			}
		}
	}

	boolean isDimmed(View child) {
		if (child == null) {
			return false;
		}
		LayoutParams lp = (LayoutParams) child.getLayoutParams();
		// Dimming applies only while the layout can slide, the child is marked for dimming and the
		// panel has moved.
		return canSlide && lp.dimWhenOffset && slideOffset > 0;
	}

	void onPanelDragged(int newLeft) {
		// With no slider there is no range to measure against, so the offset is pinned at 0.
		if (slideableView == null) {
			slideOffset = 0;
			return;
		}
		LayoutParams lp = (LayoutParams) slideableView.getLayoutParams();
		int startBound = getPaddingLeft() + lp.leftMargin;
		// The offset is the distance from the slider's resting left edge divided by slideRange
		// from the last layout; start 0, range 600 and newLeft 150 give 0.25.
		slideOffset = (float) (newLeft - startBound) / slideRange;
		if (lp.dimWhenOffset) {
			dimChildView(slideableView, slideOffset, sliderFadeColor);
		}
		dispatchOnPanelSlide(slideableView);
	}

	private void dimChildView(View v, float mag, int fadeColor) {
		LayoutParams lp = (LayoutParams) v.getLayoutParams();
		if (mag > 0 && fadeColor != 0) {
			// Only the alpha byte of fadeColor is scaled by mag and the RGB is kept; alpha 0xCC
			// (204) at mag 0.5 gives 102 (0x66).
			int baseAlpha = (fadeColor & 0xff000000) >>> 24;
			int color = (int) (baseAlpha * mag) << 24 | (fadeColor & 0xffffff);
			if (lp.dimPaint == null) {
				lp.dimPaint = new Paint();
			}
			// With SRC_OVER the fade colour is drawn over the child's pixels when its hardware
			// layer is composited with this paint.
			lp.dimPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER));
			// The paint acts only through a layer, so the hardware layer is set once and later
			// colour changes are pushed through invalidateChildRegion.
			if (v.getLayerType() != LAYER_TYPE_HARDWARE) {
				v.setLayerType(LAYER_TYPE_HARDWARE, lp.dimPaint);
			}
			invalidateChildRegion(v);
		} else if (v.getLayerType() != LAYER_TYPE_NONE) {
			if (lp.dimPaint != null) {
				lp.dimPaint.setColorFilter(null);
			}
			DelayedViewRemover remover = new DelayedViewRemover(this, v);
			// Kept in postedRunnables so onDetachedFromWindow can run it early.
			postedRunnables.add(remover);
			ViewCompat.postOnAnimation(this, remover);
		}
	}

	void invalidateChildRegion(View v) {
		IMPL.invalidateChild(this, v);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Forces the next layout to redo the initial offset, dimming and visibility.
		firstLayout = true;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		firstLayout = true;
		// Running the pending removers here makes each dimmed child's layer reset happen before
		// the detach completes.
		for (int i = 0; i < postedRunnables.size(); i++) {
			postedRunnables.get(i).run();
		}
		postedRunnables.clear();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The offered width and height are taken as they are, whatever the spec mode, so the
		// layout always fills the size it is offered.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int widthAvailable = width - getPaddingLeft() - getPaddingRight();
		// widthRemaining counts down as children are measured; with width 720 and two 720-wide
		// children, the first leaves 0 and fits, the second drives it to -720 and becomes the
		// slider.
		int widthRemaining = widthAvailable;
		canSlide = false;
		slideableView = null;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			if (child.getVisibility() == GONE) {
				// GONE children take no space and are never dimmed.
				lp.dimWhenOffset = false;
				continue;
			}
			int horizontalMargin = lp.leftMargin + lp.rightMargin;
			int childWidthSpec;
			// Wrap-content children may take up to the full inner width, match-parent ones take
			// exactly that, and fixed widths are kept even when wider.
			if (lp.width == LayoutParams.WRAP_CONTENT) {
				childWidthSpec = MeasureSpec.makeMeasureSpec(widthAvailable - horizontalMargin, MeasureSpec.AT_MOST);
			} else if (lp.width == LayoutParams.MATCH_PARENT) {
				childWidthSpec = MeasureSpec.makeMeasureSpec(widthAvailable - horizontalMargin, MeasureSpec.EXACTLY);
			} else {
				childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
			}
			int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
					getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
			child.measure(childWidthSpec, childHeightSpec);
			widthRemaining -= child.getMeasuredWidth() + horizontalMargin;
			lp.slideable = widthRemaining < 0;
			if (lp.slideable) {
				canSlide = true;
				slideableView = child;
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingTop = getPaddingTop();
		int xStart = paddingLeft;
		int nextXStart = xStart;
		if (firstLayout) {
			// The offset is reset only on the first layout after attach, to open if
			// preservedOpenState is set and to closed otherwise; later layouts keep the current
			// drag position.
			slideOffset = canSlide && preservedOpenState ? 1.f : 0.f;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth();
			if (lp.slideable) {
				// At rest the slider sits at the previous child's left edge, covering it, and it
				// can move right by up to that child's width, capped at the inner right edge, less
				// its own margins; width 720, no padding and a 720-wide child before it give 720.
				int range = Math.min(nextXStart, width - paddingRight) - xStart - lp.leftMargin - lp.rightMargin;
				slideRange = range;
				// Dimming is turned on when the slider's midpoint at full open would lie past the
				// inner right edge; in the 720 example 0 + 720 + 360 > 720, so it dims.
				lp.dimWhenOffset = xStart + lp.leftMargin + range + childWidth / 2 > width - paddingRight;
				// Moves the slider right by its share of the range; offset 0.5 of 720 places it at
				// 360.
				xStart += (int) (range * slideOffset) + lp.leftMargin;
			} else {
				xStart = nextXStart;
			}
			int childTop = paddingTop + lp.topMargin;
			child.layout(xStart, childTop, xStart + childWidth, childTop + child.getMeasuredHeight());
			// getWidth is the width just set by layout, so nextXStart marks where this child ends,
			// for the next slider.
			nextXStart += child.getWidth();
		}
		if (firstLayout) {
			// Dimming is applied here once, for a panel restored open; during drags onPanelDragged
			// applies it.
			if (canSlide && sliderFadeColor != 0) {
				dimChildView(slideableView, slideOffset, sliderFadeColor);
			}
			updateObscuredViewsVisibility(slideableView);
		}
		firstLayout = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		// Touches go to the children when sliding is off, nothing overflows, or the current
		// gesture was already judged vertical.
		if (!slideable || !canSlide || (unableToDrag && action != MotionEvent.ACTION_DOWN)) {
			dragHelper.cancel();
			return super.onInterceptTouchEvent(ev);
		}
		// The helper is reset at the end of a gesture, and the event is not taken from the
		// children.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			dragHelper.cancel();
			return false;
		}
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			unableToDrag = false;
			initialMotionX = ev.getX();
			initialMotionY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float adx = Math.abs(ev.getX() - initialMotionX);
			float ady = Math.abs(ev.getY() - initialMotionY);
			// A mostly vertical drag belongs to the content.
			if (adx > dragHelper.getTouchSlop() && ady > adx) {
				dragHelper.cancel();
				// The rest of this gesture is then kept away from the helper by the check at the
				// top.
				unableToDrag = true;
				return false;
			}
			break;
		}
		// From here the drag helper decides when to take the gesture over from the children.
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!slideable || !canSlide) {
			return super.onTouchEvent(ev);
		}
		dragHelper.processTouchEvent(ev);
		// Returning true keeps delivering the later events of the gesture to this view.
		return true;
	}

	@Override
	public void computeScroll() {
		// Advances a settle animation by one frame; while it runs, another frame is requested.
		if (dragHelper.continueSettling(true)) {
			// If sliding stopped being possible during the animation, the settle is halted.
			if (!canSlide) {
				dragHelper.abort();
				return;
			}
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public void draw(Canvas c) {
		super.draw(c);
		// The shadow is drawn only beside the second child, ending at its left edge and as wide as
		// the drawable's intrinsic width.
		View shadowView = getChildCount() > 1 ? getChildAt(1) : null;
		if (shadowView == null || shadowDrawable == null) {
			return;
		}
		int right = shadowView.getLeft();
		shadowDrawable.setBounds(right - shadowDrawable.getIntrinsicWidth(), shadowView.getTop(), right,
				shadowView.getBottom());
		shadowDrawable.draw(c);
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		LayoutParams lp = (LayoutParams) child.getLayoutParams();
		int save = canvas.save();
		// A covered child is drawn only where the sliding content does not cover it.
		if (canSlide && !lp.slideable && slideableView != null) {
			canvas.getClipBounds(tmpRect);
			// Clipping the right side to the slider's left edge keeps the child behind from being
			// drawn under it; with the slider at 360, that child shows only from 0 to 360.
			tmpRect.right = Math.min(tmpRect.right, slideableView.getLeft());
			canvas.clipRect(tmpRect);
		}
		boolean result = super.drawChild(canvas, child, drawingTime);
		canvas.restoreToCount(save);
		return result;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams();
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		// Margins are copied when the source params have them.
		return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Params of any other type are replaced through generateLayoutParams, and the casts to
		// LayoutParams in measuring, layout and drawing depend on that.
		return p instanceof LayoutParams && super.checkLayoutParams(p);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	public static class LayoutParams extends ViewGroup.MarginLayoutParams {

		/** True for the child that slides. */
		boolean slideable;
		/** True when the sliding child covers enough of the others to fade them. */
		boolean dimWhenOffset;
		/**
		 * Paint whose colour filter fades the child through its hardware layer; created on the
		 * first dim.
		 */
		Paint dimPaint;

		public LayoutParams() {
			super(MATCH_PARENT, MATCH_PARENT);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		public LayoutParams(MarginLayoutParams source) {
			super(source);
		}

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}
	}
}
