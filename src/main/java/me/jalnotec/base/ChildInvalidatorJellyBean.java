/*
 * Instead of redrawing a rectangle, this reapplies the dim paint from the child's layout params as
 * the child's layer paint.
 */
package me.jalnotec.base;

import android.support.v4.view.ViewCompat;
import android.view.View;

class ChildInvalidatorJellyBean extends ChildInvalidatorImpl {

    @Override
    public void invalidateChild(SlidingLayout parent, View child) {
        final SlidingLayout.LayoutParams lp = (SlidingLayout.LayoutParams) child.getLayoutParams();
        ViewCompat.setLayerPaint(child, lp.dimPaint);
    }
}
