/*
 * Shows the signed-in user's activity feed, 15 entries per page. onCreateView builds the list,
 * footer and empty view and attaches a FeedAdapter over items right away. It then calls
 * resetAndLoad, which clears the rows, sets the pager to page 1 and reaches fetchPage through
 * refresh. onResponse compares pageInfo.page_count with the current page and hands the entries to
 * appendItems, which turns them into ActivityItem rows and advances the pager while pages remain.
 * UserActivityLoadMoreListener calls fetchPage for the next page, and onError settles visibility
 * when a request or its parsing fails.
 */
package me.jalnotec.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jalnotec.ComendFriendsActivity;
import me.jalnotec.R;
import me.jalnotec.adapter.FeedAdapter;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ActivityItem;
import me.jalnotec.item.ListPaging;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.MyListView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserActivityFragment extends Fragment implements View.OnClickListener, ResponseListener{
	private View loadingView;
	private LinearLayout emptyView;
	private MyListView listView;
	TextView footerText; 
	
	private ArrayList<Object> items = new ArrayList<Object>();
	private FeedAdapter adapter;
	private String pageSize = "15";
	private int page = 0;
	
	private boolean hasMore = true;
	private View footerView;

	public UserActivityFragment() {
		page=1;
	}
	 

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	private Activity activity;
	@Override
	public void onAttach(Activity activity) {
		this.activity=activity;
		super.onAttach(activity);
	}
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Tapping the empty view opens ComendFriendsActivity; the cast needs the host activity to
		// be a BaseActivity.
		case  R.id.empty_layout_root:
			((BaseActivity) getActivity()).openActivity(ComendFriendsActivity.class);
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	private ListPaging pager = new ListPaging();
 
	@SuppressWarnings("unchecked")
	public View onCreateView( LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.user_feed_fragment, container, false);  
		listView = (MyListView)v.findViewById(R.id.userFeedListView);
		
		
		footerView = inflater.inflate(R.layout.listview_fotter, null);
		footerText = (TextView)footerView.findViewById(R.id.footerText);
		footerView.setClickable(false);
		listView.addFooterView(footerView);
		listView.setDividerHeight(10);
		addListHeader(inflater);

		emptyView = (LinearLayout)v.findViewById(R.id.empty_layout_root);
		emptyView.setOnClickListener(this);
		
		
		TextView emptyText = (TextView)v.findViewById(R.id.empty_text); 
		emptyText.setText("奇葩怪咖都在这里");
		emptyText.setTextColor(getResources().getColor(R.color.theme_black));
		loadingView = v.findViewById(R.id.loading_view);
		// Unlike the other list screens, the adapter is made here, before the first request, and
		// is bound to the signed-in uid read from SettingsStore.
		adapter = new FeedAdapter(this.getActivity(), items,SettingsStore.getUid(getActivity()));
		listView.setAdapter(adapter); 
		resetAndLoad();
		bindFooterClick();
		return v;
	}
	private void refresh() {
		 fetchPage();   
	}

	private void addListHeader(LayoutInflater inflater) {
		View v = inflater.inflate(R.layout.details_listview_header_null, listView, false); 
		listView.addHeaderView(v);
	}
	
	/**
	 * Every entry is parsed into newItems before any is added, so a missing key, which makes
	 * getString throw, leaves items untouched and onResponse falls back to onError. The parameter
	 * hides the field of the same name.
	 */
	private void appendItems(JSONArray jsonItems, boolean hasMore) throws JSONException {
		if (jsonItems.length() != 0) {
			List<ActivityItem> newItems = new ArrayList<ActivityItem>(); 
			for (int i = 0; i < jsonItems.length(); i++) {
				JSONObject obj = jsonItems.getJSONObject(i);
				
				 
				ActivityItem item = new ActivityItem();
				item.setAvatar(obj.getString("avatar"));
				item.setCoverUrl(obj.getString("cover_pic"));
				item.setTime(obj.getString("datetime"));
				item.setNickname(obj.getString("nick_name")); 
				item.setTid(obj.getString("tid"));
				item.setTitle(obj.getString("title"));
				item.setType(obj.getString("type"));
				item.setUserId(obj.getString("uid"));
				
				item.setLikeCount(obj.getString("like_count"));
				item.setComments(obj.getString("comments"));
				
				item.setAuthorId(obj.getString("extid"));
				item.setLink(obj.getString("link"));
				item.setUaid(obj.getString("uaid"));
				item.setVip(obj.getString("gender"));
				 
				newItems.add(item);
			}
			listView.setBackgroundColor(getResources().getColor(R.color.bgnews)); 
			listView.setVisibility(View.VISIBLE);
			if (newItems.size() > 0) {
				items.addAll(newItems);
				adapter.notifyDataSetChanged();
			}
		} else {
			// An empty list array hides the list and shows the empty view.
			listView.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}
		footerView.setVisibility(View.VISIBLE);
		// Example: page_count 3 while on page 1 gives hasMore true, so the pager moves to 2 and
		// the load-more text shows; on page 3 it is false, the end text shows and the footer is
		// marked unclickable.
		if(hasMore ){
			pager.setPage(pager.getPage()+1);
			footerText.setText("点击加载更多");
			
		}else{  
			footerText.setText("已加载到底");
			footerView.setClickable(false); 
		}
		loadingView.setVisibility(View.GONE);
	}

	
	final void fetchPage() {
		// The spinner appears only for the first page; later pages rely on the footer's loading
		// text instead.
		if (pager.getPage() == 1)
			loadingView.setVisibility(View.VISIBLE);
		
		HttpRequest httpRequest = HttpRequest.create(activity,"https://www.api-host.example/api.php");
		httpRequest.addParam("task", "user/getActivity");
 
		// Always asks for the signed-in user's own feed, with the stored uid and token.
		httpRequest.addParam("uid", SettingsStore.getUid(getActivity()));
		httpRequest.addParam("appToken", SettingsStore.getAppToken(getActivity()));
		httpRequest.addParam("page_size", pageSize+"");
		httpRequest.addParam("page_current", pager.getPage()+"");
		ImageUtils.putAppParams(httpRequest, activity);
		
		httpRequest.setListener(1, this);
		httpRequest.execute();
	}
	
	private void resetAndLoad() {
		items.clear();
		pager.setPage(1);
		pager.setHasMore(true); 
		formatTimestamp(); 
		refresh();
	}
	
	private void formatTimestamp() {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm"); 
		String date = sdf.format(new Date(System.currentTimeMillis()));
		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The next onCreateView makes a new adapter for its new list, so the old one is dropped.
		adapter = null;
	}
	@Override
	public void onResume() {
		super.onResume(); 
	}
	private void bindFooterClick() {
		footerView.setOnClickListener(new UserActivityLoadMoreListener(this));
	}
	@Override
	public void onError(int requestCode, int error) {
		loadingView.setVisibility(View.GONE);
		loadingView.clearAnimation();
		
		// Rows already loaded stay visible when a later page fails; the empty view shows only when
		// none exist.
		if(items.size()>0){
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.INVISIBLE);
		}else{
			listView.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}
		 
	}
	@Override
	public void onResponse(int requestCode, byte[] responseBody) {
		try {
			// The body is decoded as UTF-8 and must be a JSON object whose resCode string parses
			// to 1; any other code, or any exception during parsing or rendering, ends in onError.
			String strRecvMsg =new String( responseBody,"utf-8");
			Log.e("动态", strRecvMsg);
			JSONObject jsonObj = new JSONObject(strRecvMsg);
			int resCode = Integer.parseInt(jsonObj.getString("resCode"));
			
			if (1 == requestCode) {
				if (1 == resCode) {
					JSONObject jsonBody = jsonObj.getJSONObject("body");
			    	JSONArray list=(JSONArray)jsonBody.get("list");
			    	JSONObject pageInfo = jsonBody.getJSONObject("pageInfo");
			    	// hasMore is computed before appendItems advances the pager, so it compares
			    	// page_count with the page just received.
			    	boolean hasMore = Integer.parseInt(pageInfo.getString("page_count")) > pager.getPage();
			    	appendItems(list, hasMore);
				}else{
					onError(0, 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			onError(0, 0);
		}
		
	}
}
