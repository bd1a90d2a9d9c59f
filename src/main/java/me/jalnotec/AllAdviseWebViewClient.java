/*
 * Reacts to page events of the WebView in ActivityAllAdvise. When a page finishes, it turns on
 * JavaScript, shows the web view and removes the loading view. On a load error it only hides the
 * loading view.
 */
package me.jalnotec;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AllAdviseWebViewClient extends WebViewClient
{
	final ActivityAllAdvise activity;

	AllAdviseWebViewClient(ActivityAllAdvise activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		view.getSettings().setJavaScriptEnabled(true);
		activity.webView.setVisibility(View.VISIBLE);
		activity.loadingView.clearAnimation();
		activity.loadingView.setVisibility(View.GONE);
		view.requestFocus();
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.loadingView.setVisibility(View.INVISIBLE);
	}
}
