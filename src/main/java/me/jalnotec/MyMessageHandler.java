/*
 * Handler that calls loadData on MyMessageActivity when a message with what 1 arrives, and ignores
 * every other code.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;

class MyMessageHandler extends Handler {
    final MyMessageActivity activity;

    MyMessageHandler(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.loadData();
                break;
            default:
                break;
        }
    }
}
