package me.jalnotec.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import me.jalnotec.DetailFragmentActivity;
import me.jalnotec.R;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.item.ArticleInfo;
import me.jalnotec.util.ImageUtils;

public class WebFragment extends Fragment {
	private String url;
	private FullscreenChromeClient chromeClient;
	WebView webView;
	FrameLayout videoContainer;
	private View networkHint;
	WebChromeClient.CustomViewCallback customViewCallback;
	View customView;
	View loadingView;
	DetailFragmentActivity activity;

	final void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}

	
	public void setLink(ArticleInfo item) {
		this.url = item.getLink();
	}
	
	public boolean goBack() {
		boolean canGoBack = webView.canGoBack();
		if (webView.canGoBack()) {
			webView.goBack();
		}
		return canGoBack;
	}

	public boolean handleBack() {
		boolean showing = isCustomViewShowing();
		if (isCustomViewShowing()) {
			hideCustomView();
		}
		return showing;
	}

	public boolean isCustomViewShowing() {
		return customView != null;
	}

	public void hideCustomView() {
		this.chromeClient.onHideCustomView();
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = (DetailFragmentActivity) activity;
		super.onAttach(activity);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.i("webview", "   现在是横屏1");
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.i("webview", "   现在是竖屏1");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.web_viewpage, null);
		View layoutWeb = view.findViewById(R.id.liner_layout_web);
		layoutWeb.setVisibility(View.GONE);
		loadingView = view.findViewById(R.id.loading);
		videoContainer = (FrameLayout) view.findViewById(R.id.video_container);
		webView = (WebView) view.findViewById(R.id.my_webview);

		WebSettings settings = webView.getSettings();
		String ua = webView.getSettings().getUserAgentString();
		settings.setUserAgentString(ua + " Rong/2.0");
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSavePassword(true);
		settings.setSaveFormData(true);
		settings.setJavaScriptEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		settings.setDomStorageEnabled(true);
		chromeClient = new FullscreenChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(new ArticleWebViewClient(this));
		webView.addJavascriptInterface(new WebJsInterface(this), "jsObj");
		webView.loadUrl(url + "/uid/" + SettingsStore.getUid(getActivity()) + "/");
		webView.setVisibility(View.VISIBLE);

		networkHint = view.findViewById(R.id.hint_text);
		if (!ImageUtils.isNetworkAvailable(activity)) {
			networkHint.setVisibility(View.VISIBLE);
		}
		return view;
	}



	@Override
	public void onDestroy() {
		webView.loadUrl("about:blank");
		if (webView != null) {
			webView.destroy();
		}
		customView = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		webView.reload();
		webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}
}
