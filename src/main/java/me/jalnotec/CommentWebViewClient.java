/*
 * Drives the view switching of ActivityAllComment while its comment page loads. It reads and sets
 * the activity's view fields directly, so those fields must be assigned before the client gets its
 * first callback.
 */
package me.jalnotec;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * When the comment page finishes, the web view is shown and the loading view hidden. On error,
 * the loading view gives way to the retry view.
 */
class CommentWebViewClient extends WebViewClient {

	final ActivityAllComment activity;

	CommentWebViewClient(ActivityAllComment activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.commentWebView.setVisibility(View.VISIBLE);
		activity.progressView.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		activity.progressView.setVisibility(View.GONE);
		activity.retryView.setVisibility(View.VISIBLE);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}
