/*
 * Drives the web fragment's loading indicator from WebView page events. The indicator is shown
 * when a page starts and hidden through the fragment when the page finishes or fails to load, and
 * every URL load is left to the WebView itself.
 */
package me.jalnotec.fragment;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ArticleWebViewClient extends WebViewClient {
    final WebFragment webFragment;

    public ArticleWebViewClient(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        this.webFragment.hideLoading();
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The view is shown by setting its visibility directly, while both hide paths go through
        // the fragment's hideLoading.
        this.webFragment.loadingView.setVisibility(View.VISIBLE);
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        this.webFragment.hideLoading();
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
        // Returning false lets the WebView load the link in place rather than handing it to
        // another app; the URL is only logged.
        return false;
    }
}
