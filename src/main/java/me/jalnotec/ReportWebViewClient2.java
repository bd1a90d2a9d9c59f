/*
 * Drives the loading view of the report detail web view. The view is made visible when a page
 * starts and hidden through the activity when the page finishes or a load error arrives.
 */
package me.jalnotec;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ReportWebViewClient2 extends WebViewClient {

	final MyReportDetailActivity activity;
	
	public ReportWebViewClient2(MyReportDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.hideLoadingView();
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.loadingView.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		Log.i("webviewtest", "shouldOverrideUrlLoading: "+url);

		// Returning false lets the web view load each URL itself; the URL is only logged.
		return false;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		// Hiding on error too keeps the loading view from staying up after a failed load.
		activity.hideLoadingView();
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}
