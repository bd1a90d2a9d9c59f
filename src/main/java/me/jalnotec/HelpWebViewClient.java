/*
 * WebView client for the help screen that hides the activity's loadingView when a page finishes
 * loading, then passes the event on to the default WebViewClient handling.
 */
package me.jalnotec;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HelpWebViewClient extends WebViewClient {

	final ActivityHelp activity;
	
	public HelpWebViewClient(final ActivityHelp activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(final WebView view, final String url)
	{
		activity.loadingView.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}
	
	
}
