/*
 * Tracks one page load at a time for the fragment: a start records the URL and clears the failure
 * flag, an error switches to the error view, and a finish reveals the content only if no error
 * came in between.
 */
package me.jalnotec.fragment;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DetailWebViewClient extends WebViewClient {
	final WebFragment2 fragment;
	/** Set when the current load fails; the WebView still finishes it after the error. */
	private boolean failed;
	public DetailWebViewClient(WebFragment2 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		if (!failed) {
			fragment.showContent();
		}
		Log.w("onPageFinished:", "url:" + url);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		failed = false;
		fragment.pageUrl = url;
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		failed = true;
		fragment.showError();
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
		// Returning false lets the WebView load every link itself, so navigation stays inside this
		// view.
		return false;
	}
}
