/*
 * Camera button listener that starts UseCameraActivity for a result with request code 0 from the
 * report activity, then dismisses the popup.
 */
package me.jalnotec;

import android.content.Intent;
import android.view.View;

class PopupCameraClickListener implements View.OnClickListener {


    final MyReportPopupWindow popup;

    PopupCameraClickListener(MyReportPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(popup.activity,
                UseCameraActivity.class);
        popup.activity.startActivityForResult(intent,
                0);
        popup.dismiss();
    }
}
