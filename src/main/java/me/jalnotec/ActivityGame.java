/*
 * Shows a paged list of mini-game entries fetched from the app's API, laid out two entries per
 * list row. onCreate builds the views, requests page 1 for categoryId and installs the pull
 * listener. loadList posts the request with the current page. onResponse pairs the returned
 * entries into NewsItem rows, appends them to items and advances page while page_count allows. The
 * page counter, items and the adapter are shared state: refresh resets page and empties items
 * before reloading, and both the response and error paths close any running pull-down or pull-up
 * indicator.
 */
package me.jalnotec;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.jalnotec.adapter.NewsAdapter;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.NewsItem;
import me.jalnotec.ui.PullToRefreshListView;
import me.jalnotec.util.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityGame extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, ResponseListener {
	private TextView titleView;
	private View backButton;
	private ListView listView;
	private NewsAdapter adapter;
	private PullToRefreshListView refreshList;
	/**
	 * Holds one NewsItem per displayed row; it is handed to the adapter, and every change here is
	 * followed by notifyDataSetChanged.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * Produces labels in month-day hour:minute form for the last-updated text.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	View loadingView;// 提示滚轮
	View refreshButton;// 刷新按钮
	/**
	 * Next page to request, starting at 1; onResponse increments it only when more pages remain,
	 * and refresh puts it back to 1.
	 */
	private int page = 1;// 页码
	/**
	 * Sent as the cid parameter by onCreate and refresh.
	 */
	String categoryId="21";
	/**
	 * A time of 0 yields an empty string rather than a formatted date.
	 */
	private String formatTime(long time) {
		if (0 == time) {
			return "";
		}
		return dateFormat.format(new Date(time));
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText("小游戏");
		backButton = findViewById(R.id.back_container);
		backButton.setOnClickListener(this);

		refreshButton = findViewById(R.id.refresh_container);
		refreshButton.setOnClickListener(this);

		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Item clicks and the adapter go to the inner ListView, not to the pull wrapper.
		listView = refreshList.getRefreshableView();
		listView.setOnItemClickListener(this);

		// Both pull directions are on, so one listener serves pull-down reload and pull-up
		// load-more.
		refreshList.setPullLoadEnabled(true);
		refreshList.setPullRefreshEnabled(true);
		loadingView = findViewById(R.id.loading_container);

		adapter = new NewsAdapter(this, items,  "小游戏", true);
		listView.setAdapter(adapter);
	}

	/**
	 * Requests 10 entries of the current page for the given category; the loading view is shown
	 * first and hidden again in onResponse or onError.
	 */
	void loadList(String cid) {

		showLoading();
		HttpRequest mHttpRequest = HttpRequest.create(this,
				"https://www.app.example/api.php");
		mHttpRequest.addParam("task", "info/infoList");
		mHttpRequest.addParam("mid", "1");
		mHttpRequest.addParam("cid", cid);
		mHttpRequest.addParam("image_size", "100,100");
		mHttpRequest.addParam("page_size", "10");
		mHttpRequest.addParam("page_current", String.valueOf(page));

		// Task id 1 is the only id onResponse parses; replies with any other id are ignored.
		mHttpRequest.setListener(1, this);
		ImageUtils.putAppParams(mHttpRequest, this);
		mHttpRequest.execute();

	}

	
	private void setupListeners() {
		refreshList.setOnRefreshListener(new GamePullListener(this));
		// Stamps the current time as the last-updated label when the list is first set up.
		updateRefreshTime();
	}

	


	/**
	 * Empties the list and redraws it before requesting page 1, so stale rows disappear at once
	 * instead of being kept ahead of the new response's rows.
	 */
	final void refresh() {
		page = 1;
		items.clear();
		adapter.notifyDataSetChanged();
		loadList(categoryId);
	}

	private void updateRefreshTime() {
		String text = formatTime(System.currentTimeMillis());
		refreshList.setLastUpdatedLabel(text);
	}

	final void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
	}

	private void hideLoading() {
		// The animation is cleared before hiding so it does not keep running on a view that is
		// gone.
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
	}


	@Override
	public void onError(int taskId, int errorCode) {
		hideLoading();
		// With no rows yet, ShowLoadingRunnable is posted to the UI thread; once rows exist,
		// HideLoadingRunnable is posted instead.
		if (items.size() == 0) {
			runOnUiThread(new ShowLoadingRunnable(this));
		} else {
			runOnUiThread(new HideLoadingRunnable(this));
		}
		// Both indicators are completed because the failed request may have come from either pull
		// direction.
		refreshList.onPullDownRefreshComplete();
		refreshList.onPullUpRefreshComplete();
		
	}

	@Override
	public void onResponse(int taskId, byte[] result) {
		hideLoading();

		// 更新列表
		try {
			// The body is decoded as UTF-8 before JSON parsing; any parse or cast failure falls to
			// the catch.
			String strRecvMsg = new String(result, "utf-8");
			Log.e("strRecvMsg", strRecvMsg);
			JSONObject jo = new JSONObject(strRecvMsg);
			// A resCode that is not numeric throws and ends in the catch, which calls
			// onError.
			int resCode = Integer.parseInt(jo.getString("resCode"));
			if (taskId == 1) {
				// resCode 1 carries data and -3 is routed to onError; for any other code only the
				// loading view is hidden.
				if (resCode == 1) {

					JSONObject firstInfo = (JSONObject) jo.get("body");
					JSONArray infoArray = (JSONArray) firstInfo.get("list");
					JSONObject objPageInfo = (JSONObject) firstInfo
							.get("pageInfo");

					// Entries are consumed in pairs: each even index i becomes the left half of a
					// row and i+1 the right half. For 5 entries this gives rows (0,1), (2,3) and
					// (4 alone), so 3 rows are added.
					for (int i = 0; i < infoArray.length(); i++) {
						NewsItem item = new NewsItem();

						JSONObject infoObject1 = (JSONObject) infoArray.get(i);
						item.setLineType("1");

						// 每两条数据合并为一项
						if (i % 2 == 0) {
							JSONObject infoObject2 = (JSONObject) infoArray
									.get(i);

							// An even index that is the final entry has no partner, so the row is
							// marked single, without a right side and last, and the right-side
							// block below is skipped.
							if (i + 1 == infoArray.length()) {
								item.setPairType(0);
								item.setHasRight(false);
								item.setLast(true);
								infoObject1 = null;

							} else {

								item.setPairType(1);
								item.setHasRight(true);
								infoObject1 = (JSONObject) infoArray.get(i + 1);
							}
							// Each field falls back to an empty string when its key is absent or
							// JSON null, so missing keys do not throw.
							item.setAid(infoObject2.isNull("aid") ? "": infoObject2.getString("aid"));
							item.setMid(infoObject2.isNull("mid") ? "": infoObject2.getString("mid"));
							item.setSubject(infoObject2.isNull("subject") ? "": infoObject2.getString("subject"));
							item.setCoverPic(infoObject2.isNull("coverpic") ? "": infoObject2.getString("coverpic"));
							item.setPictures(infoObject2.isNull("pictures") ? "": infoObject2.getString("pictures"));
							item.setSortBy(infoObject2.isNull("sortby") ? "": infoObject2.getString("sortby"));
							item.setKeywords(infoObject2.isNull("keywords") ? "": infoObject2.getString("keywords"));
							item.setDescription(infoObject2.isNull("description") ? "": infoObject2.getString("description"));
							item.setViews(infoObject2.isNull("views") ? "" : infoObject2.getString("views"));
							item.setComments(infoObject2.isNull("comments") ? "": infoObject2.getString("comments"));
							item.setLikeCount(infoObject2.isNull("like_count") ? "": infoObject2.getString("like_count"));
							item.setDislikeCount(infoObject2.isNull("dislike_count") ? "": infoObject2.getString("dislike_count"));
							item.setPublicTime(infoObject2.isNull("public_time") ? "": infoObject2.getString("public_time"));
							// public_time is replaced by update_time when it is missing, and by an
							// empty string when both are.
							if (infoObject2.isNull("public_time")) {
								item.setPublicTime(infoObject2.isNull("update_time") ? "": infoObject2.getString("update_time"));
							}
							item.setType(infoObject2.isNull("type") ? "" : infoObject2.getString("type"));
							
							item.setLinkType(infoObject2.isNull("link_type") ? "": infoObject2.getString("link_type"));
							item.setLink(infoObject2.isNull("link") ? "": infoObject2.getString("link"));
							item.setLinkComment(infoObject2.isNull("link_comment") ? "": infoObject2.getString("link_comment"));

							// The right side mirrors the left fields, including the update_time
							// fallback.
							if (infoObject1 != null) {
								item.setRightAid(infoObject1.isNull("aid") ? ""
										: infoObject1.getString("aid"));
								item.setRightMid(infoObject1.isNull("mid") ? ""
										: infoObject1.getString("mid"));
								item.setRightSubject(infoObject1.isNull("subject") ? ""
										: infoObject1.getString("subject"));
								item.setRightCoverPic(infoObject1.isNull("coverpic") ? ""
										: infoObject1.getString("coverpic"));
								item.setRightPictures(infoObject1.isNull("pictures") ? ""
										: infoObject1.getString("pictures"));
								item.setRightSortBy(infoObject1.isNull("sortby") ? ""
										: infoObject1.getString("sortby"));
								item.setRightKeywords(infoObject1.isNull("keywords") ? ""
										: infoObject1.getString("keywords"));
								item.setRightDescription(infoObject1.isNull("description") ? ""
										: infoObject1.getString("description"));
								item.setRightViews(infoObject1.isNull("views") ? ""
										: infoObject1.getString("views"));
								item.setRightComments(infoObject1.isNull("comments") ? ""
										: infoObject1.getString("comments"));
								item.setRightLikeCount(infoObject1.isNull("like_count") ? ""
										: infoObject1.getString("like_count"));
								item.setRightDislikeCount(infoObject1.isNull("dislike_count") ? ""
										: infoObject1
												.getString("dislike_count"));
								item.setRightPublicTime(infoObject1.isNull("public_time") ? ""
										: infoObject1.getString("public_time"));
								if (infoObject1.isNull("public_time")) {
									item.setRightPublicTime(infoObject1.isNull("update_time") ? ""
											: infoObject1.getString("update_time"));
								}
								item.setRightType(infoObject1.isNull("type") ? ""
										: infoObject1.getString("type"));
								item.setRightLinkType(infoObject1.isNull("link_type") ? ""
										: infoObject1.getString("link_type"));
								item.setRightLink(infoObject1.isNull("link") ? ""
										: infoObject1.getString("link"));
								item.setRightLinkComment(infoObject1.isNull("link_comment") ? ""
										: infoObject1.getString("link_comment"));
							}
							// Only even indexes reach this add, so each pair is added as one row.
							items.add(item);
						}

					}
					// The adapter is notified once, after all rows from this page are appended.
					adapter.notifyDataSetChanged();

					int page_count = Integer.valueOf(objPageInfo
							.getString("page_count"));
					// Example: page 1 with page_count 3 sets page to 2 and keeps load-more on; the
					// response for page 3 then switches load-more off and page stays 3.
					if (page >= page_count)
					{
						refreshList.setHasMoreData(false);
						refreshList.setScrollLoadEnabled(false);
					}
					else
					{
						page++;
						refreshList.setHasMoreData(true);
						refreshList.setScrollLoadEnabled(true);
					}

					// Both pull indicators are closed whichever direction started this load.
					refreshList.onPullDownRefreshComplete();
					refreshList.onPullUpRefreshComplete();
				} else if (resCode == -3) {
					onError(0, 0);
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			// Failures are reported as onError with zero task id and code, which ends the loading
			// state and the pull indicators.
			onError(0, 0);
		}
	}

	@Override
	public void onClick(View v) {

		switch ((v.getId())) {

		case R.id.refresh_container:

			// Reloads from page 1, as pulling down does.
			refresh();
			break;

		case R.id.back_container:
			super.onBackPressed();
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		
		// initViews must run before loadList, which shows loadingView and needs that view already
		// found.
		initViews();
		loadList(categoryId);
		// The pull listener and the first last-updated label are set after the first request has
		// started.
		setupListeners();
	}

	

}
