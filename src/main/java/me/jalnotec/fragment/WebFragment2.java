/*
 * Fragment that shows one article in a WebView, with a bottom bar for favorite, comment, share,
 * report, like and dislike. setArticleInfo must run before the view is created, because
 * onCreateView builds the WebView and loads baseUrl with the user's uid appended.
 * DetailWebViewClient, DetailChromeClient and JsBridge reach back into its package-level fields to
 * switch between loading, error, content and fullscreen video. Every server call posts to one
 * endpoint with a numeric task code, and onResponse branches on that code to update the buttons,
 * the favorited flag or the static ShareManager templates.
 */
package me.jalnotec.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.jalnotec.ActivityAllComment;
import me.jalnotec.ActivityLogin;
import me.jalnotec.DetailFragmentActivity;
import me.jalnotec.R;
import me.jalnotec.SharePlatforms;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.item.ArticleInfo;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.util.ShareManager;
import me.jalnotec.view.BottomDialog;
import me.jalnotec.view.MyWebView;
import me.jalnotec.view.ScrollListener;
import me.jalnotec.view.UIHelper;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class WebFragment2 extends Fragment implements View.OnClickListener,
		ResponseListener, ScrollListener{
	public WebFragment2(){
	}
	
	/**
	 * Copies the ids sent with every request, the page URL and the comment link; if this never
	 * runs, baseUrl stays null and isArticlePage always returns false.
	 */
	public void setArticleInfo(ArticleInfo info){
		articleId = info.getAid();
		mediaId = info.getMid();
		baseUrl = info.getLink();
		linkComment = info.getLinkComment();
	}

	/**************************** WebView *********************************/
	DetailFragmentActivity activity;
	Boolean portrait = true;
	FrameLayout videoContainer;
	MyWebView webView;
	/**
	 * Non-null exactly while a fullscreen video view from DetailChromeClient is shown;
	 * isFullscreen and exitFullscreen depend on this.
	 */
	View customView;
	private DetailChromeClient chromeClient;
	WebChromeClient.CustomViewCallback customViewCallback;
	LinearLayout bottomBar;	// 底部操作栏
	private String articleId, mediaId, baseUrl, linkComment;
	private View backButton, loadingView;
	private View errorView;
	private ImageView favoriteButton, commentButton, shareButton,
			shareDialogButton;
	/**
	 * Holds the last resCode parsed by onResponse for any task; the share, like and dislike clicks
	 * skip their network check when it is 1.
	 */
	private int resCode;
	private Drawable favoriteOffIcon, favoriteOnIcon;
	private	Drawable commentDisabledIcon, shareDisabledIcon, favoriteDisabledIcon;
	
	private String userId, appToken;
	/**
	 * Local copy of the server favorite state, set by the replies to tasks 1, 2 and 3; the
	 * favorite click uses it to choose between removing and adding.
	 */
	private boolean favorited = false;
	/**
	 * Written by DetailWebViewClient.onPageStarted on the UI thread and read by JsBridge on the
	 * JavaScript bridge thread, which is why it is volatile.
	 */
	volatile String pageUrl;

	/**
	 * Compares only scheme and host, ignoring case; path and port are not checked. A base of https
	 * on host A matches a page of HTTPS on host a, but not one of http on host A. pageUrl is read
	 * once into a local so that a concurrent page start cannot change it partway through the
	 * check.
	 */
	boolean isArticlePage() {
		String page = pageUrl;
		if (page == null || baseUrl == null)
			return false;
		Uri base = Uri.parse(baseUrl);
		Uri current = Uri.parse(page);
		String host = base.getHost();
		String scheme = base.getScheme();
		return host != null && scheme != null
				&& host.equalsIgnoreCase(current.getHost())
				&& scheme.equalsIgnoreCase(current.getScheme());
	}

	/**
	 * The clients and the jsObj bridge are installed before loadPage, so the first page's
	 * callbacks and script calls already reach this fragment.
	 */
	private void initWebView() {
		webView.setTag(baseUrl);
		WebSettings webSettings = webView.getSettings();
		String ua = webView.getSettings().getUserAgentString();
		// Appends a marker to the stock user agent instead of replacing it.
		webSettings.setUserAgentString(ua + " Rong/2.0");
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true); /* 设置使用宽视口 */
		webSettings.setLoadWithOverviewMode(true); /* 加载进来的页面自适应手机屏幕 */
		webSettings.setSavePassword(true);
		webSettings.setSaveFormData(true);
		// 启用地理定位
		webSettings.setJavaScriptEnabled(true);
		webSettings.setGeolocationEnabled(true);

		// 设置定位的数据库路径
		webSettings
				.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		// 开启 DOM storage API 功能
		webSettings.setDomStorageEnabled(true);
		chromeClient = new DetailChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(new DetailWebViewClient(this));
		webView.addJavascriptInterface(new JsBridge(this), "jsObj");
		loadPage();
	}

	/**
	 * Requests baseUrl followed by "/uid/<uid>/"; for example, a base ending in /a/7 with uid 42
	 * loads /a/7/uid/42/. Without a network connection it shows the error view and starts no load,
	 * so DetailWebViewClient is not called.
	 */
	private void loadPage(){
		if(ImageUtils.isNetworkAvailable(activity)){
			String url= baseUrl + "/uid/" + SettingsStore.getUid(getActivity())+ "/";
			webView.loadUrl(url);
			webView.setVisibility(View.VISIBLE);
		}else{
			showError();
		}
	}
	
	/**
	 * Reached from loadPage when there is no network and from DetailWebViewClient.onReceivedError;
	 * clicking the error view shows the spinner again and retries.
	 */
	final void showError(){
		webView.setVisibility(View.GONE);
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	// task code 4: share templates
	private void shareInfo() {
		// The task-4 reply fills ShareManager and then opens SharePlatforms, so the share screen
		// appears only after this call succeeds.
		HttpRequest shareInfoRequest = HttpRequest.create(activity,
				"https://www.appserver.example/api.php");
		shareInfoRequest.addParam("task", "info/infoShare");
		shareInfoRequest.addParam("mid", mediaId);
		shareInfoRequest.addParam("aid", articleId);
		shareInfoRequest.setListener(4, this);
		ImageUtils.putAppParams(shareInfoRequest, activity);
		shareInfoRequest.execute();
	}
	

	// task code 1: favorite state
	private void queryFavorite() {
		// Sent on every onResume while logged in; the task-1 reply sets the favorite icon and can
		// disable the comment, favorite and share buttons.
		HttpRequest queryRequest = HttpRequest.create(activity, "https://www.appserver.example/api.php");
		queryRequest.addParam("task", "info/isFavorite");
		queryRequest.addParam("appToken", appToken);
		queryRequest.addParam("mid", mediaId);
		queryRequest.addParam("aid", articleId);
		queryRequest.addParam("uid", userId);
		queryRequest.addParam("type", "1");
		queryRequest.setListener(1, this);
		ImageUtils.putAppParams(queryRequest, activity);
		queryRequest.execute();
	}

	// task code 2: add favorite
	private void addFavorite() {
		// Sends the same parameters as queryFavorite; only the task name and listener code differ,
		// which lets onResponse tell the replies apart.
		HttpRequest favoRequest = HttpRequest.create(activity, "https://www.appserver.example/api.php");
		favoRequest.addParam("task", "info/infoFavorite");
		favoRequest.addParam("appToken", appToken);
		favoRequest.addParam("mid", mediaId);
		favoRequest.addParam("aid", articleId);
		favoRequest.addParam("uid", userId);
		favoRequest.addParam("type", "1");
		favoRequest.setListener(2, this);
		ImageUtils.putAppParams(favoRequest, activity);
		favoRequest.execute();
	}

	// task code 3: remove favorite
	private void removeFavorite() {
		HttpRequest removeRequest = HttpRequest.create(activity, "https://www.appserver.example/api.php");
		removeRequest.addParam("task", "info/favoriteDelete");
		removeRequest.addParam("appToken", appToken);
		removeRequest.addParam("mid", mediaId);
		removeRequest.addParam("aid", articleId);
		removeRequest.addParam("uid", userId);
		removeRequest.addParam("type", "1");
		removeRequest.setListener(3, this);
		ImageUtils.putAppParams(removeRequest, activity);
		removeRequest.execute();
	}

	
	// task code 5: like
	private void likeArticle() {
		// Like and dislike use the same server task and differ only in typeid (1 for like, 2 for
		// dislike) and in their listener codes.
		HttpRequest req = HttpRequest.create(activity, "https://www.appserver.example/api.php");
		req.addParam("task", "info/like");
		req.addParam("appToken", appToken);
		req.addParam("uid", userId);
		req.addParam("mid", mediaId);
		req.addParam("aid", articleId);
		req.addParam("typeid", "1");
		req.setListener(5, this);
		ImageUtils.putAppParams(req, activity);
		req.execute();
	}

	// task code 6: dislike
	private void dislikeArticle() {
		HttpRequest request = HttpRequest.create(activity, "https://www.appserver.example/api.php");
		request.addParam("task", "info/like");
		request.addParam("appToken", appToken);
		request.addParam("uid", userId);
		request.addParam("mid", mediaId);
		request.addParam("aid", articleId);
		request.addParam("typeid", "2");
		request.setListener(6, this);
		ImageUtils.putAppParams(request, activity);
		request.execute();
	}

	/**
	 * Called by DetailWebViewClient.onPageFinished only when the load did not fail, so an error
	 * view is never covered by stale content.
	 */
	final void showContent(){
		webView.setVisibility(View.VISIBLE);
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	@Override
	public void onError(int taskCode, int errorCode) {
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) 
	{
		webView.onScrollChanged(l, t, oldl, oldt);
	}
	
	/**
	 * Decodes every reply as UTF-8 JSON, stores its string resCode as an int, then branches on the
	 * code given to setListener. A parse failure, a missing key or a non-numeric resCode lands in
	 * the catch and leaves the UI unchanged; resCode keeps its previous value if parsing fails
	 * before the assignment.
	 */
	@Override
	public void onResponse(int taskCode, byte[] res) {
		try {
			String jsonStr;
			jsonStr = new String(res, "utf-8");
			JSONObject jsonObject = new JSONObject(jsonStr);
			resCode = Integer.parseInt(jsonObject.getString("resCode"));

			if (1 == taskCode) {
				// For task 1, resCode 1 means the article is already a favorite and re-enables the
				// three buttons, -3 means it is not a favorite, and -4 or -5 grey out and disable
				// comment, favorite and share. Any other code changes nothing.
				if (1 == resCode) { // already favorite
					commentButton.setClickable(true);
					favoriteButton.setClickable(true);
					shareButton.setClickable(true);
					favoriteButton.setBackground(favoriteOnIcon);
					favorited = true;
				} else if (-3 == resCode) {
					favoriteButton.setBackground(favoriteOffIcon);
					favorited = false;
				} else if (-4 == resCode || -5 == resCode) {
					commentButton.setBackground(commentDisabledIcon);
					favoriteButton.setBackground(favoriteDisabledIcon);
					shareButton.setBackground(shareDisabledIcon);
					commentButton.setClickable(false);
					favoriteButton.setClickable(false);
					shareButton.setClickable(false);
				}
			} else if (2 == taskCode) { // favorite the article
				if (1 == resCode) {
					commentButton.setClickable(true);
					favoriteButton.setClickable(true);
					shareButton.setClickable(true);
					favoriteButton.setBackground(favoriteOnIcon);
					favorited = true;
					activity.showIconToast("收藏成功", R.drawable.ic_favorite_on);
				}
				else
					activity.showToast(R.string.favorites_add_fail);
			} else if (3 == taskCode) { // remove the favorite
				if (1 == resCode)
					{
						favoriteButton.setBackground(favoriteOffIcon);
						favorited = false;
						activity.showIconToast("已取消收藏", R.drawable.ic_favorite_off);
					}
				else 
					activity.showToast(R.string.favorites_add_fail);
			} else if (4 == taskCode) { // fetch the share templates
				if (1 == resCode) {
					// Every platform block and key is required. One missing key throws, so the
					// remaining fields are skipped and SharePlatforms never opens, while fields
					// already written stay in ShareManager.
					JSONObject body = jsonObject.getJSONObject("body");
					JSONObject sina = body.getJSONObject("weibo");
					ShareManager.sinaText = sina.getString("content");
					ShareManager.sinaImageUrl = sina.getString("image");
					
					JSONObject qqweibo = body.getJSONObject("qq_weibo");
					ShareManager.tencentWeiboText = qqweibo.getString("content");
					
					JSONObject qzone = body.getJSONObject("qq_zone");
					ShareManager.qzoneTitle = qzone.getString("title");
					ShareManager.qzoneTitleUrl = qzone.getString("url");
					ShareManager.qzoneSite = qzone.getString("site");
					ShareManager.qzoneSiteUrl = qzone.getString("fromUrl");
					ShareManager.qzoneComment = qzone.getString("comment");
					ShareManager.qzoneText = qzone.getString("summary");
					ShareManager.qzoneImageUrl = qzone.getString("image");

					JSONObject qqfriend = body.getJSONObject("qq_friend");
					ShareManager.qqTitle = qqfriend.getString("title");
					ShareManager.qqTitleUrl = qqfriend.getString("url");
					ShareManager.qqSite = qqfriend.getString("site");
					ShareManager.qqSiteUrl = qqfriend.getString("fromUrl");
					ShareManager.qqComment = qqfriend.getString("comment");
					ShareManager.qqText = qqfriend.getString("summary");
					ShareManager.qqImageUrl = qqfriend.getString("image");
					
					JSONObject wechatfriend = body.getJSONObject("weixin_friend");
					ShareManager.wechatTitle = wechatfriend.getString("title");
					ShareManager.wechatUrl = wechatfriend.getString("url");
					ShareManager.wechatSite = wechatfriend.getString("site");
					ShareManager.wechatSiteUrl = wechatfriend.getString("fromUrl");
					ShareManager.wechatComment = wechatfriend.getString("comment");
					ShareManager.wechatText = wechatfriend.getString("summary");
					ShareManager.wechatImageUrl = wechatfriend.getString("image");
					
					JSONObject wechatmoments = body.getJSONObject("weixin_zone"); 
					ShareManager.wechatMomentsTitle = wechatmoments.getString("title");
					ShareManager.wechatMomentsUrl = wechatmoments.getString("url");
					ShareManager.wechatMomentsSite = wechatmoments.getString("site");
					ShareManager.wechatMomentsSiteUrl = wechatmoments.getString("fromUrl");
					ShareManager.wechatMomentsComment = wechatmoments.getString("comment");
					ShareManager.wechatMomentsText = wechatmoments.getString("summary");
					ShareManager.wechatMomentsImageUrl = wechatmoments.getString("image");
									
					Intent shareIntent = new Intent(activity, SharePlatforms.class);
					startActivity(shareIntent);
				} else {
					activity.showToast("获取分享模板失败");
				}
			}
			else if(taskCode == 5){
				// Like and dislike only report failure; a successful reply shows nothing.
				if(resCode != 1){
					activity.showToast(getString(R.string.detail_request_fail));
				}
			}
			else if(taskCode == 6){
				if(resCode != 1){
					activity.showToast(getString(R.string.detail_request_fail));
				}
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when the WebView had history and went back one page, telling the caller not to
	 * close the screen; false means there was nothing to go back to.
	 */
	public boolean handleBack(){
		
		boolean result = webView.canGoBack();
		if (webView.canGoBack()){
			webView.goBack();
		}
		
		return result;
	}
	
	public boolean isFullscreen(){
		return customView != null;
	}
	
	public void hideCustomView() {
		chromeClient.onHideCustomView();
	}
	
	/**
	 * Returns whether a fullscreen video was showing. If one was, it is closed through the chrome
	 * client, which also restores portrait orientation, the WebView and the bottom bar.
	 */
	public boolean exitFullscreen(){
		boolean result = isFullscreen();
		if (isFullscreen()) {
			hideCustomView();
		}
		return result;
	}
	
	/**
	 * Casts the host to DetailFragmentActivity, so attaching to any other activity throws
	 * ClassCastException. The uid and token are read again in onResume, so a login that happens in
	 * between is picked up.
	 */
	@Override
	public void onAttach(Activity activity) 
	{
		this.activity = (DetailFragmentActivity) activity;
		userId = SettingsStore.getUid(activity);
		appToken = SettingsStore.getAppToken(activity);
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.favoriteButton:
			// Favorite needs a network connection first and then a login; the favorited flag
			// decides whether the click removes or adds.
			if (!ImageUtils.isNetworkAvailable(activity)) {
				activity.showCenterToast(R.string.toast_network_status);
				return;
			}

			if (SettingsStore.getLoginStatus(activity).equals("0")){
				activity.openActivity(ActivityLogin.class);
				return;
			}
			
			if (favorited)
				removeFavorite();
			else
				addFavorite();
			break;
		case R.id.commentButton:
			// Comment needs neither a login nor a network check; it passes the comment link and
			// ids to ActivityAllComment.
			Bundle bundle = new Bundle();
			bundle.putString("link_comment", linkComment);
			bundle.putString("mid", mediaId);
			bundle.putString("aid", articleId);
			activity.openActivity(ActivityAllComment.class, bundle, 0);
			break;
		case R.id.shareButton:
			if (SettingsStore.getLoginStatus(activity).equals("0")){
				activity.openActivity(ActivityLogin.class);
				return;
			}
			
			// Blocks only when there is no network and the last reply was not 1, so after a
			// successful call a share request is still sent while offline.
			if (!ImageUtils.isNetworkAvailable(activity) && resCode != 1) {
				activity.showCenterToast(R.string.toast_network_status);
				return;
			}
			shareInfo();
			break;
		case R.id.shareDialogButton:
			if (SettingsStore.getLoginStatus(activity).equals("0")) {
				activity.openActivity(ActivityLogin.class);
				return;
			}
			// BottomDialog receives the report target through static fields, so these assignments
			// must come before the dialog is shown.
			BottomDialog.reportMid = mediaId;
			BottomDialog.reportAid = articleId;
			BottomDialog.reportUid = userId;
			BottomDialog.appToken = appToken;
			UIHelper.showBottomDialog(activity, 1);
			break;
		case R.id.like_button:
			if (!ImageUtils.isNetworkAvailable(activity) && resCode != 1) {
				activity.showCenterToast(R.string.toast_network_status);
				return;
			}

			if (SettingsStore.getLoginStatus(activity).equals("0")){
				activity.openActivity(ActivityLogin.class);
				return;
			}
			likeArticle();
			break;
		case R.id.dislike_button:
			if (!ImageUtils.isNetworkAvailable(activity) && resCode != 1) {
				activity.showCenterToast(R.string.toast_network_status);
				return;
			}
			
			if (SettingsStore.getLoginStatus(activity).equals("0")){
				activity.openActivity(ActivityLogin.class);
				return;
			}
			dislikeArticle();
			break;
		case R.id.error_view:
			// Retry from the error view: shows the spinner, hides the error and reloads; loadPage
			// returns to the error view if the network is still down.
			loadingView.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.GONE);
			loadPage();
			break;
		}
	}

	/**
	 * Landscape hides the bottom bar and the title bar and portrait shows them again; any other
	 * orientation value leaves them as they are.
	 */
	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			portrait = false;
			bottomBar.setVisibility(View.GONE);
			activity.hideTitleBar();
		} else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
			portrait = true;
			bottomBar.setVisibility(View.VISIBLE);
			activity.showTitleBar();
		}
	}

	/**
	 * All views are found, wired and given icons before initWebView, because initWebView starts a
	 * load whose callbacks use webView, loadingView and errorView.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_web_view, null);
		view.findViewById(R.id.tab_indicator).setVisibility(View.GONE);
		
		favoriteButton = (ImageView) view.findViewById(R.id.favoriteButton);
		commentButton = (ImageView) view.findViewById(R.id.commentButton);
		shareButton = (ImageView) view.findViewById(R.id.shareButton);
		shareDialogButton = (ImageView) view.findViewById(R.id.shareDialogButton);
		favoriteButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		shareDialogButton.setOnClickListener(this);
		view.findViewById(R.id.like_button).setOnClickListener(this);
		view.findViewById(R.id.dislike_button).setOnClickListener(this);

		favoriteOffIcon = this.getResources().getDrawable(R.drawable.ic_favorite_off);
		favoriteOnIcon = this.getResources().getDrawable(R.drawable.ic_favorite_on);
		favoriteOffIcon.setBounds(0, 0, favoriteOffIcon.getMinimumWidth(), 
						favoriteOffIcon.getMinimumHeight());
		favoriteOnIcon.setBounds(0, 0, favoriteOnIcon.getMinimumWidth(),
						favoriteOnIcon.getMinimumHeight());

		commentDisabledIcon = this.getResources().getDrawable(R.drawable.ic_comment_disabled);
		shareDisabledIcon = this.getResources().getDrawable(R.drawable.ic_share_disabled);
		// The disabled favorite icon uses the same drawable as the off state.
		favoriteDisabledIcon = this.getResources().getDrawable(R.drawable.ic_favorite_off);
		commentDisabledIcon.setBounds(0, 0, commentDisabledIcon.getMinimumWidth(), 
				commentDisabledIcon.getMinimumHeight());
		shareDisabledIcon.setBounds(0, 0, shareDisabledIcon.getMinimumWidth(),
				shareDisabledIcon.getMinimumHeight());
		favoriteDisabledIcon.setBounds(0, 0, favoriteDisabledIcon.getMinimumWidth(),
				favoriteDisabledIcon.getMinimumHeight());
		
		backButton = view.findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		loadingView = view.findViewById(R.id.loadingView);
		errorView = view.findViewById(R.id.error_view);
		errorView.setOnClickListener(this);
		errorView.setVisibility(View.GONE);
		
		videoContainer = (FrameLayout) view.findViewById(R.id.videoview);
		webView = (MyWebView) view.findViewById(R.id.webView);
		bottomBar = (LinearLayout)view.findViewById(R.id.bottombar);
		
		bannerView = (ImageView) view.findViewById(R.id.banner_detail);
		// The banner shows only while the detail UI setting is "0"; after BannerCloseListener
		// stores "1", it stays hidden on later views.
		String status = SettingsStore.getDetailUi(getActivity());
		if(status.equals("0")){
			bannerView.setVisibility(View.VISIBLE);
		}
		else{
			bannerView.setVisibility(View.GONE);
		}
		bannerView.setOnClickListener(new BannerCloseListener(this));
		initWebView();
		return view;
	}

	/**
	 * Package-visible so that BannerCloseListener can hide it.
	 */
	ImageView bannerView;
	
	@Override
	public void onDestroy() {
		// Switches to a blank page before the WebView is destroyed.
		webView.loadUrl("about:blank");
		if (webView != null)
			webView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	public void onResume() {
		// Rereads uid and token on every resume. While logged in, it reloads the page with the
		// current uid and queries the favorite state again; when logged out, the earlier page is
		// kept.
		userId = SettingsStore.getUid(getActivity());
		appToken = SettingsStore.getAppToken(getActivity());
		if (!SettingsStore.getLoginStatus(getActivity()).equals("0"))
			loadPage();
		if (!SettingsStore.getLoginStatus(activity).equals("0"))
			queryFavorite();
		super.onResume();
		webView.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// When the fragment becomes invisible, calling onResume and then onPause leaves the
		// WebView paused whatever its prior state; webView is null until onCreateView, hence the
		// check.
		if (!isVisibleToUser && webView != null) {
			webView.onResume();
			webView.onPause();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

}
