/*
 * Handler for the report image grid. On what 1 it tells the activity's imageAdapter to redraw.
 * MyReportImageLoader sends these messages from its worker thread, so the redraw runs on this
 * handler's thread.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;

class MyReportAdapterHandler extends Handler {
    final MyReportImageAdapter adapter;

    MyReportAdapterHandler(MyReportImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                adapter.activity.imageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
