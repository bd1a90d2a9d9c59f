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
    public boolean onTouch(View arg0, MotionEvent arg1) {
        int height = popup.activity.rootView.findViewById(R.id.popup_layout).getTop();
        int y = (int) arg1.getY();
        // Lifting a touch anywhere on rootView dismisses the popup. Returning true consumes every
        // event.
        if (arg1.getAction() == MotionEvent.ACTION_UP) {
            Log.e("height", "height");
            Log.e("yyy", String.valueOf(y));
            popup.dismiss();
        }
        return true;
    }
}
