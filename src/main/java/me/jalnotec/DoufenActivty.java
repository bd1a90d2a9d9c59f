/*
 * Lists the users returned by the followed-list request, either for the user passed in the "uid"
 * extra or, when none is given, for the signed-in user. onCreate builds the views, sends one
 * request for the list and then binds the back, empty-view and pull-to-refresh listeners.
 * onResponse turns each returned entry into a FollowedUser and appends it to the items list the
 * adapter shows. It switches to the empty view only when nothing has been loaded at all.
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
import me.jalnotec.item.FollowedUser;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.ui.PullToRefreshListView;
import me.jalnotec.util.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoufenActivty extends BaseActivity implements ResponseListener {

	private UserListAdapter adapter;
	private int pageSize = 100;
	private RelativeLayout backButton;
	private ListView refreshableList;
	private PullToRefreshListView listView;
	private TextView titleView;
	private String uid; // 对方uid
	private LinearLayout emptyView;
	View loadingView;

	/**
	 * Owned by this activity and handed to the adapter. Responses only append to it and never
	 * clear it.
	 */
	List items = new ArrayList();

	private void initViews() {
		backButton = (RelativeLayout) findViewById(R.id.action_bar_back);
		titleView = (TextView) findViewById(R.id.text_title);
		titleView.setText("逗粉");
		listView = (PullToRefreshListView) findViewById(R.id.list_user);
		refreshableList = listView.getRefreshableView();
		adapter = new UserListAdapter(this, items);
		refreshableList.setAdapter(adapter);

		// Without extras, uid stays null, and loadFollowedList then requests the signed-in user's
		// own list.
		Bundle data = getIntent().getExtras();
		if (data != null) {
			uid = data.getString("uid");
		}
		loadingView = findViewById(R.id.loadingView);
		loadingView.setVisibility(View.VISIBLE); // 开始加载
		emptyView=(LinearLayout) findViewById(R.id.retryView);
	}

	final void loadFollowedList() {
		HttpRequest request = HttpRequest.create(this, "https://www.shortvideo.example/api.php");
		request.addParam("task", "user/getFollowedList");
		// Another user's list is requested with self_uid added. The own list is requested with the
		// appToken instead.
		if (!TextUtils.isEmpty(uid)) {
			request.addParam("uid", uid);
			request.addParam("self_uid", SettingsStore.getUid(this));
		} else {
			request.addParam("uid", SettingsStore.getUid(this));
			request.addParam("appToken", SettingsStore.getAppToken(this));
		}
		request.addParam("page_size", pageSize + "");
		request.addParam("page_current", pageCurrent + "");

		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	private void bindListeners() {
		backButton.setOnClickListener(new DoufenBackClickListener(
				DoufenActivty.this));
		
		emptyView.setOnClickListener(new DoufenFriendsClickListener(this));
		listView.setOnRefreshListener(new DoufenRefreshListener(this));
	}

	/**
	 * Sent as page_current. It is package-private, so other classes in the package can change it
	 * before calling loadFollowedList.
	 */
	int pageCurrent = 1;

	@Override
	public void onError(int callbackId, int status) {
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);	
		listView.onPullDownRefreshComplete();
		listView.onPullUpRefreshComplete();
		// Rows already loaded stay visible on failure. The empty view replaces the list only when
		// there are none.
		if(items.size()==0){
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResponse(int callbackId, byte[] data) {
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
		try {
			String json = new String(data, "utf-8");
			JSONObject result = new JSONObject(json);
			int resCode = Integer.parseInt(result.getString("resCode"));
			if (callbackId == 1) { 
				if (resCode == 1) {
					JSONObject objBody = (JSONObject) result.get("body");
					JSONArray list = (JSONArray) objBody.get("list");
					JSONObject pageInfo = (JSONObject) objBody.get("pageInfo");

					if (list.length() > 0) {
						for (int i = 0; i < list.length(); i++) {
							FollowedUser item = new FollowedUser();
							item.setAvatar(list.getJSONObject(i).getString("avatar")); // 头像
							item.setFollowed(list.getJSONObject(i).getString("followed"));
							item.setVip(list.getJSONObject(i).getString("gender"));
							item.setIsFollowed(list.getJSONObject(i).getString("is_followed"));
							item.setLocation(list.getJSONObject(i).getString("location")); // 地点
							item.setNickName(list.getJSONObject(i).getString("nick_name")); // 昵称
							item.setUid(list.getJSONObject(i).getString("uid"));

							String temp=list.getJSONObject(i).getString("signature");
							// An empty signature is replaced by the no_signature string.
							item.setSignature(TextUtils.isEmpty(temp)?getString(R.string.no_signature):list.getJSONObject(i).getString("signature"));
							items.add(item);
						}
						adapter.setItems(items);
						listView.setVisibility(View.VISIBLE);
						listView.onPullDownRefreshComplete();
						listView.onPullUpRefreshComplete();
						emptyView.setVisibility(View.GONE);
					} else { // 分页加载完毕
						if(items.size()==0){
							listView.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
						}
					}
				} else { // 返回结果错误处理
					if(items.size()==0){
						listView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch (Exception e) {
			// Any parsing error first pushes the current items to the adapter and is then handled
			// as a failure with status 0.
			adapter.setItems(items);
			onError(callbackId, 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_list);
		initViews();
		// The request goes out before the listeners are bound. Its answer arrives later through
		// onResponse.
		loadFollowedList();
		bindListeners();

	}
}
