/*
 * Searches users by gender and shows them in a pull-to-refresh list that grows by scroll loading.
 * onCreateView builds the list and adapter and sends the first request, and SearchRefreshListener
 * asks for later pages. onResponse ends the indicators and appends the users. It advances page
 * only after a full page of 10 and otherwise turns load-more off. Errors only end the indicators.
 */
package me.jalnotec.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import me.jalnotec.R;
import me.jalnotec.adapter.UserListAdapter;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.item.FollowedUser;
import me.jalnotec.ui.PullToRefreshListView;
import me.jalnotec.util.ImageUtils;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索结果界面
 */
public class UserSearchFragment extends Fragment implements ResponseListener {
	PullToRefreshListView refreshList;
	private ListView listView;
	private View loadingView;
	private UserListAdapter adapter;
	/**
	 * Sent as the gender parameter; setGender changes it for later loads but neither clears users
	 * nor resets page.
	 */
	String gender = "0";
	/**
	 * Holds users from every page; the adapter is handed this same list after each reply.
	 */
	private List users = new ArrayList();
	/**
	 * Page to request next; it starts at 1 and advances only after a reply with exactly 10 users.
	 */
	private int page = 1;
	
	
	public void setGender(String gender) {
		this.gender = gender;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	private void initListeners() {
		this.refreshList.setOnRefreshListener(new SearchRefreshListener(this));
	}

	final void loadUsers(String gender) {
		String url = "https://www.clipshare.example/api.php";
		HttpRequest request = HttpRequest.create(this.getActivity(), url);
		request.addParam("task", "user/searchUserList");
		request.addParam("gender", gender);
		// TextUtils.isEmpty treats null and empty alike, so uid is left out in either case.
		if (!TextUtils.isEmpty(SettingsStore.getUid(this.getActivity()))) {
			request.addParam("uid", SettingsStore.getUid(this.getActivity()));
		}

		// Must stay in step with the 10 checked in onResponse, which treats any shorter page as
		// the last.
		request.addParam("page_size", "10");
		request.addParam("page_current", String.valueOf(page));
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this.getActivity());
		request.execute();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.friends_fragment, container, false);
		this.refreshList = (PullToRefreshListView) view
				.findViewById(R.id.mListView);
		this.adapter = new UserListAdapter(this.getActivity(), this.users);
		this.listView = this.refreshList.getRefreshableView();
		this.refreshList.setHasMoreData(true);
		this.refreshList.setScrollLoadEnabled(true);
		this.listView.setAdapter(this.adapter);
		this.loadingView = view.findViewById(R.id.loading);
		this.loadingView.setVisibility(View.VISIBLE);
		this.loadUsers(this.gender);
		this.initListeners();
		return view;
	}

	@Override
	public void onError(int requestType, int errorCode) {
		this.loadingView.clearAnimation();
		this.loadingView.setVisibility(View.GONE);
		this.refreshList.onPullDownRefreshComplete();
		this.refreshList.onPullUpRefreshComplete();
	}

	@Override
	public void onResponse(int requestType, byte[] data) {
		// The indicators end before parsing, so they stop even when the reply is rejected or fails
		// to parse.
		this.loadingView.clearAnimation();
		this.loadingView.setVisibility(View.GONE);
		this.refreshList.onPullDownRefreshComplete();
		this.refreshList.onPullUpRefreshComplete();

		// Parse failures are swallowed without calling onError; users added before the failure
		// stay in the list.
		try {
			String result = new String(data, "utf-8");
			JSONObject json = new JSONObject(result);
			int resCode = Integer.parseInt(json.getString("resCode"));
			// Other request types, or a resCode other than 1, leave the list and page unchanged.
			if (requestType == 1 && resCode == 1) {

				JSONObject body = (JSONObject) json.get("body");
				JSONArray list =(JSONArray)body.get("list");
				JSONObject pageInfo = (JSONObject)body.get("pageInfo");
                // An empty list changes nothing, so hasMoreData stays true and the next load asks
                // for the same page again.
                if(list.length()>0)
                {
                    for (int i = 0; i < list.length(); i++) {
                    	 FollowedUser user = new FollowedUser();

                         user.setAvatar(list.getJSONObject(i).getString("avatar"));
                        user.setFollowed(list.getJSONObject(i).getString("followed"));
                        user.setVip(list.getJSONObject(i).getString("gender"));
                        user.setIsFollowed(list.getJSONObject(i).getString("is_followed"));
                        user.setLocation(list.getJSONObject(i).getString("location"));
                        user.setNickName(list.getJSONObject(i).getString("nick_name"));
                        user.setUid(list.getJSONObject(i).getString("uid"));
						user.setTag("");

                        users.add(user);
                    }
					adapter.setItems(users);

					// With page at 1, a reply of 10 users moves page to 2; a reply of 7 counts as
					// the last page and stops scroll loading.
					if(list.length()==10)
					{
						page++;
					}else
					{
						refreshList.setHasMoreData(false);
						refreshList.setScrollLoadEnabled(false);

					}
                }

			}
		} catch (Exception e) {
		}

	}
}
