/*
 * Touch listener that moves focus to the activity's comment web view on every touch, then returns
 * false so the touch still reaches the view.
 */
package me.jalnotec;

import android.view.MotionEvent;
import android.view.View;

class ActivityAllCommentTouchListener implements View.OnTouchListener{
    final ActivityAllComment activity;

    ActivityAllCommentTouchListener(ActivityAllComment a) {
        activity = a;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        activity.commentWebView.requestFocus();
        return false;
    }
}
