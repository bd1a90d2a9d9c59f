/*
 * Handler that calls showMessage on MyMessageDetailActivity when a message with what 1 arrives,
 * and ignores every other code. It runs on the looper of the thread that created it.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;

class MyMessageDetailHandler extends Handler {
    final MyMessageDetailActivity activity;

    MyMessageDetailHandler(MyMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showMessage();
                break;

            default:
                break;
        }
    }
}
