/*
 * Shows a user's favorites as a paged two-column list. onCreateView builds the list, footer and
 * empty view, posts message 2 so FavoriteListHandler shows the spinner and attaches a
 * DetailsAdapter over items, then calls loadFavorites. The reply comes back to onResponse under
 * request code 1, and renderList pairs the entries into rows, appends them and advances pager
 * while pages remain. Footer taps call loadFavorites again through FavoriteLoadMoreListener, and
 * onError settles the visibility of list, empty view and spinner whenever loading or parsing
 * fails.
 */
package me.jalnotec.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.jalnotec.R;
import me.jalnotec.adapter.DetailsAdapter;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.item.ListPaging;
import me.jalnotec.item.NewsItem;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.MyListView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteListFragment extends Fragment implements View.OnClickListener, ResponseListener{
	View loadingView;
	LinearLayout emptyView;
	MyListView listView;
	TextView  footerText;  
	
	/**
	 * Rows shared with the handler and the adapter; each NewsItem holds one or two entries, and
	 * the list is cleared each time the view is built.
	 */
	ArrayList<Object>	items = new ArrayList<Object>();
	DetailsAdapter		adapter;
	
	private String pageSize = "20";
	private int page = 0;
	
	private String uid;
	private boolean ownList;

	private View footerView;

	public FavoriteListFragment() {
		ownList = true;
		page=1;
	}
	
	/**
	 * Only uid and ownList go into the arguments, which onCreate reads back; page is not kept when
	 * the system recreates the fragment.
	 */
	public FavoriteListFragment(int page,String uid,boolean ownList) {
		this.page=page;
		this.uid=uid;
		this.ownList=ownList;
		// kept for the copy the system makes when it recreates the screen
		Bundle args = new Bundle();
		args.putString("uid", uid);
		args.putBoolean("ownList", ownList);
		setArguments(args);
	}

	/**
	 * Its message 2 is handled later on the looper; onDestroyView removes it if it is still
	 * pending, so it never touches a destroyed view.
	 */
	Handler handler = new FavoriteListHandler(this);
	

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	Activity activity;
	@Override
	public void onAttach(Activity activity) {
		this.activity=activity;
		super.onAttach(activity);
	}
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case  R.id.empty_layout_root:
			// Tapping the empty view leaves the screen only for the user's own list.
			if(ownList)
			getActivity().onBackPressed();
			break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			uid = getArguments().getString("uid");
			ownList = getArguments().getBoolean("ownList");
		}
	}
	
	/**
	 * Holds the page the next request asks for; it starts at 1, and renderList moves it on only
	 * while it is below page_count.
	 */
	private ListPaging pager = new ListPaging();
 
	public View onCreateView( LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.user_feed_fragment, container, false);  
		listView = (MyListView)v.findViewById(R.id.userFeedListView);
		listView.setDivider(null);
		footerView = inflater.inflate(R.layout.listview_fotter, null);
		footerText = (TextView)footerView.findViewById(R.id.footerText);
		footerView.setClickable(false);
		listView.addFooterView(footerView);
		
		addListHeader(inflater);

		emptyView = (LinearLayout)v.findViewById(R.id.empty_layout_root);
		emptyView.setOnClickListener(this);
				
		loadingView = v.findViewById(R.id.loading_view);
		// the handler shows the loading view and attaches the adapter
		Message m = handler.obtainMessage(2);
		handler.sendMessage(m);
		TextView emptyText = (TextView)v.findViewById(R.id.empty_text);
		if(ownList){
			emptyText.setText("去这里看看");
			emptyText.setTextColor(getResources().getColor(R.color.theme_black));
		}else{
			emptyText.setText("没收藏过~");
		}
		items.clear();
		pager.setPage(1);
		loadFavorites();
		bindFooterClick();
		return v;
	}
	final  void loadFavorites() { 
		HttpRequest httpRequest = HttpRequest.create(activity,"https://www.api-host.example/api.php");
		httpRequest.addParam("task", "info/favoriteList");
		
		// Own lists send the stored token and always use the stored uid, replacing any uid passed
		// in; other lists send only the given uid.
		if(ownList){
			httpRequest.addParam("appToken", SettingsStore.getAppToken(activity));
			uid=SettingsStore.getUid(getActivity());
		}
		
		httpRequest.addParam("uid", uid);
		httpRequest.addParam("image_size", "210,157");
		httpRequest.addParam("page_size", pageSize+"");
		httpRequest.addParam("page_current", pager.getPage()+"");
		
		httpRequest.addParam("type", "1");
		ImageUtils.putAppParams(httpRequest, activity);
		
		httpRequest.setListener(1, this);
		httpRequest.execute();
	}
	private void addListHeader(LayoutInflater inflater) {
		View v = inflater.inflate(R.layout.details_listview_header_null, listView, false); 
		listView.addHeaderView(v);
	}
	
	/**
	 * Expects body.list as an array and body.pageInfo.page_count as a numeric string. A missing or
	 * malformed value throws, onResponse then calls onError, and rows already appended stay in
	 * items.
	 */
	private void renderList(JSONObject jsonBody) throws JSONException {
		JSONArray list = (JSONArray)jsonBody.get("list");
		
		if(list.length()!=0){
			// two entries per row: an even index fills the first slot, the next entry the second one
			for (int i = 0; i < list.length(); i++) {
				NewsItem item = new NewsItem();
				JSONObject news;
				JSONObject newsOne;
				// Odd indexes are skipped because the entry before them already read them as its
				// right half. With five entries, indexes 0 and 2 become full rows (pair type 1)
				// with 1 and 3 on the right, and index 4 becomes a single row (pair type 0),
				// giving three rows.
				if (i % 2 == 0) {
					news = (JSONObject)list.get(i);
					if ((i+1) == list.length()) {
						item.setPairType(0);
						newsOne = null;
					}
					else {
						item.setPairType(1);
						newsOne = (JSONObject)list.get(i+1);
					}
					// Missing or null fields become empty strings, and a missing like count
					// becomes 0.
					item.setAid(news.isNull("aid")?"":news.getString("aid"));
					item.setMid(news.isNull("mid")?"":news.getString("mid"));
					item.setSubject(news.isNull("subject")?"":news.getString("subject"));
					item.setCoverPic(news.isNull("coverpic")?"":news.getString("coverpic"));
					item.setViews(news.isNull("views")?"":news.getString("views"));
					
					item.setLinkType(news.isNull("link_type")?"":news.getString("link_type"));
					item.setLink(news.isNull("link")?"":news.getString("link"));
					item.setLinkComment(news.isNull("link_comment")?"":news.getString("link_comment"));
					item.setType(news.isNull("type")?"":news.getString("type"));
					
					item.setLikeCount(news.isNull("like_count")?"0":news.getString("like_count"));
					
					if (newsOne != null) {
						item.setRightAid(newsOne.isNull("aid")?"":newsOne.getString("aid"));
						item.setRightMid(newsOne.isNull("mid")?"":newsOne.getString("mid"));
						item.setRightSubject(newsOne.isNull("subject")?"":newsOne.getString("subject"));
						item.setRightCoverPic(newsOne.isNull("coverpic")?"":newsOne.getString("coverpic"));
						item.setRightViews(newsOne.isNull("views")?"":newsOne.getString("views"));
						
						item.setRightLinkType(newsOne.isNull("link_type")?"":newsOne.getString("link_type"));
						item.setRightLink(newsOne.isNull("link")?"":newsOne.getString("link"));
						item.setRightLinkComment(newsOne.isNull("link_comment")?"":newsOne.getString("link_comment"));
						item.setRightType(newsOne.isNull("type")?"":newsOne.getString("type"));
						item.setRightLikeCount(newsOne.isNull("like_count")?"0":newsOne.getString("like_count"));
					}
					items.add(item);
				}
			}
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.INVISIBLE);
		}else{
			listView.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}
		
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
	
		JSONObject pageInfo = (JSONObject)jsonBody.get("pageInfo");
		int pageCont =Integer.valueOf( pageInfo.getString("page_count"));
		
		// Example: page_count 3 after page 1 moves the pager to 2 and shows the load-more text;
		// once page 3 is rendered, 3 is not below 3, so the pager stays put and the footer shows
		// the end text.
		if(pager.getPage()<pageCont){
			pager.setPage(pager.getPage()+1);
			listView.setVisibility(View.VISIBLE);
			footerText.setText("点击加载更多");
		}else{
			 
			footerText.setText("已加载到底");   
		}

	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		handler.removeMessages(2);
		// With the adapter dropped, the handler builds a fresh one bound to the next view's list.
		adapter = null;
	}
	@Override
	public void onResume() {
		super.onResume(); 
	}
	private void bindFooterClick() {
		footerView.setOnClickListener(new FavoriteLoadMoreListener(this));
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
			// to 1; any other code, or any exception while parsing or rendering, ends in onError.
			String strRecvMsg =new String( responseBody,"utf-8");
			Log.e("strRecvMsg", strRecvMsg);
			JSONObject jsonObj = new JSONObject(strRecvMsg);
			int resCode = Integer.parseInt(jsonObj.getString("resCode"));
			
			if (1 == requestCode) {
				if (1 == resCode) {
					renderList((JSONObject)jsonObj.get("body"));
				} else {
					onError(0, 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			onError(0, 0);
		}
		
	}
}
