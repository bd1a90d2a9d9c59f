/*
 * Shows the signed-in user's messages in a pull-to-refresh list that loads more as it scrolls.
 * onCreate reads uid and token, finds views and wires the adapter. loadData then fetches the
 * current page, or falls back to a cached copy of page one, keyed by user id, when offline or when
 * the last result code was -101. Server replies pass through onResponse into parseMessages. It
 * fills the messages list shared with the adapter and advances currentPage for the next request.
 * Codes -105 and -107 open a dialog whose confirm button clears the login status and closes the
 * screen.
 */
package me.jalnotec;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shifang.cache.DataCache;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jalnotec.adapter.InfoListAdapter;
import me.jalnotec.app.AppApplication;
import me.jalnotec.app.AppState;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.InfoItem;
import me.jalnotec.item.SplashConfig;
import me.jalnotec.ui.PullToRefreshListView;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.ErrorDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageActivity extends BaseActivity implements View.OnClickListener,
		ResponseListener {
	TextView emptyText;
	private Button retryButton;
	PullToRefreshListView messageList;
	ListView messageListView;
	Context context = MyMessageActivity.this;
	/**
	 * The adapter shares this list, so parseMessages changes it in place and then notifies the
	 * adapter.
	 */
	List<InfoItem> messages = new ArrayList<InfoItem>();

	/** 页码 **/
	int currentPage = 1;

	/**
	 * Sent as a request parameter and overwritten with the server's page_size after each parse.
	 */
	private String pageSize = "15";

	private RelativeLayout backLayout;

	private View loadingView;

	private View emptyView;

	private InfoListAdapter messageAdapter;

	public SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	private ErrorDialog forceLogoutDialog;

	private Button dialogConfirmButton;

	/**
	 * Only its id is used here, as the prefix of the message cache key.
	 */
	private SplashConfig userInfo;
	private String appToken;
	private String userId;
	TextView titleText;
	/**
	 * When true, parseMessages clears the list before adding, so a refresh replaces the items
	 * instead of appending.
	 */
	boolean isRefreshing = false;

	/**
	 * Retry sends message 1 to this handler, which gets the activity.
	 */
	private Handler refreshHandler = new MyMessageHandler(this);


	private String formatTime(long time) {
		// A time of 0 gives an empty label instead of a 1970 date.
		if (0 == time) {
			return "";
		}
		return dateFormat.format(new Date(time));
	}

	private void parseMessages(JSONObject jsonObject) throws JSONException {
		boolean isHasMore = true;

		JSONObject pageInfo = (JSONObject) jsonObject.get("pageInfo");
		pageInfo.getString("page_count");
		pageSize = pageInfo.getString("page_size");

		String totalCount = pageInfo.getString("row_count");

		String currentPageString = pageInfo.getString("page_current");
		// currentPage becomes the next page to ask for, one past what the server reports.
		currentPage = Integer.valueOf(currentPageString) + 1;

		int total = Integer.valueOf(totalCount);

		// Checks whether more rows remain. For example, with row_count 40, page_size 15 and
		// page_current 2, 2×15 = 30 < 40, so there are more. At page 3, 45 ≥ 40, so loading stops.
		int current = Integer.valueOf(currentPage - 1)
				* Integer.valueOf(pageSize);
		if (total <= current) {
			isHasMore = false;
		}

		JSONArray jArray = jsonObject.getJSONArray("list");

		if (isRefreshing) {
			messages.clear();
		}

		for (int i = 0; i < jArray.length(); i++) {
			InfoItem message = new InfoItem();
			JSONObject jObject = (JSONObject) jArray.opt(i);

			// Null JSON fields become empty strings, so the adapter never gets null text.
			message.setMsgId(jObject.isNull("msg_id") ? "" : jObject
					.getString("msg_id"));
			message.setContent(jObject.isNull("content") ? "" : jObject
					.getString("content"));
			message.setTitle(jObject.isNull("title") ? "" : jObject
					.getString("title"));
			message.setCreateTime(jObject.isNull("create_time") ? "" : jObject
					.getString("create_time"));
			message.setMsgType(jObject.isNull("msg_type") ? "" : jObject
					.getString("msg_type"));
			message.setStatus(jObject.isNull("status") ? "" : jObject
					.getString("status"));

			messages.add(message);
		}

		// Only page one is cached. The old entry is removed first, and the new one is kept for 10
		// days (1000×60×60×24×10 ms).
		if (currentPageString.equals("1")) {
			clearCache();
			// 缓存最新的消息列表
			DataCache.getInstance(this).put(
					userInfo.id + "_" + "MyMessageActivity",
					jsonObject.toString(), 1000 * 60 * 60 * 24 * 10L);
		}

		messageList.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);

		messageAdapter.notifyDataSetChanged();
		// Both the pull-down and the pull-up states are ended, because the same parse serves
		// refreshes and next-page loads.
		messageList.onPullDownRefreshComplete();
		messageList.onPullUpRefreshComplete();
		messageList.setHasMoreData(isHasMore);
	}

	/**
	 * Replays the cached page-one JSON through parseMessages. A malformed entry is removed and
	 * false is returned, so the caller shows the empty view.
	 */
	private boolean loadCachedMessages() {
		DataCache cache = DataCache.getInstance(this);
		String key = userInfo.id + "_" + "MyMessageActivity";
		if (cache.contains(key)) {
			String jsonString = cache.get(key);
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				parseMessages(jsonObject);
				return true;
			} catch (Exception e) {
				cache.remove(key);
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Returns true only when an entry existed and was removed.
	 */
	private boolean clearCache() {
		DataCache cache = DataCache.getInstance(this);
		String key = userInfo.id + "_" + "MyMessageActivity";
		if (cache.contains(key)) {
			cache.get(key);
			try {
				cache.remove(key);
				return true;
			} catch (Exception e) {
				cache.remove(key);
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Asks for page currentPage with the current page size. Request id 1 is answered in
	 * onResponse.
	 */
	final void requestMessages() {
		HttpRequest request = HttpRequest.create(this, "https://www.app.example/api.php");
		request.addParam("task", "message/getList");
		request.addParam("appToken", appToken);
		request.addParam("uid", userId);
		request.addParam("page_size", pageSize);
		request.addParam("page_current", String.valueOf(currentPage));
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	final void updateRefreshTime() {
		String date = formatTime(System.currentTimeMillis());
		messageList.setLastUpdatedLabel(date);
	}

	/**
	 * Must run before anything builds the cache key, because that key uses userInfo.id.
	 */
	public void initUserInfo() {
		if (userInfo == null) {
			userInfo = new SplashConfig();
		}
		userId = SettingsStore.getUid(this);
		userInfo.id = userId;
		appToken = SettingsStore.getAppToken(this);
	}

	@Override
	public void onError(int requestId, int statusCode) {
		// The empty view replaces the screen only if the list was never shown, so a failed
		// next-page load keeps the existing items.
		if (messageList.getVisibility() != View.VISIBLE) {
			loadingView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
		messageList.onPullDownRefreshComplete();
		messageList.onPullUpRefreshComplete();
	}

	@Override
	public void onResponse(int requestId, byte[] data) {
		try {

			String strRecvMsg = new String(data, "utf-8");
			JSONObject jsonObject = new JSONObject(strRecvMsg);
			int resCode = Integer.parseInt(jsonObject.getString("resCode"));
			
			// Logs the full response body.
			Log.i("strRecvMsg", strRecvMsg);

			if (1 == resCode) {
				messageList.setVisibility(View.VISIBLE);
				parseMessages((JSONObject) jsonObject.get("body"));
			} else if (-3 == resCode) {
				loadingView.setVisibility(View.GONE);
				messageList.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			} else if (-105 == resCode || -107 == resCode) {
				// 强制退出
				loadingView.setVisibility(View.INVISIBLE);
				forceLogoutDialog = new ErrorDialog(this);
				dialogConfirmButton = forceLogoutDialog.getConfirmButton();
				dialogConfirmButton.setOnClickListener(this);
				forceLogoutDialog.show();
			} else if (-2 == resCode) {
				loadingView.setVisibility(View.GONE);
				messageList.setVisibility(View.GONE);
				retryButton.setBackgroundResource(R.drawable.btn_retry);
				emptyText.setText("你还没有收到任何消息！");
				emptyView.setVisibility(View.VISIBLE);
			} else {
				loadingView.setVisibility(View.GONE);
				messageList.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initViews() {
		titleText = (TextView) findViewById(R.id.header_title);
		titleText.setText("消息中心");
		messageList = (PullToRefreshListView) findViewById(R.id.messages_list);
		// The list stays invisible until the first data arrives, and the loading view covers the
		// screen meanwhile.
		messageList.setVisibility(View.INVISIBLE);
		backLayout = (RelativeLayout) findViewById(R.id.btn_left);
		emptyView = findViewById(R.id.score_error_view);
		retryButton = (Button) findViewById(R.id.retry_button);
		loadingView = findViewById(R.id.loading_view);
		emptyText = (TextView) findViewById(R.id.val_error_label);
	}

	public void initListeners() {
		backLayout.setOnClickListener(this);
		emptyView.setOnClickListener(this);
		// Pull-up loading is off; more pages load when the list is scrolled to its end.
		messageList.setPullLoadEnabled(false);
		messageList.setScrollLoadEnabled(true);

		// 列表适配器
		messageAdapter = new InfoListAdapter(this, messages);
		messageListView = messageList.getRefreshableView();
		messageListView.setDividerHeight(0);
		messageListView.setAdapter(messageAdapter);
		messageListView
				.setOnItemClickListener(new MyMessageItemClickListener(this));

		// 下拉刷新事件
		messageList.setOnRefreshListener(new MyMessageRefreshListener(this));

		updateRefreshTime();
	}

	/**
	 * Offline, or with a last result code of -101, the cached page is used and no request is sent.
	 * The empty view appears only when no usable cache exists.
	 */
	public void loadData() {
		if (!ImageUtils.isNetworkAvailable(this)) {
			if (!loadCachedMessages()) {
				showCenterToast(R.string.err_can_not_connect_network);
				loadingView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
		} else if (AppState.lastResCode == -101) {
			if (!loadCachedMessages()) {
				loadingView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
		} else {
			loadingView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			requestMessages();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Redraws the list after a child screen returns.
		messageAdapter.notifyDataSetChanged();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			// Returns result code 2 to the caller when leaving through the back button.
			setResult(2, new Intent());
			super.onBackPressed();
			break;
		case R.id.score_error_view:
			if (!ImageUtils.isNetworkAvailable(this)) {
				showCenterToast(R.string.err_can_not_connect_network);
			}
			// The retry goes through the handler even when offline; the toast only warns the user.
			refreshHandler.sendEmptyMessage(1);
			break;
		case R.id.confirm:
			// Confirming the forced logout sets the token to "1" and the login status to "0"
			// before closing.
			AppApplication.currentToken = "1";
			SettingsStore.setLoginStatus(this, "0");
			forceLogoutDialog.dismiss();
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_my_message_center);
		// Credentials must be read before loadData, and views plus the adapter must exist before
		// any response arrives.
		initUserInfo();
		initViews();
		initListeners();
		loadData();
	}

}
