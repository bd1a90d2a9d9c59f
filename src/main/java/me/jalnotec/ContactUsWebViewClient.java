/*
 * Web view client for the contact page. Once a page finishes loading, it stops the progress view's
 * animation and removes the view from layout before the default handling runs.
 */
package me.jalnotec;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ContactUsWebViewClient extends WebViewClient {

	final ActivityContactUs activity;
	
	public ContactUsWebViewClient(ActivityContactUs activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressView.clearAnimation();
		activity.progressView.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

}
