/*
 * Cancel button listener that only dismisses the picture-source popup.
 */
package me.jalnotec;

import android.view.View;

class PopupCancelClickListener implements View.OnClickListener {
    final MyReportPopupWindow popup;

    PopupCancelClickListener(MyReportPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
