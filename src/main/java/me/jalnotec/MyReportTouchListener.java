/*
 * Touch listener that hides the soft keyboard for contentEdit's window on any touch and returns
 * false, so the touched view still handles the event.
 */
package me.jalnotec;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class MyReportTouchListener implements View.OnTouchListener {
    final MyReportActivity activity;

    MyReportTouchListener(MyReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager manager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(activity.contentEdit.getWindowToken(), 0);
        return false;
    }
}
