/*
 * Shows all comments for an article in a WebView and posts new comments. onCreate reads the
 * comment link, mid and aid from the intent extras, sets up the WebView and views, and binds the
 * listeners. It then calls refreshContent, which either loads the page or shows the retry view.
 * Submitting checks the network, the text length and the login status, then sends info/addComment
 * with the token and uid captured in onResume. A success response clears the input and reloads the
 * same page URL. The handler, JS bridge and listeners each receive this activity.
 */
package me.jalnotec;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageUtils;

import org.json.JSONObject;

/**
 * 全部评论 评论 回复 webview加载
 * 
 */
public class ActivityAllComment extends BaseActivity implements View.OnClickListener,
		ResponseListener {

	// 界面日志
	private static String TAG = "DisscountActivity";

	/**
	 * Public static flag that other code can set; onResume always clears it to false.
	 */
	public static boolean reloadPending = false;

	// 标记
	private String commentLink, messageId, articleId, commentContent, userId,
			appToken;

	// 回复按钮
	View replyButton;

	// 加载失败的重试界面
	View backButton, retryView;
	
	private View loadingView;

	// 评论内容
	EditText commentInput;

	// 提交按钮
	private View submitButton;

	// 提交进度条
	View progressView;

	// web显示控件
	WebView commentWebView;

	/**
	 * Retry sends message 1 to this handler instead of reloading directly.
	 */
	private Handler messageHandler = new CommentHandler(this);

	InputMethodManager inputMethodManager = null;

	/**
	 * 读取传Extras
	 */
	public void readIntentExtras() {
		setTitleText("全部评论");
		// commentLink is the base of every page URL; mid and aid are later required to be
		// non-empty by refreshContent and are sent with each comment.
		commentLink = this.getIntent().getExtras().getString("link_comment");
		Log.w("CommentLink", commentLink + "/uid/" + SettingsStore.getUid(this) + "/");
		messageId = this.getIntent().getExtras().getString("mid");
		articleId = this.getIntent().getExtras().getString("aid");
	}

	/**
	 * 初始化webView
	 */
	public void initWebView() {
		commentWebView = (WebView) findViewById(R.id.comment_webview);
		commentWebView.getSettings().setJavaScriptEnabled(true);

		// 自动加载图片
		commentWebView.getSettings().setLoadsImagesAutomatically(true);
		commentWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		// dom缓存
		commentWebView.getSettings().setDomStorageEnabled(true);
		// 设置应用缓存大小（8M）
		commentWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
		final String cacheDirPath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		commentWebView.getSettings().setAppCachePath(cacheDirPath);
		commentWebView.getSettings().setAllowFileAccess(true);
		commentWebView.getSettings().setAppCacheEnabled(true);

		// Page scripts reach CommentJsBridge under the name jsObj.
		commentWebView.addJavascriptInterface(new CommentJsBridge(this),
				"jsObj");
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		backButton = findViewById(R.id.back_ib);
		retryView = findViewById(R.id.retry_tv);
		loadingView = findViewById(R.id.progress_kbd);
		submitButton = findViewById(R.id.submit_id);
		commentInput = (EditText) findViewById(R.id.comment_et);
		progressView = findViewById(R.id.loading_ll);
		replyButton = findViewById(R.id.comment_bg);
		commentInput.setOnFocusChangeListener(new CommentFocusListener(this));
		commentWebView.setOnTouchListener(new ActivityAllCommentTouchListener(
				this));
	}

	/**
	 * Checks the network first and the arguments second. Either failure hides the progress view,
	 * shows retry_tv and toasts, so the user has something to tap.
	 */
	public void refreshContent() {
		if (!ImageUtils.isNetworkAvailable(this)) {
			progressView.setVisibility(View.GONE);
			retryView.setVisibility(View.VISIBLE);
			showCenterToast(R.string.toast_failed);
		} else {
			progressView.setVisibility(View.VISIBLE);
			retryView.setVisibility(View.GONE);
			if (TextUtils.isEmpty(messageId) || TextUtils.isEmpty(articleId)) {
				progressView.setVisibility(View.GONE);
				retryView.setVisibility(View.VISIBLE);
				showCenterToast(R.string.url_arguments_failure);
			} else {
				loadCommentPage();
			}
		}
	}

	/**
	 * 绑定监听
	 */
	public void bindListeners() {
		backButton.setOnClickListener(this);
		retryView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		commentInput.setFocusable(true);
		commentInput.requestFocus();
		commentInput.setFocusableInTouchMode(true);
		commentInput.setSelectAllOnFocus(true);
		commentInput.setOnClickListener(new CommentKeyboardClickListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ib:
			if (inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(commentInput
						.getWindowToken(), 0);
			}
			super.onBackPressed();
			break;
		case R.id.retry_tv:
			if (!ImageUtils.isNetworkAvailable(this)) {
				showCenterToast(R.string.toast_failed);
				break;
			}
			messageHandler.sendEmptyMessage(1);
			break;
		case R.id.submit_id:
			if (!ImageUtils.isNetworkAvailable(this)) {
				showCenterToast(R.string.toast_failed);
				break;
			}
			// Limit is on the raw character count and runs before the empty check: 101 characters
			// are rejected, 100 pass.
			if (commentInput.getText().toString().length() > 100) {
				showCenterToast(R.string.comment_beyond_limit);
				break;
			}
			if (commentInput.getText().toString().length() == 0) {
				showCenterToast(R.string.comment_empty);
				break;
			}
			// 未登录时先去登录
			if ("0".equals(SettingsStore.getLoginStatus(ActivityAllComment.this))) {
				if (inputMethodManager != null) {
					inputMethodManager.hideSoftInputFromWindow(commentInput
							.getWindowToken(), 0);
				}
				openActivity(ActivityLogin.class);
			} else {
				// The text is copied into commentContent because submitComment reads that field,
				// not the input.
				if (!TextUtils.isEmpty(commentInput.getText().toString())) {
					commentContent = commentInput.getText().toString();
					progressView.setVisibility(View.VISIBLE);
					submitComment();
				}
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_comment);
		readIntentExtras();
		initWebView();
		bindListeners();
		refreshContent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(commentInput
					.getWindowToken(), 0);
		}
	}

	/**
	 * Token and uid are refreshed only when logged in, so coming back from ActivityLogin after
	 * signing in supplies them for the next submit. When logged out they keep their previous
	 * values, null before the first login.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!"0".equals(SettingsStore
				.getLoginStatus(ActivityAllComment.this))) {
			appToken = SettingsStore.getAppToken(this);
			userId = SettingsStore.getUid(this);
		}
		reloadPending = false;
	}

	/**
	 * 提交评论
	 */
	private void submitComment() {
		HttpRequest request = HttpRequest.create(this, "https://www.app.example/api.php");
		request.addParam("task", "info/addComment");
		// Uses the token and uid cached in onResume, not values read from the store at send time.
		request.addParam("appToken", appToken);
		request.addParam("mid", messageId);
		request.addParam("aid", articleId);
		request.addParam("uid", userId);
		request.addParam("content", commentContent);
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	@Override
	public void onError(int state, int what) {
		progressView.setVisibility(View.GONE);
		// A failed request reloads the page only while the WebView is not visible; once it is
		// visible, an error just hides the progress view.
		if(commentWebView.getVisibility() != View.VISIBLE)
			refreshContent();
	}
	
	/**
	 * 加载评论数据列表
	 */
	private void loadCommentPage() {
		commentWebView.setWebChromeClient(new ReportWebChromeClient2(this));
		commentWebView.setWebViewClient(new CommentWebViewClient(this));
		WebSettings settings = commentWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		// The URL is commentLink plus "/uid/<uid>/". For example, a link ending in "c" and uid 42
		// give "c/uid/42/". The same form is reused after a successful post.
		commentWebView.loadUrl(commentLink + "/" + "uid/" + SettingsStore.getUid(this) + "/");
	}

	@Override
	public void onResponse(int state, byte[] resultBytes) {
		try {
			progressView.setVisibility(View.GONE);
			String result = new String(resultBytes, "utf-8");
			JSONObject jo = new JSONObject(result);
			int resCode = Integer.parseInt(jo.getString("resCode"));
			// 隐藏软键盘
			if (inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(commentInput
						.getWindowToken(), 0);
			}
			// 1 means posted: clear the input, toast, reload the page. -5 and -7 each map to a
			// toast; any other code shows nothing.
			if (1 == resCode) {
				commentInput.setText("");
				showCenterToast(R.string.commint_success);
				commentWebView.loadUrl(commentLink + "/" + "uid/" + SettingsStore.getUid(this) + "/");
			}
			else if(-5 == resCode){
				showCenterToast(R.string.no_comment_right);
			}
			else if(-7 == resCode){
				showCenterToast(R.string.comment_waiting);
			}
		} catch (Exception e) {
			// 隐藏软键盘
			if (inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(commentInput
						.getWindowToken(), 0);
			}
			e.printStackTrace();
		}
	}

}
