/*
 * Shows one message passed in the launching intent's extras and reports it to the server as read.
 * onCreate reads the extras and the stored uid and token, finds the views, then showMessage fills
 * in title, time and content. If the device is online, showMessage also sends the mark-read
 * request while a loading view is up. onResponse hides the loading view on resCode 1, and onError
 * shows a retry view. Leaving through the back button or the back key sets result 1.
 */
package me.jalnotec;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageUtils;

import org.json.JSONObject;

public class MyMessageDetailActivity extends BaseActivity implements
		ResponseListener {
	private String message_id;
	private String title;
	private String content;
	private String create_time;
	private View backButton;
	private TextView titleView;
	private TextView timeView;
	private TextView contentView;
	private View readStatusView;
	private View loadingView;
	private View retryView;
	private Button actionButton;
	private TextView headerTitle;
	private String userId;
	private String appToken;
	
	/**
	 * Retry sends message 1 to this handler, which gets this activity.
	 */
	private Handler markReadHandler = new MyMessageDetailHandler(this);

	private void markAsRead() {
		// Request id 1 routes the reply to onResponse. The message id comes from the intent's
		// "msg_id" extra.
		HttpRequest request = HttpRequest.create(this, "https://www.app.example/api.php");
		request.addParam("task","message/setRead");
		request.addParam("appToken", appToken);
		request.addParam("uid", userId);
		request.addParam("msg_id", message_id);
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	public void readArguments() {
		headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText("消息详情");
		
		// The launching intent must carry extras, because getExtras is used without a null check.
		message_id = getIntent().getExtras().getString("msg_id");
		content = getIntent().getExtras().getString("content");
		title = getIntent().getExtras().getString("title");
		create_time = getIntent().getExtras().getString("create_time");
		
		userId = SettingsStore
				.getUid(this);
		appToken = SettingsStore.getAppToken(this);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_my_message_detail);
		readArguments();
		initViews();
		initListeners();
		showMessage();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets result 1 before leaving. This method returns false for every key, the back key
		// included.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(1, new Intent());
			super.onBackPressed();
		}
		return false;
	}

	@Override
	public void onError(int requestId, int statusCode) {
		// On failure the read-status and loading views are hidden and the retry view takes their
		// place.
		readStatusView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		retryView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResponse(int requestId, byte[] data) {

		try {
			String strRecvMsg = new String(data, "utf-8");
			JSONObject jsonObject = new JSONObject(strRecvMsg);
			int resCode = Integer.parseInt(jsonObject.getString("resCode"));
			Log.e("strRecvMsg", strRecvMsg);

			// Only resCode 1 hides the loading view; any other code leaves it on screen.
			if (1 == resCode) {
				loadingView.setVisibility(View.GONE);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initViews() {
		backButton = findViewById(R.id.btn_left);
		retryView = findViewById(R.id.score_error_view);
		actionButton = (Button) findViewById(R.id.retry_button);
		loadingView = findViewById(R.id.loading_view);
		readStatusView = findViewById(R.id.score_loading_view);
		titleView = (TextView) findViewById(R.id.text_view_title);
		timeView = (TextView) findViewById(R.id.val_loading_label);
		contentView = (TextView) findViewById(R.id.text_view_content);
	}

	public void initListeners() {
		backButton.setOnClickListener(this);
		retryView.setOnClickListener(this);
	}

	public void showMessage() {
		titleView.setText(title);
		// The send time is shown after a fixed label from resources.
		timeView.setText(getString(R.string.message_send_time) + create_time);
		contentView.setText(content);
		// 显示消息
		if (!ImageUtils.isNetworkAvailable(this)) {
			showCenterToast(R.string.err_can_not_connect_network);
			readStatusView.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			retryView.setVisibility(View.VISIBLE);
		} else {
			readStatusView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.VISIBLE);
			retryView.setVisibility(View.GONE);
			markAsRead();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			setResult(1, new Intent());
			super.onBackPressed();
			break;
		case R.id.score_error_view:
			if (!ImageUtils.isNetworkAvailable(this)) {
				showCenterToast(R.string.err_can_not_connect_network);
			}
			// Retry goes through the handler even when offline, after the toast warns the user.
			markReadHandler.sendEmptyMessage(1);
			break;
		default:
			break;
		}
	}
}
