/*
 * Handler for MyReportActivity. A message with what 11 shows the function_report_name_or_location
 * toast, while what 1 and any other code do nothing.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;

class MyReportHandler extends Handler {
    final MyReportActivity activity;

    MyReportHandler(MyReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                break;
            case 11:
                activity.showToast(R.string.function_report_name_or_location);
                break;
            default:
                break;
        }
    }
}
