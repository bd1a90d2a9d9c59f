package me.jalnotec.base;

import android.view.View;

/**
 * Invalidates the area of a child view.
 */
interface ChildInvalidator {
    /**
     * child is expected to be a direct child of parent.
     */
    public void invalidateChild(SlidingLayout parent, View child);
}
