/*
 * Shows a web page with a title bar; the link and title come from the intent extras "link" and
 * "tittle", and the title falls back to a string resource. The WebView runs with JavaScript, DOM
 * storage, geolocation and a bridge object named "jsObj", and its chrome and view clients are
 * given this activity. The back key first closes a full-screen custom view if customView is set,
 * then steps back through the WebView history, and only then leaves.
 */
package me.jalnotec;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageUtils;

public class MyReportDetailActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private View  backView;
	View loadingView;
	private String title, link;
	WebView webView;
	private ReportWebChromeClient chromeClient;
	private View noNetworkView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_webview_activity);
		this.readIntentExtras();
		this.initViews();
	}

	private void readIntentExtras() {
		this.link = getIntent().getStringExtra("link");
		if (!TextUtils.isEmpty(getIntent().getStringExtra("tittle"))) {
			this.title = getIntent().getStringExtra("tittle");
		} else {
			this.title = getString(R.string.report_detail);
		}
	}

	FrameLayout videoContainer;

	private void initViews() {
		this.backView = this.findViewById(R.id.action_back);
		this.backView.setOnClickListener(this);
		this.titleView = (TextView) this.findViewById(R.id.title);
		this.titleView.setVisibility(View.VISIBLE);
		this.titleView.setText(this.title);
		loadingView = this.findViewById(R.id.loadingText);
		videoContainer = (FrameLayout) this.findViewById(R.id.video_container);
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		// Keeps the default user agent and appends a token to it.
		webSettings.setUserAgentString(webView.getSettings().getUserAgentString() + " Rong/2.0");
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);// 使html中图片自适应屏幕大小
		webSettings.setSavePassword(true);
		webSettings.setSaveFormData(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		webSettings.setDomStorageEnabled(true);

		this.chromeClient = new ReportWebChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(new ReportWebViewClient2(this));

		// 逻辑层接口
		webView.addJavascriptInterface(new ReportJsBridge(this), "jsObj");
		// The page loads even when the network check below fails; that check only reveals the
		// empty view.
		webView.loadUrl(link);
		webView.setVisibility(View.VISIBLE);
		
		this.noNetworkView = findViewById(R.id.base_layout_empty_view_stub);
		if(!ImageUtils.isNetworkAvailable(this)){
			noNetworkView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		// Loading a blank page before destruction stops the current page's content from running
		// on.
		webView.loadUrl("about:blank");
		super.onDestroy();
	}
	
	/**
	 * Clears any running animation first, so the view can actually be hidden.
	 */
	final void hideLoadingView() {
		this.loadingView.clearAnimation();
		this.loadingView.setVisibility(View.GONE);
	}

	/**
	 * Returns true for every key, so all key events are consumed here, including ones that are not
	 * back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isCustomViewShowing()) {
				hideCustomView();
			} else {
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					super.onBackPressed();
				}
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_back:
			super.onBackPressed();
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	View customView;
	WebChromeClient.CustomViewCallback customViewCallback;

	/**
	 * A non-null customView is taken to mean a full-screen custom view is on show.
	 */
	public boolean isCustomViewShowing() {
		return (this.customView != null);
	}

	/**
	 * Hiding is left to the chrome client's onHideCustomView.
	 */
	public void hideCustomView() {
		this.chromeClient.onHideCustomView();
	}

	/**
	 * Orientation changes are only logged; the layout is not rebuilt here.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// show in landscape
			Log.i("webview", "   现在是横屏1");
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// show in portrait
			Log.i("webview", "   现在是竖屏1");
		}
	}

}
