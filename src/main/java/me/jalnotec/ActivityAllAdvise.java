/*
 * Shows a feedback page in a WebView. The page address comes from the server, not from this class.
 * onCreate wires the views and then requests the feedback list. onResponse takes the "link" from
 * the response body and loads it into the WebView, whose page events go to AllAdviseWebViewClient.
 * Tapping the comment bar or the comment input opens ActivityCommitAdvise, and onResume reloads
 * the stored url when the user comes back.
 */
package me.jalnotec;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageUtils;

import org.json.JSONObject;

/**
 * 意见
 *
 */
public class ActivityAllAdvise extends BaseActivity implements View.OnClickListener,ResponseListener{

	private static String TAG = "ActivityAllAdvise";
	
	WebView webView;

	View loadingView;

	private TextView titleView;
	
	private View backButton;
	
	private View commitButton;
	
	/**
	 * Set only from the response link; onResume reloads whatever value it holds at that moment.
	 */
	private String url = "";
	
	private void initViews() {
		titleView = (TextView)findViewById(R.id.title_tv);
		titleView.setText("意见");
		
		backButton = findViewById(R.id.back_ib);
		backButton.setOnClickListener(this);
		
		commitButton = findViewById(R.id.comment_bg);
		commitButton.setOnClickListener(this);
		
		webView = (WebView) findViewById(R.id.advise_webview);
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(true);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setDomStorageEnabled(true);
		settings.setAppCacheMaxSize(8 * 1024 * 1024);
		settings.setDefaultTextEncodingName("utf-8");
		// Starts hidden; nothing in this class makes it visible again.
		webView.setVisibility(View.INVISIBLE);
		webView.setWebViewClient(new AllAdviseWebViewClient(this));
		
		loadingView = findViewById(R.id.loading_ll);
		
		findViewById(R.id.comment_et).setOnClickListener(this);
	}
	
	/**
	 * 获取意见列表
	 */
	private void requestFeedbackList(){
		HttpRequest request = HttpRequest.create(this, "https://www.app.example/api.php");
		request.addParam("task", "plugin/getFeedbackList");
		request.addParam("uid", SettingsStore.getUid(this));
		request.addParam("appToken", SettingsStore.getAppToken(this));
		// Listener id 1 comes back as the state argument; neither callback here branches on it.
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}
	
	@Override
	public void onError(int state, int what) {
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
	}
	
	@Override
	public void onResponse(int state, byte[] resultBytes) {
		try{
			String result = new String(resultBytes,"utf-8");
			Log.i(TAG, result);
			JSONObject jo = new JSONObject(result);
			// resCode arrives as a string and is parsed. Only 1 loads the link; any other code
			// hides the loading view and shows a network-error toast.
			int resCode = Integer.parseInt(jo.getString("resCode"));
			if(1 == resCode){
				JSONObject body = jo.getJSONObject("body");
				url = body.getString("link");
				webView.loadUrl(url);
			}else{
				loadingView.clearAnimation();
				loadingView.setVisibility(View.GONE);
				showToast("网络错误");
			}
		}catch(Exception e){
			e.printStackTrace();
			// A decode, JSON or number-parse failure gets the same cleanup as a transport error:
			// the loading view is hidden but no toast is shown.
			onError(0, 0);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_ib:
			super.onBackPressed();
			break;
		case R.id.comment_bg:
		case R.id.comment_et:
			openActivity(ActivityCommitAdvise.class);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_advise);
		initViews();
		requestFeedbackList();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Runs on every resume, including the first one right after onCreate, before the request
		// has answered, so the real page load then comes from onResponse.
		webView.loadUrl(url);
		super.onResume();
	}
}
