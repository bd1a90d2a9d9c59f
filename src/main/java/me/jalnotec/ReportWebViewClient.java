package me.jalnotec;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ReportWebViewClient extends WebViewClient {
	final DetailsReportActivity activity;
	/** Set when the current load fails; the WebView still finishes it after the error. */
	private boolean failed;

	public ReportWebViewClient(final DetailsReportActivity activity) {
		this.activity = activity;
	}

	/**
	 * Every finished load that did not fail shows the content view.
	 */
	@Override
	public void onPageFinished(final WebView view, final String url) {
		if (!failed) {
			this.activity.showContent();
		}
		Log.w("onPageFinished:", "url:" + url);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(final WebView view, final String url,
			final Bitmap favicon) {
		failed = false;
		super.onPageStarted(view, url, favicon);
	}

	/**
	 * Load errors switch to the error view.
	 */
	@Override
	public void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		failed = true;
		this.activity.showError();
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	/**
	 * Returning false lets the WebView load every URL itself; the URL is only logged.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
		return false;
	}
}
