/*
 * Shows one article in a MyWebView, with footer buttons for favorite, comment, share and report,
 * and like and dislike buttons. onCreate reads the intent, binds the views, fires the
 * share-template request and then sets up and loads the web view. Each server call is an
 * HttpRequest tagged with a numeric id, and onResponse branches on it: 1 checks the favorite, 2
 * adds it, 3 removes it, 4 fetches the share template, 5 likes and 6 dislikes. A successful
 * share-template reply also triggers the favorite check for logged-in users. The last resCode from
 * any reply is kept in a field that the click handlers read. Back navigation first closes a custom
 * view, then steps back in web history, and only then finishes.
 */
package me.jalnotec;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.util.ShareManager;
import me.jalnotec.view.BottomDialog;
import me.jalnotec.view.MyWebView;
import me.jalnotec.view.UIHelper;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class DetailsActivity extends BaseActivity implements ResponseListener {
	private static String TAG = "DetailsActivity";
	private View retryView, loadingView, backButton;
	private ImageView favoriteButton, commentButton, shareButton, moreButton;
	FrameLayout fullscreenContainer;
	MyWebView webView;
	LinearLayout toolbar;
	private TextView titleView;
	private String mediaId, articleId, linkUrl, commentLink, userId,
			appToken, title;
	/**
	 * A non-null value means a custom view is showing, as isCustomViewShowing reports; this class
	 * only reads it.
	 */
	View customView;
	WebChromeClient.CustomViewCallback customViewCallback;
	//自定义图片
	private Drawable favoriteOnIcon, favoriteOffIcon, commentErrorIcon,
			favoriteErrorIcon, shareErrorIcon;
	/**
	 * Updated only in onConfigurationChanged.
	 */
	Boolean isPortrait = true;
	/**
	 * Overwritten by every parsed response, whatever its request id, so the click handlers see the
	 * code from whichever request answered last.
	 */
	private int resCode;
	/**
	 * isFavorite decides whether the favorite button removes or adds, and only responses 1, 2 and
	 * 3 change it. fromNotification makes leaving this screen open MainActivity.
	 */
	private boolean isFavorite = false, fromNotification = false;
	/** chrome客户端 **/
	private DetailsChromeClient chromeClient;

	/**
	 * 初始化分享模板内容
	 */
	private void requestShareInfo() {
		HttpRequest request = HttpRequest.create(this,
				"https://www.app-server.example/api.php");
		// Unlike the favorite and like requests, this one sends no uid or appToken, so it runs
		// whether or not the user is logged in.
		request.addParam("task", "info/infoShare");
		request.addParam("mid", mediaId);
		request.addParam("aid", articleId);
		// The id 4 is handed back as requestId to onResponse, where it selects the share-template
		// branch.
		request.setListener(4, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	/**
	 * 读取intent传递过来的数据
	 */
	private void readIntentExtras() {
		articleId = getIntent().getStringExtra("aid");
		mediaId = getIntent().getStringExtra("mid");
		linkUrl = getIntent().getStringExtra("link");
		commentLink = getIntent().getStringExtra("link_comment");
		title = getIntent().getStringExtra("tittle");
		// The uid and token are read once here, and every request method sends these stored
		// copies.
		userId = SettingsStore.getUid(this);
		appToken = SettingsStore.getAppToken(this);
		// The flag stays false unless the extra is present.
		if (getIntent().hasExtra("isNotification")) {
			fromNotification = getIntent().getBooleanExtra("isNotification",
					false);
		}
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_title_text);
		titleView.setVisibility(View.VISIBLE);
		// The title is applied only when non-empty; otherwise the layout's own text remains.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		View top_right_button = findViewById(R.id.top_share_button);
		// The top share button is hidden; sharing goes through the footer button instead.
		top_right_button.setVisibility(View.GONE);
		
		favoriteButton = (ImageView) findViewById(R.id.footer_favorite_button);
		commentButton = (ImageView) findViewById(R.id.footer_comment_button);
		shareButton = (ImageView) findViewById(R.id.footer_share_button);
		moreButton = (ImageView) findViewById(R.id.footer_more_button);

		favoriteButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		findViewById(R.id.topic_like_button).setOnClickListener(this);
		findViewById(R.id.topic_dislike_button).setOnClickListener(this);

		favoriteOffIcon = getResources().getDrawable(
				R.drawable.footer_favorite_off);
		favoriteOnIcon = getResources()
				.getDrawable(R.drawable.footer_favorite_on);
		// Each drawable gets explicit bounds at its minimum size before it is used as a
		// background.
		favoriteOffIcon.setBounds(0, 0, favoriteOffIcon.getMinimumWidth(),
				favoriteOffIcon.getMinimumHeight());
		favoriteOnIcon.setBounds(0, 0, favoriteOnIcon.getMinimumWidth(),
				favoriteOnIcon.getMinimumHeight());
		commentErrorIcon = getResources().getDrawable(
				R.drawable.footer_comment_error);
		shareErrorIcon = getResources().getDrawable(
				R.drawable.footer_share_error);
		favoriteErrorIcon = getResources().getDrawable(
				R.drawable.footer_favorite_off);
		commentErrorIcon.setBounds(0, 0, commentErrorIcon.getMinimumWidth(),
				commentErrorIcon.getMinimumHeight());
		shareErrorIcon.setBounds(0, 0, shareErrorIcon.getMinimumWidth(),
				shareErrorIcon.getMinimumHeight());
		favoriteErrorIcon.setBounds(0, 0,
				favoriteErrorIcon.getMinimumWidth(),
				favoriteErrorIcon.getMinimumHeight());

		backButton = findViewById(R.id.top_back_button);
		backButton.setOnClickListener(this);

		loadingView = findViewById(R.id.LoadingProgressView);
		retryView = findViewById(R.id.retry_view);
		retryView.setOnClickListener(this);
		// The retry view starts hidden; showError and the retry click toggle it later.
		retryView.setVisibility(View.GONE);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		fullscreenContainer = (FrameLayout) findViewById(R.id.fullscreen_custom_content);
		webView = (MyWebView) findViewById(R.id.detail_webview);
		WebSettings settings = webView.getSettings();
		// A marker is appended to the default user agent string rather than replacing it.
		settings.setUserAgentString(webView.getSettings().getUserAgentString()
				+ " Rong/2.0");
		settings.setPluginState(WebSettings.PluginState.ON); // support flash
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSavePassword(true);
		settings.setSaveFormData(true);
		settings.setJavaScriptEnabled(true);
		
		// enable navigator.geolocation and DOM storage
		settings.setGeolocationEnabled(true);
		settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		settings.setDomStorageEnabled(true);
		
		chromeClient = new DetailsChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(new DetailsWebViewClient(this));
		// DetailsJsBridge is exposed to page JavaScript under the name jsObj.
		webView.addJavascriptInterface(new DetailsJsBridge(this), "jsObj");
		// The first load starts here, before toolbar is bound on the next statement.
		loadPage();

		toolbar = (LinearLayout) findViewById(R.id.tool_bar);
		
	}
	
	/**
	 * 加载指定网页
	 */
	private void loadPage() {
		// When offline, the retry view and a toast are shown instead of loading the page.
		if(!ImageUtils.isNetworkAvailable(this)){
			showError();
			this.showToast(getString(R.string.network_error_check));
		}else{
			// The uid is appended as a path segment, so a link L with uid 42 loads L/uid/42/. It
			// is read fresh from SettingsStore, not from userId, so a reload from onResume picks
			// up a login that happened in the meantime.
			webView.loadUrl(linkUrl+"/uid/"+SettingsStore.getUid(this)+"/");
			webView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 检查是否收藏
	 */
	private void checkFavorite() {
		HttpRequest request = HttpRequest.create(this,
				"https://www.app-server.example/api.php");
		request.addParam("task", "info/isFavorite");
		request.addParam("appToken", appToken);
		request.addParam("mid", mediaId);
		request.addParam("aid", articleId);
		request.addParam("uid", userId);
		request.addParam("type", "1");
		// The id 1 sends the reply to the favorite-status branch of onResponse.
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	/**
	 * 添加收藏
	 */
	private void addFavorite() {
		HttpRequest request = HttpRequest.create(this,
				"https://www.app-server.example/api.php");
		request.addParam("task", "info/infoFavorite");
		request.addParam("appToken", appToken);
		request.addParam("mid", mediaId);
		request.addParam("aid", articleId);
		request.addParam("uid", userId);
		request.addParam("type", "1");
		// The id 2 sends the reply to the add-favorite branch of onResponse.
		request.setListener(2, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	/**
	 * 取消收藏
	 */
	private void removeFavorite() {
		HttpRequest request = HttpRequest.create(this,
				"https://www.app-server.example/api.php");
		request.addParam("task", "info/favoriteDelete");
		request.addParam("appToken", appToken);
		request.addParam("mid", mediaId);
		request.addParam("aid", articleId);
		request.addParam("uid", userId);
		request.addParam("type", "1");
		// The id 3 sends the reply to the remove-favorite branch of onResponse.
		request.setListener(3, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	/**
	 * 喜欢操作
	 */
	private void likeArticle() {
		HttpRequest request = HttpRequest.create(this,
				"https://www.app-server.example/api.php");
		request.addParam("task", "info/like");
		request.addParam("appToken", appToken);
		request.addParam("uid", userId);
		request.addParam("mid", mediaId);
		request.addParam("aid", articleId);
		// Like and dislike share the same task and differ only in typeid, "1" here and "2" in
		// dislikeArticle, and in their request ids 5 and 6.
		request.addParam("typeid", "1");
		request.setListener(5, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	/**
	 * 不喜欢操作
	 */
	private void dislikeArticle() {
		HttpRequest request = HttpRequest.create(this,
				"https://www.app-server.example/api.php");
		request.addParam("task", "info/like");
		request.addParam("appToken", appToken);
		request.addParam("uid", userId);
		request.addParam("mid", mediaId);
		request.addParam("aid", articleId);
		request.addParam("typeid", "2");
		request.setListener(6, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	final void showContent() {
		webView.setVisibility(View.VISIBLE);
		// showContent and showError both stop the loading animation and hide the loading view;
		// they differ only in which of the web view and the retry view is visible.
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

	/**
	 * Failed requests leave the buttons, icons and isFavorite unchanged.
	 */
	@Override
	public void onError(int requestId, int flag) {

	}

	@Override
	public void onResponse(int requestId, byte[] responseData) {
		try {
			String response = new String(responseData, "utf-8");
			Log.e(TAG, response);
			JSONObject rootJson = new JSONObject(response);
			// A missing or non-numeric resCode throws here, and the catch below then skips every
			// UI update for this response.
			resCode = Integer.parseInt(rootJson.getString("resCode"));
			if (1 == requestId) {
				// For the favorite check, 1 means favorited and re-enables the three footer
				// buttons, and -3 means not favorited. -4 or -5 give all three buttons error icons
				// and make them unclickable. Any other code changes nothing.
				if (1 == resCode) {
					commentButton.setClickable(true);
					favoriteButton.setClickable(true);
					shareButton.setClickable(true);
					favoriteButton.setBackground(favoriteOnIcon);
					isFavorite = true;
				} else if (-3 == resCode) {
					favoriteButton.setBackground(favoriteOffIcon);
					isFavorite = false;
				} else if (-4 == resCode || -5 == resCode) {
					commentButton.setBackground(commentErrorIcon);
					favoriteButton.setBackground(favoriteErrorIcon);
					shareButton.setBackground(shareErrorIcon);
					commentButton.setClickable(false);
					favoriteButton.setClickable(false);
					shareButton.setClickable(false);
				}
			} else if (2 == requestId) {
				if (1 == resCode) {
					commentButton.setClickable(true);
					favoriteButton.setClickable(true);
					shareButton.setClickable(true);
					favoriteButton.setBackground(favoriteOnIcon);
					isFavorite = true;
					showIconToast("收藏成功", R.drawable.footer_favorite_on);
				} else {
					showToast(R.string.network_error_retry);
				}
			} else if (3 == requestId) {
				if (1 == resCode) {
					favoriteButton.setBackground(favoriteOffIcon);
					isFavorite = false;
					showIconToast("已取消收藏", R.drawable.footer_favorite_off);
				} else {
					showToast(R.string.network_error_retry);
				}
			} else if (4 == requestId) {
				if (1 == resCode) {
					// The favorite check is requested only after the share template arrives, and
					// only when the login status is not "0".
					if (!SettingsStore.getLoginStatus(this).equals("0")) {
						checkFavorite();
					}
					// Every section and key must be present; getJSONObject and getString throw at
					// the first missing one, leaving the ShareManager fields already assigned
					// updated and the rest holding their earlier values.
					JSONObject body = rootJson.getJSONObject("body");

					// weibo
					JSONObject weibo = body.getJSONObject("weibo");
					// These are static fields, so they outlive this activity until the next
					// article's template overwrites them.
					ShareManager.sinaText = weibo.getString("content");
					ShareManager.sinaImageUrl = weibo.getString("image");

					// qq_weibo
					JSONObject qqweibo = body.getJSONObject("qq_weibo");
					ShareManager.tencentWeiboText = qqweibo.getString("content");

					// qq_zone
					JSONObject qqzone = body.getJSONObject("qq_zone");
					ShareManager.qzoneTitle = qqzone.getString("title");
					ShareManager.qzoneTitleUrl = qqzone.getString("url");
					ShareManager.qzoneSite = qqzone.getString("site");
					ShareManager.qzoneSiteUrl = qqzone.getString("fromUrl");
					ShareManager.qzoneComment = qqzone.getString("comment");
					ShareManager.qzoneText = qqzone.getString("summary");
					ShareManager.qzoneImageUrl = qqzone.getString("image");

					// qq_friend
					JSONObject qqfriend = body.getJSONObject("qq_friend");

					ShareManager.qqTitle = qqfriend.getString("title");
					ShareManager.qqTitleUrl = qqfriend.getString("url");
					ShareManager.qqSite = qqfriend.getString("site");
					ShareManager.qqSiteUrl = qqfriend.getString("fromUrl");
					ShareManager.qqComment = qqfriend.getString("comment");
					ShareManager.qqText = qqfriend.getString("summary");
					ShareManager.qqImageUrl = qqfriend.getString("image");

					// weixin_friend
					JSONObject weixin_friend = body
							.getJSONObject("weixin_friend");

					ShareManager.wechatTitle = weixin_friend.getString("title");
					ShareManager.wechatUrl = weixin_friend.getString("url");
					ShareManager.wechatSite = weixin_friend.getString("site");
					ShareManager.wechatSiteUrl = weixin_friend
							.getString("fromUrl");
					ShareManager.wechatComment = weixin_friend
							.getString("comment");
					ShareManager.wechatText = weixin_friend.getString("summary");
					ShareManager.wechatImageUrl = weixin_friend
							.getString("image");

					// weixin_zone
					JSONObject weixin_zone = body.getJSONObject("weixin_zone");

					ShareManager.wechatMomentsTitle = weixin_zone
							.getString("title");
					ShareManager.wechatMomentsUrl = weixin_zone
							.getString("url");
					ShareManager.wechatMomentsSite = weixin_zone
							.getString("site");
					ShareManager.wechatMomentsSiteUrl = weixin_zone
							.getString("fromUrl");
					ShareManager.wechatMomentsComment = weixin_zone
							.getString("comment");
					ShareManager.wechatMomentsText = weixin_zone
							.getString("summary");
					ShareManager.wechatMomentsImageUrl = weixin_zone
							.getString("image");
				} else {
					showToast("获取分享模板失败");
				}
			}else if(requestId == 5){
				if (resCode == 1) {
					// 操作成功
				} else {
					showToast(getString(R.string.operate_failed));
				}
			}else if(requestId == 6){
				if (resCode == 1) {
					// 操作成功
				} else {
					showToast(getString(R.string.operate_failed));
				}
			}
		} catch (Exception e) {
			// Any failure, from decoding, JSON parsing or a missing key, is printed and otherwise
			// ignored.
			e.printStackTrace();
		}
	}
	
	public boolean isCustomViewShowing() {
		return customView != null;
	}
	
	public void hideCustomView() {
		// Closing is delegated to the chrome client's onHideCustomView.
		chromeClient.onHideCustomView();
	}
	
	@Override         
	public void onBackPressed() {
		finish();
		// When opened from a notification, leaving also starts MainActivity with the no_ad extra.
		if (fromNotification) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("no_ad", true);
			startActivity(intent);
		}
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back_button:
			toolbar.setVisibility(View.GONE);
			// This calls the superclass onBackPressed directly, which bypasses this class's
			// override, so the notification path above is not taken from the top back button.
			super.onBackPressed();
			break;
		case R.id.footer_favorite_button:
			// The checks run in order: offline shows a toast, logged out ("0") opens login, and
			// otherwise isFavorite chooses between remove and add.
			if (!ImageUtils.isNetworkAvailable(this)) {
				showCenterToast(R.string.no_network);
			}else{
				if (SettingsStore.getLoginStatus(this).equals("0")) {
					openActivity(ActivityLogin.class);
				}else{
					if (isFavorite) {
						removeFavorite();
					}else{
						addFavorite();
					}
				}
			}
			break;
		case R.id.footer_comment_button:
			Bundle bundle = new Bundle();
			bundle.putString("link_comment", commentLink);
			bundle.putString("mid", mediaId);
			bundle.putString("aid", articleId);
			// The comment screen receives the comment link and both ids, with request code 0.
			openActivity(ActivityAllComment.class, bundle, 0);
			break;
		case R.id.footer_share_button:
			if (SettingsStore.getLoginStatus(this).equals("0")) {
				openActivity(ActivityLogin.class);
			}else{
				// Sharing is blocked only when the device is offline and the last resCode is not
				// 1; the early return also skips super.onClick.
				if (!ImageUtils.isNetworkAvailable(this)&&resCode != 1) {
				showCenterToast(R.string.no_network);
				return;
				}
				Intent intent = new Intent(this, SharePlatforms.class);
				startActivity(intent);
			}
			break;
		case R.id.footer_more_button:
			if (SettingsStore.getLoginStatus(this).equals("0")) {
				openActivity(ActivityLogin.class);
				break;
			}
			// The report dialog reads these static BottomDialog fields, so they are set before it
			// is shown.
			BottomDialog.reportMid = mediaId;
			BottomDialog.reportAid = articleId;
			BottomDialog.reportUid = userId;
			BottomDialog.appToken = appToken;
			UIHelper.showBottomDialog(this, 1);
			break;
		case R.id.retry_view:
			// A retry shows the loading view, hides the retry view and reloads; loadPage shows the
			// error state again if still offline.
			loadingView.setVisibility(View.VISIBLE);
			retryView.setVisibility(View.GONE);
			loadPage();
			break;
		case R.id.topic_like_button:
			// Like and dislike check the network before the login status, the reverse of the
			// favorite button, and the offline return skips super.onClick.
			if (!ImageUtils.isNetworkAvailable(this)&&resCode != 1) {
			showCenterToast(R.string.no_network);
			return;
			}
			if ("0".equals(SettingsStore.getLoginStatus(this))) {
			openActivity(ActivityLogin.class);
			} else {
				likeArticle();
			}
			
			break;
		case R.id.topic_dislike_button:
			if (!ImageUtils.isNetworkAvailable(this)&&resCode != 1) {
			showCenterToast(R.string.no_network);
			return;
			}
			if ("0".equals(SettingsStore.getLoginStatus(this))) {
			openActivity(ActivityLogin.class);
			} else {
				dislikeArticle();
			}
			
			break;
		}
		// The superclass click handler runs after every case here except the early returns.
		super.onClick(v);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only landscape and portrait change the toolbar; any other orientation value leaves it as
		// it was.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			isPortrait = false;
			toolbar.setVisibility(View.GONE);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			isPortrait = true;
			toolbar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view_layout);
		// The order matters: requestShareInfo needs mediaId and articleId from readIntentExtras,
		// and loadPage inside initWebView may call showError, which needs the views bound in
		// initViews.
		readIntentExtras();
		initViews();
		requestShareInfo();
		initWebView();
	}

	@Override
	protected void onDestroy() {
		// The page is replaced with a blank document before the activity tears down.
		webView.loadUrl("about:blank");
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A custom view is closed before any web history step, and the activity finishes only
			// when there is no history to go back to.
			if (isCustomViewShowing()) {
				hideCustomView();
			} else if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
				if (fromNotification) {
					Intent intent = new Intent(this, MainActivity.class);
					intent.putExtra("no_ad", true);
					startActivity(intent);
				}
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
				Log.i("testwebview", "===>>>2");
			}
		}
		// Every back press is reported as handled, so onBackPressed is never reached through the
		// key path; other keys go to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This also runs right after onCreate, so a logged-in user's page is requested again after
		// the load in initWebView. On return from the login screen it reloads with the new uid.
		if (!SettingsStore.getLoginStatus(this).equals("0")) {
			loadPage();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
