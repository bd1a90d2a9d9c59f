/*
 * After each global layout pass, calls ActivityMyCenter's onScroll with the scroll view's current
 * Y offset, so onScroll sees the offset after the layout change.
 */
package me.jalnotec;

import android.view.ViewTreeObserver;

class MyCenterLayoutListener
    implements ViewTreeObserver.OnGlobalLayoutListener
{

    final ActivityMyCenter activity;

    MyCenterLayoutListener(ActivityMyCenter activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout()
    {
        activity.onScroll(activity.scrollView.getScrollY());
    }
}
