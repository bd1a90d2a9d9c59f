package me.jalnotec;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * When a page finishes, the web view is shown and the loading view is hidden. On error, only the
 * loading view is hidden.
 */
class AllAdviseWebViewClient extends WebViewClient
{
	final ActivityAllAdvise activity;

	AllAdviseWebViewClient(ActivityAllAdvise activityallavise)
	{
		activity = activityallavise;
	}

	@Override
	public void onPageFinished(WebView webview, String s)
	{
		super.onPageFinished(webview, s);
		webview.getSettings().setJavaScriptEnabled(true);
		activity.webView.setVisibility(View.VISIBLE);
		activity.loadingView.clearAnimation();
		activity.loadingView.setVisibility(View.GONE);
		webview.requestFocus();
		super.onPageFinished(webview, s);
	}

	@Override
	public void onReceivedError(WebView webview, int i, String s, String s1)
	{
		super.onReceivedError(webview, i, s, s1);
		activity.loadingView.setVisibility(View.INVISIBLE);
	}
}
