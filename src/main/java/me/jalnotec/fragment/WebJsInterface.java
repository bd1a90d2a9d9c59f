/*
 * Exposes a uid method to page script, which hands the uid to OpenUserRunnable on the activity's
 * UI thread.
 */
package me.jalnotec.fragment;

import android.webkit.JavascriptInterface;

class WebJsInterface {
    final WebFragment webFragment;

    public WebJsInterface(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @JavascriptInterface
    public void uid(String uid) {
        // JavaScript bridge calls arrive off the UI thread, so the screen change is posted to it.
        this.webFragment.activity.runOnUiThread(new OpenUserRunnable(this, uid));
    }
}
