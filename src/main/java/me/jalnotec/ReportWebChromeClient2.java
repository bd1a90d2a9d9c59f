/*
 * Chrome client for the comment screen's web view whose progress callback only defers to the
 * default handling.
 */
package me.jalnotec;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ReportWebChromeClient2 extends WebChromeClient {

	final ActivityAllComment activity;
	
	ReportWebChromeClient2(ActivityAllComment activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
	}
	
}
