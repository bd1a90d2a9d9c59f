/*
 * Shows a web page given by the "link" extra, with the user's uid appended, and switches between
 * the WebView, a loading spinner and a retry view. Page scripts reach ReportHolder through the
 * bridge name jsObj. The page is loaded again on every resume while the stored login status is not
 * "0".
 */
package me.jalnotec;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageUtils;

@SuppressLint("NewApi")
public class DetailsReportActivity extends BaseActivity {

	private WebView webView;
	private FrameLayout container;
	private TextView titleView;
	private String title;
	private String link;
	private Animation loadingAnimation;
	private View loadingView;
	private View retryView;
	private Boolean isPortrait=true;

	/**
	 * The title is read from the extra spelled "tittle".
	 */
	private void readIntentData() {
		link = getIntent().getStringExtra("link");
		title = getIntent().getStringExtra("tittle");
	}

	private void initViews() {
		loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_img);

		titleView = (TextView) findViewById(R.id.text_title);
		titleView.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}

		loadingView = findViewById(R.id.loadingView);
		loadingView.setVisibility(View.VISIBLE);
		retryView = findViewById(R.id.retryView);
		retryView.setOnClickListener(this);
		retryView.setVisibility(View.GONE);
		
		// The back arrow has its own listener rather than onClick, so onClick only has to handle
		// the retry view.
		View backButton = findViewById(R.id.action_bar_back);
		backButton.setOnClickListener(new ReportCloseClickListener(this));
	}

	private void initWebView() {
		container = (FrameLayout) findViewById(R.id.main_content);
		webView = (WebView) findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		webView.setWebViewClient(new ReportWebViewClient(this));
		settings.setJavaScriptEnabled(true);// 支持js
		webView.addJavascriptInterface(new ReportHolder(this), "jsObj");
		loadPage();
	}

	/**
	 * When offline, the retry view replaces the WebView and a toast is shown, but nothing is
	 * requested. When online, the URL is link followed by "/uid/", the stored uid and "/".
	 */
	private void loadPage() {
		if (!ImageUtils.isNetworkAvailable(this)) {
			showError();
			showToast(getString(R.string.error_internet_connect));
		} else {
			webView.loadUrl(link + "/uid/" + SettingsStore.getUid(this)+ "/");
			webView.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Package-private so other classes in the package can switch to the page once it is ready.
	 */
	final void showContent() {
		webView.setVisibility(View.VISIBLE);
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
		retryView.setVisibility(View.GONE);
	}

	final void showError() {
		webView.setVisibility(View.GONE);
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
		retryView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.left_in, R.anim.right_out);
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Restarts the spinner before reloading. loadPage brings the retry view straight back if
		// the device is still offline.
		case R.id.retryView:
			loadingView.startAnimation(loadingAnimation);
			loadingView.setVisibility(View.VISIBLE);
			retryView.setVisibility(View.GONE);
			loadPage();
			break;
		}
		super.onClick(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details_webview);
		readIntentData();
		initViews();
		initWebView();
	}

	@Override
	protected void onDestroy() {
		webView.loadUrl("about:blank");
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any login status other than "0" triggers a reload. Returning to this screen after the
		// stored status changes therefore fetches the page again with the current uid.
		if(!SettingsStore.getLoginStatus(this).equals("0")){
			loadPage();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
