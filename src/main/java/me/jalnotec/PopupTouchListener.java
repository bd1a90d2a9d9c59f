/*
 * Background touch listener for the popup. It dismisses the popup when a finger lifts, and returns
 * true so that every touch event is consumed here.
 */
package me.jalnotec;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final MyReportPopupWindow popup;

    PopupTouchListener(MyReportPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = popup.activity.rootView.findViewById(R.id.popup_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.e("height", "height");
            Log.e("yyy", String.valueOf(y));
            popup.dismiss();
        }
        return true;
    }
}
