/*
 * Shows the list of users that one account follows, fetched as JSON into a pull-to-refresh list.
 * onCreate sets up the views, sends one request and then attaches listeners. The response arrives
 * on the ResponseListener callback, is parsed into FollowedUser rows and appended to userList,
 * which the adapter also holds; then either the list or an empty placeholder is shown. With a
 * "uid" intent extra, that user's list is requested and the signed-in uid is sent as self_uid;
 * without it, the signed-in user's own list is requested along with the app token.
 */
package me.jalnotec;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import me.jalnotec.adapter.UserListAdapter;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.FollowedUser;
import me.jalnotec.ui.PullToRefreshListView;
import me.jalnotec.util.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuanzhuActivty extends BaseActivity implements ResponseListener {

	private RelativeLayout backLayout;
	private TextView titleView;

	private PullToRefreshListView listView;
	private ListView innerListView;
	private UserListAdapter adapter;

	/**
	 * The adapter is given this same list at construction. Responses only ever append to it, so
	 * rows pile up across requests and nothing in this class clears it.
	 */
	List userList = new ArrayList();

	private String targetUid;// 目标用户的uid
	
	View loadingView;

	private LinearLayout emptyView;

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.ll_back);
		titleView = (TextView) findViewById(R.id.header_title_content);
		titleView.setText("关注");

		listView = (PullToRefreshListView) findViewById(R.id.listview);
		innerListView = listView.getRefreshableView();

		adapter = new UserListAdapter(this, userList);
		innerListView.setAdapter(adapter);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// With no extras targetUid stays null, and loadFollowList then asks for the signed-in
			// user's own list.
			targetUid = bundle.getString("uid");
		}
		
		 loadingView = findViewById(R.id.progressBar);
		 // The spinner shows before the first request, and both onError and onResponse hide it.
		 loadingView.setVisibility(View.VISIBLE);
		 
		 emptyView = (LinearLayout) findViewById(R.id.ll_empty);

	}

	/**
	 * pageSize and currentPage are sent exactly as they are, and nothing in this class changes
	 * currentPage. Every call therefore asks for page 1 with up to 100 entries.
	 */
	private int pageSize = 100;
	int currentPage = 1;

	final void loadFollowList() {
		HttpRequest request = HttpRequest.create(this,
				"https://www.video-app.example/api.php");

		request.addParam("task", "user/getFollowList");
		if (!TextUtils.isEmpty(targetUid)) {
			request.addParam("uid", targetUid);
			request.addParam("self_uid", SettingsStore.getUid(this));
		} else {
			request.addParam("uid", SettingsStore.getUid(this));
			request.addParam("appToken", SettingsStore.getAppToken(this));
		}
		request.addParam("page_size", "" + pageSize);
		request.addParam("page_current", "" + currentPage);
		// Request code 1 is the value that the switch in onResponse matches.
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	private void setListeners() {
		backLayout.setOnClickListener(new GuanzhuBackListener(this));
		emptyView.setOnClickListener(new ComendFriendsClickListener(this));
		listView.setOnRefreshListener(new GuanzhuRefreshListener(this));
	}

	@Override
	public void onError(int requestCode, int errorCode) {
		// Failure only hides the spinner; the list and the placeholder keep whatever visibility
		// they had.
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void onResponse(int requestCode, byte[] data) {

		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
		try {
			String json = new String(data, "utf-8");
			JSONObject jsonObject = new JSONObject(json);
			// resCode comes as a string and is parsed here. A missing key, a non-numeric value or
			// a bad field further down throws, and the empty catch leaves the views as they are.
			int resCode = Integer.parseInt(jsonObject.getString("resCode"));
			switch (requestCode) {
			case 1:
				if (resCode == 1) {
					JSONObject jsonObject2 = (JSONObject) jsonObject
							.get("body");
					JSONArray jArray = (JSONArray) jsonObject2.get("list");
					JSONObject pageInfo = (JSONObject) jsonObject2.get("pageInfo");

					if (jArray.length() > 0) {
						for (int i = 0; i < jArray.length(); i++) {
							FollowedUser nowUser = new FollowedUser();
							nowUser.setAvatar(jArray.getJSONObject(i).getString(
									"avatar"));
							nowUser.setFollowed(jArray.getJSONObject(i).getString(
									"followed"));
							nowUser.setVip(jArray.getJSONObject(i).getString(
									"gender"));
							nowUser.setIsFollowed(jArray.getJSONObject(i).getString(
									"is_followed"));
							nowUser.setLocation(jArray.getJSONObject(i).getString(
									"location"));
							nowUser.setNickName(jArray.getJSONObject(i).getString(
									"nick_name"));
							nowUser.setUid(jArray.getJSONObject(i).getString("uid"));
							// An empty signature is replaced by the default signature string
							// resource.
							nowUser.setSignature(TextUtils.isEmpty(jArray.getJSONObject(i)
									.getString("signature")) ? getString(R.string.fensi_signature_default) : jArray.getJSONObject(i)
									.getString("signature"));
							userList.add(nowUser);
						}

						adapter.setItems(userList);
						listView.setVisibility(View.VISIBLE);
						
						// Both completion calls are made, so whichever pull gesture started the
						// load has its indicator ended.
						listView.onPullDownRefreshComplete();
						listView.onPullUpRefreshComplete();
						
						emptyView.setVisibility(View.GONE);
					} else {
						// An empty page shows the placeholder only when nothing was loaded before,
						// so rows that are already shown stay visible.
						if(userList.size() == 0) {
							listView.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
						}
					}
					break;
				}
				else {
					if(userList.size() == 0) {
						listView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
					}
				}

			default:
				break;
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_follow);

		// initViews has to run first: it reads targetUid, which loadFollowList sends, and it finds
		// the views that the callbacks touch.
		initViews();
		loadFollowList();
		setListeners();
	}

}
