/*
 * Object exposed to page JavaScript. Such calls arrive off the UI thread, so uid passes the given
 * user id to a ReportUidRunnable run through runOnUiThread.
 */
package me.jalnotec;

import android.webkit.JavascriptInterface;

class ReportJsBridge {
    final MyReportDetailActivity activity;

    public ReportJsBridge(MyReportDetailActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void uid(final String uid) {
        activity.runOnUiThread(new ReportUidRunnable(this, uid));
    }
}
