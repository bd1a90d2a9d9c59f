package me.jalnotec.base;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * Drag rules for the slideable child: capture, horizontal clamping, settling on release and
 * open/closed reporting.
 */
class SlidingDragCallback extends ViewDragHelper.Callback {
    final SlidingLayout panel;

    SlidingDragCallback(SlidingLayout panel) {
        this.panel = panel;
    }

    // Only a slideable child may be captured, and only while dragging is allowed.
    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        if (panel.unableToDrag) return false;

        return ((SlidingLayout.LayoutParams) child.getLayoutParams()).slideable;
    }

    // Once the drag has settled, report the panel as closed or opened.
    @Override
    public void onViewDragStateChanged(int state) {
        if (panel.dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) return;

        // Only an offset of exactly 0 counts as closed. Any other settled offset counts as opened.
        if (panel.slideOffset == 0) {
            panel.updateObscuredViewsVisibility(panel.slideableView);
            panel.dispatchOnPanelClosed(panel.slideableView);
            panel.preservedOpenState = false;
        } else {
            panel.dispatchOnPanelOpened(panel.slideableView);
            panel.preservedOpenState = true;
        }
    }

    // Called when a child has been captured.
    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        panel.setAllChildrenVisible();
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // The new left edge drives the panel's offset.
        panel.onPanelDragged(left);
        panel.invalidate();
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        final SlidingLayout.LayoutParams lp = (SlidingLayout.LayoutParams) releasedChild.getLayoutParams();

        int left;
        // && binds before ||. A rightward fling opens; with zero velocity, an offset past 0.5
        // opens; otherwise it closes. For example, xvel 0 at offset 0.6 settles open.
        if (xvel > 0 || xvel == 0 && panel.slideOffset > 0.5f) {
            left = panel.getPaddingLeft() + lp.leftMargin + panel.slideRange;
        } else {
            left = panel.getPaddingLeft() + lp.leftMargin;
        }

        panel.dragHelper.settleCapturedViewAt(left, releasedChild.getTop());
        panel.invalidate();
    }

    // Drag range of a child.
    @Override
    public int getViewHorizontalDragRange(View child) {
        return panel.slideRange;
    }

    // Keeps the panel's left edge between its start position and the slide range.
    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        final SlidingLayout.LayoutParams lp = (SlidingLayout.LayoutParams) panel.slideableView.getLayoutParams();

        // For example, with padding 0, margin 0 and slideRange 300, left is clamped to 0..300.
        int startBound = panel.getPaddingLeft() + lp.leftMargin;
        int endBound = startBound + panel.slideRange;

        return Math.min(Math.max(left, startBound), endBound);
    }

    // Captures the slideable view for an edge drag.
    @Override
    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
        panel.dragHelper.captureChildView(panel.slideableView, pointerId);
    }
}
