/*
 * Shows an article's web game page in a WebView and surrounds it with like, dislike, share and
 * game-code requests. onCreate reads the article from the intent, builds the views, sends the
 * share request and then loads the page URL with the user's uid appended. Once the page is shown,
 * showContent asks the server for a script, and onResponse runs that script inside the page. Every
 * request reports back to onResponse, which tells them apart by listener ids 1, 4, 5 and 6. The
 * last parsed resCode is kept in a field that onClick also reads.
 */
package me.jalnotec;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.item.ArticleInfo;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageUtils;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class DetailsGameActivity extends BaseActivity implements ResponseListener {

	private WebView webView;
	private String mid;
	private String aid;
	private ArticleInfo newsItem;
	private TextView titleView;
	private String title;
	private String link;
	private Animation loadingAnimation;
	private View loadingView;
	private View retryView;
	private View backButton;
	/**
	 * Overwritten by every parsed response, whichever request it came from. onClick treats a value
	 * of 1 as enough to send like or dislike even when the network check fails.
	 */
	private int resCode;
	private String uid;
	private String appToken;
	private Boolean isPortrait=true;

	/**
	 * The answer comes back to onResponse with id 1. On success, its body field is run in the page
	 * as JavaScript.
	 */
	private void loadGameCode() {
		HttpRequest request = HttpRequest.create(this, "https://www.shortvideo.example/api.php");
		request.addParam("task", "user/getGameCode");
		request.addParam("uid", SettingsStore.getUid(this));
		request.addParam("appToken", SettingsStore.getAppToken(this));
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	/**
	 * Id 4 has no branch in onResponse, so its answer only updates resCode.
	 */
	private void shareArticle() {
		HttpRequest request = HttpRequest.create(this, "https://www.shortvideo.example/api.php");
		request.addParam("task", "info/infoShare");
		request.addParam("mid", mid);
		request.addParam("aid", aid);
		request.setListener(4, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	/**
	 * Needs extras holding an ArticleInfo under "news_item". The title shown comes from the
	 * "tittle" extra, not from the item.
	 */
	private void readIntentData() {
		newsItem = (ArticleInfo) getIntent().getExtras().getSerializable("news_item");
		aid = newsItem.getAid();
		mid = newsItem.getMid();
		link = newsItem.getLink();
		newsItem.getTitle();
		title = getIntent().getStringExtra("tittle");
		uid = SettingsStore.getUid(this);
		appToken = SettingsStore.getAppToken(this);
	}

	private void initViews() {
		loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_img);

		titleView = (TextView) findViewById(R.id.text_title);
		titleView.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		backButton = findViewById(R.id.action_bar_back);
		backButton.setOnClickListener(this);
		loadingView = findViewById(R.id.loadingView);
		retryView = findViewById(R.id.retryView);
		retryView.setOnClickListener(this);
		retryView.setVisibility(View.GONE);
		for (int id : new int[] { R.id.button_like, R.id.button_dislike }) {
			findViewById(id).setVisibility(View.VISIBLE);
			findViewById(id).setOnClickListener(this);
		}
	}

	private void initWebView() {
		webView = (WebView) findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		// The page receives the WebView's default agent string with an extra app token appended.
		settings.setUserAgentString(webView.getSettings().getUserAgentString()
				+ " Rong/2.0");
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSavePassword(true);
		settings.setSaveFormData(true);
		settings.setJavaScriptEnabled(true);

		// enable navigator.geolocation 
		settings.setGeolocationEnabled(true);
		settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		settings.setDomStorageEnabled(true);
		webView.setWebViewClient(new DetailsGameWebViewClient(this));
		
		// Page scripts can call DetailsGameHolder's exposed methods through the global name jsObj.
		webView.addJavascriptInterface(new DetailsGameHolder(this), "jsObj");
		loadPage();
	}

	private void loadPage() {
		Log.w("dyc=======",link);
		if (!ImageUtils.isNetworkAvailable(this)) {
			showError();
			showToast(getString(R.string.error_internet_connect));
		} else {
			webView.loadUrl(link + "/uid/"+ SettingsStore.getUid(this) + "/");
			webView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Like and dislike use the same "info/like" task. They differ only in typeid (1 here, 2 in
	 * dislikeArticle) and in listener id (5 versus 6).
	 */
	private void likeArticle() {
		HttpRequest request = HttpRequest.create(this, "https://www.shortvideo.example/api.php");
		request.addParam("task", "info/like");
		request.addParam("appToken", appToken);
		request.addParam("uid", uid);
		request.addParam("mid", mid);
		request.addParam("aid", aid);
		request.addParam("typeid", "1");
		request.setListener(5, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	private void dislikeArticle() {
		HttpRequest request = HttpRequest.create(this, "https://www.shortvideo.example/api.php");
		request.addParam("task", "info/like");
		request.addParam("appToken", appToken);
		request.addParam("uid", uid);
		request.addParam("mid", mid);
		request.addParam("aid", aid);
		request.addParam("typeid", "2");
		request.setListener(6, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	/**
	 * Package-private so other classes in the package can call it. The game-code request is sent
	 * only from here, so the returned script is evaluated against a page that is already
	 * displayed.
	 */
	final void showContent() {
		webView.setVisibility(View.VISIBLE);
		loadGameCode();
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
		retryView.setVisibility(View.GONE);
		new Handler().postDelayed(new GameDetailsNoopRunnable(this), 1000);

	}

	final void showError() {
		webView.setVisibility(View.GONE);
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
		retryView.setVisibility(View.VISIBLE);
	}

	/**
	 * A failure of any of the four requests changes nothing on screen.
	 */
	@Override
	public void onError(int callbackId, int status) {
	
	}

	@Override
	public void onResponse(int callbackId, byte[] data) {
		// Bad encoding, a missing key or a non-numeric resCode all land in the catch and are only
		// printed.
		try {
			String json = new String(data, "utf-8");
			JSONObject object = new JSONObject(json);
			resCode = Integer.parseInt(object.getString("resCode"));
			if ((callbackId == 1) && (resCode == 1)) {
				String body = object.getString("body");
				// The "javascript:" prefix makes loadUrl evaluate the body in the current page
				// instead of navigating away.
				webView.loadUrl("javascript:"+body);  
			}
		
			if (callbackId == 5) {
				if (resCode == 1) {
					new Handler().postDelayed(new GameDetailsNoopRunnableB(this), 1000);				
				} else {
					showToast(getString(R.string.edit_failed));
				}
			} else if (callbackId == 6) {
				if (resCode == 1) {
					new Handler().postDelayed(new GameDetailsNoopRunnableC(this), 1000);
				} else {
					showToast(getString(R.string.edit_failed));
				}
			}
		} catch (Exception e) { 
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		webView.loadUrl("about:blank");
		finish();
		overridePendingTransition(R.anim.left_in, R.anim.right_out);
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.action_bar_back:
			onBackPressed();
			break;
		case R.id.button_like:
			// The action goes ahead if the device reports a network or the last response had
			// resCode 1. A stored login status of "0" opens the login screen instead of sending
			// the request.
			if ((ImageUtils.isNetworkAvailable(this)) || (resCode == 1)) {
				if ("0".equals(SettingsStore.getLoginStatus(this))) {
					openActivity(ActivityLogin.class);
				} else {
					likeArticle();
				}
			} else {
				showCenterToast(R.string.net_error);
				return;
			}
			break;
		case R.id.button_dislike:
			if ((ImageUtils.isNetworkAvailable(this)) || (resCode == 1)) {
				if ("0".equals(SettingsStore.getLoginStatus(this))) {
					openActivity(ActivityLogin.class);
				} else {
					dislikeArticle();
				}
			} else {
				showCenterToast(R.string.net_error);
				return;
			}
			break;

		// Restarts the spinner before loadPage, which swaps straight back to the retry view if
		// still offline.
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
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Orientations other than landscape and portrait leave isPortrait as it was.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			isPortrait = false;
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			isPortrait = true;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details_webview);
		// The order matters. initViews reads the title set by readIntentData. initWebView comes
		// last because loadPage may call showError, which needs the views from initViews.
		readIntentData();
		initViews();
		shareArticle();
		initWebView();
	}

	@Override
	protected void onDestroy() {
		// Replacing the page with a blank one stops its scripts before the activity goes away.
		webView.loadUrl("about:blank");
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history. Only when no history is left does it blank the
		// page and close.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack(); 
			} else {
				webView.loadUrl("about:blank");
				finish();
				overridePendingTransition(R.anim.left_in, R.anim.right_out);
			}
		}
		// Always true for the back key, so the event is consumed and onBackPressed is never
		// reached through the key.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
