/*
 * Searches users by nick name, page by page, into a pull-to-refresh list with pull-down disabled
 * and scroll loading on. searchUsers sends each page with a new, increasing request id. onResponse
 * applies only the reply whose id equals the latest one, appending users to the shared friends
 * list until a short page ends paging.
 */
package me.jalnotec;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import me.jalnotec.adapter.UserListAdapter;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.FollowedUser;
import me.jalnotec.ui.PullToRefreshListView;
import me.jalnotec.util.ImageUtils;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchFriendsActivity extends BaseActivity implements ResponseListener{
	EditText searchEdit;
	ImageView clearButton;
	PullToRefreshListView resultList;
	private ListView listView;
	UserListAdapter friendsAdapter;
	List<FollowedUser> friends = new ArrayList<FollowedUser>();
	/**
	 * Next page to request; it advances only after a full page of 20.
	 */
	int pageNumber = 1;
	/**
	 * Last request id sent. It is incremented before each request, so ids start at 1.
	 */
	private int searchCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_friends);
		
		initViews();
		bindListeners();
	}

	private void initViews(){
		searchEdit = (EditText)findViewById(R.id.et_search);
		clearButton = (ImageView)findViewById(R.id.btn_clear_search);
		resultList = (PullToRefreshListView)findViewById(R.id.searchUsers);
		resultList.setPullRefreshEnabled(false);
		friendsAdapter = new UserListAdapter(this, friends);
		listView = resultList.getRefreshableView();
		// Scroll loading starts on and is turned off once a page returns fewer than 20 users.
		resultList.setHasMoreData(true);
		resultList.setScrollLoadEnabled(true);
		listView.setAdapter(friendsAdapter);
		new LinearInterpolator();
	}
	private void bindListeners(){
		findViewById(R.id.btn_back).setOnClickListener(new SearchBackClickListener(this));
		clearButton.setOnClickListener(new SearchClearClickListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		resultList.setOnRefreshListener(new SearchFriendsRefreshListener(this));
	}
	
	@Override
	public void onError(int requestId, int errorCode) {
		// Both refresh indicators are reset on error so the list does not stay in its loading
		// state.
		resultList.onPullDownRefreshComplete();
		resultList.onPullUpRefreshComplete();
		
	}

	@Override
	public void onResponse(int requestId, byte[] response) {
		// The indicators are reset before parsing, even for stale replies that the id check then
		// ignores.
		resultList.onPullDownRefreshComplete();
		resultList.onPullUpRefreshComplete();
		// Parse errors and missing keys are swallowed without any message.
		try {
			String s = new String(response, "utf-8");
			JSONObject o = new JSONObject(s);
			int resCode = Integer.parseInt(o.getString("resCode"));

			// Only the reply to the latest searchUsers call is used: after two quick calls
			// searchCount is 2, so a late reply with id 1 is dropped.
			if (requestId == searchCount) {
				if (resCode == 1) {
					o = (JSONObject) o.get("body");
					JSONArray array = (JSONArray) o.get("list");
					JSONObject pageInfo = (JSONObject) o.get("pageInfo");
					if(array.length() > 0){
						for(int i=0; i < array.length(); i++){
							FollowedUser user = new FollowedUser();
							user.setAvatar(array.getJSONObject(i).getString("avatar"));
							user.setFollowed(array.getJSONObject(i).getString("followed"));
							// The gender value is stored through setVip, and the signature is
							// always empty.
							user.setVip(array.getJSONObject(i).getString("gender"));
							user.setIsFollowed(array.getJSONObject(i).getString("is_followed"));
							user.setLocation(array.getJSONObject(i).getString("location"));
							user.setNickName(array.getJSONObject(i).getString("nick_name"));
							user.setUid(array.getJSONObject(i).getString("uid"));
							user.setSignature("");
							friends.add(user);
						}                 
						// Worked example: 20 users means more may follow, so pageNumber goes to 2;
						// 7 users marks the last page and turns off loading more. An empty list
						// changes neither.
						if(array.length() == 20){
							pageNumber++;
						}else {
							resultList.setHasMoreData(false);
							resultList.setScrollLoadEnabled(false);
						}
					}
					// friends is the same list the adapter was built with; setItems hands it back
					// after the append.
					friendsAdapter.setItems(friends);
				}
			}
		} catch (Exception e) {
		}
	}
	protected void searchUsers(String content){
		HttpRequest r = HttpRequest.create(this, "https://api.service.example/api.php");
		r.addParam("task", "user/searchUserList");
		r.addParam("gender", "0");
		// The viewer's uid is added only when one is stored, so signed-out searches leave it out.
		if (!TextUtils.isEmpty(SettingsStore.getUid(this))) {
			r.addParam("uid", SettingsStore.getUid(this));
			
		}
		// A page size of 20 must match the full-page check in onResponse.
		r.addParam("page_size", "20");
		r.addParam("page_current", String.valueOf(pageNumber));
		r.addParam("nick_name", content);
		r.setListener(++searchCount, this);
		ImageUtils.putAppParams(r, this);
		r.execute();
	}
	 
}
