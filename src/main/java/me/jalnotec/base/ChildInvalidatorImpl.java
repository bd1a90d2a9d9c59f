/*
 * Asks the parent layout to redraw, on the next animation frame, the rectangle the child currently
 * occupies.
 */
package me.jalnotec.base;

import android.support.v4.view.ViewCompat;
import android.view.View;

class ChildInvalidatorImpl implements ChildInvalidator {

    @Override
    public void invalidateChild(SlidingLayout parent, View child) {
        ViewCompat.postInvalidateOnAnimation(parent, child.getLeft(),
                child.getTop(), child.getRight(), child.getBottom());
    }
}
