/*
 * An Android search screen that sends the typed keyword to a paged search service and shows the
 * hits in a pull-to-refresh list. It also keeps a comma-separated history of past keywords in
 * shared preferences. onCreate builds the views and may start a search from an intent extra. The
 * search button resets paging, clears the results and calls search, and onResponse or onError then
 * updates the screen. The shared state is results, pageCurrent and pageCount: each successful
 * response appends rows and moves pageCurrent to the next page to fetch.
 */
package me.jalnotec;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.custom.vg.list.CustomListView;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.ArrayList;
import java.util.Arrays;

import me.jalnotec.adapter.NewsAdapter;
import me.jalnotec.adapter.SearchHistoryAdapter;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.NewsItem;
import me.jalnotec.ui.PullToRefreshListView;
import me.jalnotec.util.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivitySearch extends BaseActivity implements TextWatcher, View.OnClickListener,
		ResponseListener {

	private static String TAG = "ActivitySearch";

	EditText keywordInput;
	private View searchIcon;
	private ImageView clearButton;
	private ImageView searchButton;

	private View emptyView;
	private View networkErrorView;

	PullToRefreshListView refreshListView;
	private ListView innerListView;

	CustomListView historyListView;

	private CustomAdapter historyAdapter;
	NewsAdapter resultAdapter;
	/**
	 * Row list handed to resultAdapter at construction; every change to it here is followed by
	 * notifyDataSetChanged. Responses append to it, and only the search button clears it.
	 */
	ArrayList results = new ArrayList();
	/**
	 * Sent as page_size; it counts JSON items per page, not rows, since two items share one row.
	 */
	private int pageSize = 10;
	/**
	 * One-based number of the next page to request; onResponse overwrites it from the server's
	 * pageInfo.
	 */
	int pageCurrent = 1;
	private int pageCount = 1;
	private View backButton;

	private TextView titleText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_list);

		// Must run before loadKeywordFromIntent, which writes to keywordInput and, through search
		// and onResponse, relies on the adapters and views set here.
		initViews();

		loadKeywordFromIntent();
	}

	/**
	 * A non-empty "keys" extra fills the input and searches at once with the initial pageCurrent
	 * of 1. Unlike the search button, this path shows no progress dialog and does not save the
	 * keyword to history.
	 */
	private void loadKeywordFromIntent() {
		Bundle bundle = this.getIntent().getExtras();
		if (null != bundle) {
			String keyword_from_intent = bundle.getString("keys");
			if (!TextUtils.isEmpty(keyword_from_intent)) {
				keywordInput.setText(keyword_from_intent);
				this.search();
			}
		}
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("搜索");
		backButton = findViewById(R.id.title_back_button);
		backButton.setOnClickListener(this);

		keywordInput = (EditText) findViewById(R.id.search_input_edit);
		keywordInput.addTextChangedListener(this);
		searchIcon = findViewById(R.id.search_input_icon);

		clearButton = (ImageView) findViewById(R.id.search_input_clear);
		clearButton.setOnClickListener(this);

		searchButton = (ImageView) findViewById(R.id.search_input_button);
		searchButton.setOnClickListener(this);

		networkErrorView = findViewById(R.id.network_error_view);
		emptyView = findViewById(R.id.empty_view);
		// The error view is only made visible here; nothing in this class hides it again.
		if (!ImageUtils.isNetworkAvailable(this))
			networkErrorView.setVisibility(View.VISIBLE);

		refreshListView = (PullToRefreshListView) findViewById(R.id.search_result);
		refreshListView.setVisibility(View.GONE);
		refreshListView.setPullRefreshEnabled(true);
		refreshListView.setPullLoadEnabled(true);
		refreshListView
				.setOnRefreshListener(new SearchRefreshListener(this));
		innerListView = refreshListView.getRefreshableView();
		resultAdapter = new NewsAdapter(this, results, "搜索", false);
		innerListView.setAdapter(resultAdapter);

		historyListView = (CustomListView) findViewById(R.id.search_history_list);
		historyAdapter = new SearchHistoryAdapter(this);
		historyListView.setAdapter(historyAdapter);
		historyListView.setDividerHeight(15);
		historyListView.setDividerWidth(25);
		// Hides the history list when loadHistory returns 0.
		if (((SearchHistoryAdapter) historyAdapter).loadHistory() == 0)
			historyListView.setVisibility(View.GONE);
		historyListView.setOnItemClickListener(new SearchItemClickListener(
				this));
	}

	/**
	 * Moves the trimmed keyword to the front of the stored list, dropping its first earlier copy,
	 * and writes the list back with a trailing comma after each entry. For example, stored "a,b,"
	 * and keyword "b" split to [a, b], become [b, a] and are saved as "b,a,". An empty store
	 * splits to one empty string, so "x" is saved as "x,,". String.split drops trailing empty
	 * strings, so a later read yields just [x].
	 */
	private void saveSearchHistory() {
		String keyword = keywordInput.getText().toString().trim();
		if (keyword.length() >= 1) {
			SharedPreferences preferences = getSharedPreferences(
					"search_history", MODE_PRIVATE);
			String saved_keywords = preferences.getString("search_history", "");
			String keywords[] = saved_keywords.split(",");
			ArrayList<String> keywordList = new ArrayList<String>(
					Arrays.asList(keywords));
			if (keywordList.size() > 0) {
				for (int i = 0; i < keywordList.size(); i++) {
					if (keyword.equals(keywordList.get(i))) {
						keywordList.remove(i);
						break;
					}
				}
				keywordList.add(0, keyword);
			}
			if (keywordList.size() > 0) {
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < keywordList.size(); i++) {
					stringBuilder.append(keywordList.get(i) + ",");
				}
				preferences.edit()
						.putString("search_history", stringBuilder.toString())
						.commit();
			} else {
				preferences.edit()
						.putString("search_history", keyword + ",").commit();
			}
		}
	}

	// Change search icons with text changing.
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		updateSearchIcons();
	}

	// Change search icons with text changing.
	@Override
	public void afterTextChanged(Editable s) {
		updateSearchIcons();
	}

	// Change search icons with text changing.
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		updateSearchIcons();
	}

	/**
	 * The last of the three watcher calls is afterTextChanged, so the icons end up matching the
	 * final text. A blank or whitespace-only entry shows the magnifier and hides the clear and
	 * search buttons.
	 */
	private void updateSearchIcons() {
		String content = keywordInput.getText().toString().trim();
		if (!TextUtils.isEmpty(content)) {
			searchIcon.setVisibility(View.INVISIBLE);
			clearButton.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);
		} else {
			searchIcon.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.INVISIBLE);
			searchButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 参数 task:info/searchList keyword:搜索关键字 page_current:当前页 page_size:页大小
	 */
	final void search() {
		HttpRequest httpRequest = HttpRequest.create(this,
				"https://www.video-app.example/api.php");

		httpRequest.addParam("task", "info/searchList");
		httpRequest.addParam("mid", "1");
		httpRequest.addParam("image_size", "210,157");
		httpRequest.addParam("page_size", pageSize + "");
		httpRequest.addParam("page_current", pageCurrent + "");
		// The same trimmed text that saveSearchHistory stores, so the query and the history entry
		// match.
		httpRequest.addParam("keyword", keywordInput.getText().toString().trim());
		// The id 1 must match the requestId check in onResponse; any other id is handled as a
		// failure.
		httpRequest.setListener(1, this);
		// Adds further request parameters through ImageUtils before the request is executed.
		ImageUtils.putAppParams(httpRequest, this);

		httpRequest.execute();
	}

	@Override
	public void onError(int requestId, int httpStatusCode) {
		dismissProgress();
		// Both refresh states are ended because the failed request may have come from a pull-down
		// or a pull-up.
		refreshListView.onPullDownRefreshComplete();
		refreshListView.onPullUpRefreshComplete();
		// Earlier pages stay on screen after a failed load; the empty view appears only when
		// nothing has loaded yet.
		if (results.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			refreshListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResponse(int requestId, byte[] responseData) {
		dismissProgress();

		try {
			// A decoding, JSON or cast failure anywhere in this block reaches the catch and is
			// handled as onError(0, 0).
			String responses = new String(responseData, "utf-8");
			Log.e(TAG, responses);
			JSONObject all = new JSONObject(responses);
			// resCode arrives as a string; a missing or non-numeric value throws, is caught below
			// and ends in onError.
			int resCode = Integer.parseInt(all.getString("resCode"));
			if (requestId == 1) {

				if (resCode == 1) {
					emptyView.setVisibility(View.INVISIBLE);

					// Casts on get() mean body, list and pageInfo must be present with these JSON
					// types, or a ClassCastException or JSONException sends control to onError.
					JSONObject body = (JSONObject) all.get("body");
					JSONArray news = (JSONArray) body.get("list");
					JSONObject pageInfo = (JSONObject) body.get("pageInfo");
					// Items are paired into rows: an even index is the left item, the next one the right item.
					for (int i = 0; i < news.length(); i++) {
						NewsItem newsItem = new NewsItem();
						if ((i % 2) == 0) {
							Log.i(TAG, "all item :" + news.length()
									+ "current item is :" + i);
							JSONObject leftItem = (JSONObject) news.get(i);
							JSONObject rightItem;
							// A lone last item gets pair type 0 and no right half. For 5 items,
							// indexes 0, 2 and 4 yield three rows: (0,1), (2,3) and (4) alone.
							if ((i + 1) == news.length()) {
								newsItem.setPairType(0);
								rightItem = null;
								Log.i(TAG, "have no right item");
							} else {
								newsItem.setPairType(1);
								newsItem.setHasRight(true);
								rightItem = (JSONObject) news.get(i + 1);
								Log.i(TAG, "have right item");
							}
							newsItem.setLineType("1");
							// org.json's isNull is true for both a missing key and an explicit
							// null, so either case stores an empty string instead of throwing from
							// getString.
							newsItem.setAid(leftItem.isNull("aid") ? ""
									: leftItem.getString("aid"));
							newsItem.setMid(leftItem.isNull("mid") ? ""
									: leftItem.getString("mid"));
							newsItem.setSubject(leftItem.isNull("subject") ? ""
									: leftItem.getString("subject"));
							newsItem.setCoverPic(leftItem.isNull("coverpic") ? ""
									: leftItem.getString("coverpic"));
							newsItem.setPictures(leftItem.isNull("pictures") ? ""
									: leftItem.getString("pictures"));
							newsItem.setSortBy(leftItem.isNull("sortby") ? ""
									: leftItem.getString("sortby"));
							newsItem.setKeywords(leftItem.isNull("keywords") ? ""
									: leftItem.getString("keywords"));
							newsItem.setDescription(leftItem.isNull("description") ? ""
									: leftItem.getString("description"));
							newsItem.setViews(leftItem.isNull("views") ? ""
									: leftItem.getString("views"));
							newsItem.setComments(leftItem.isNull("comments") ? ""
									: leftItem.getString("comments"));
							newsItem.setLikeCount(leftItem.isNull("like_count") ? ""
									: leftItem.getString("like_count"));
							newsItem.setDislikeCount(leftItem.isNull("dislike_count") ? ""
									: leftItem.getString("dislike_count"));
							newsItem.setPublicTime(leftItem.isNull("public_time") ? ""
									: leftItem.getString("public_time"));
							// When public_time is absent or null, update_time is used as the time,
							// and an empty string is used if both are missing.
							if (leftItem.isNull("public_time")) {
								newsItem.setPublicTime(leftItem.isNull("update_time") ? ""
										: leftItem.getString("update_time"));
							}
							newsItem.setType(leftItem.isNull("type") ? ""
									: leftItem.getString("type"));
							newsItem.setLinkType(leftItem.isNull("link_type") ? ""
									: leftItem.getString("link_type"));
							newsItem.setLink(leftItem.isNull("link") ? ""
									: leftItem.getString("link"));
							newsItem.setLinkComment(leftItem.isNull("link_comment") ? ""
									: leftItem.getString("link_comment"));
							newsItem.setType(leftItem.isNull("type") ? ""
									: leftItem.getString("type"));
							if (null != rightItem) {
								newsItem.setRightAid(rightItem.isNull("aid") ? ""
										: rightItem.getString("aid"));
								newsItem.setRightMid(rightItem.isNull("mid") ? ""
										: rightItem.getString("mid"));
								newsItem.setRightSubject(rightItem.isNull("subject") ? ""
										: rightItem.getString("subject"));
								newsItem.setRightCoverPic(rightItem.isNull("coverpic") ? ""
										: rightItem.getString("coverpic"));
								newsItem.setRightPictures(rightItem.isNull("pictures") ? ""
										: rightItem.getString("pictures"));
								newsItem.setRightSortBy(rightItem.isNull("sortby") ? ""
										: rightItem.getString("sortby"));
								newsItem.setRightKeywords(rightItem.isNull("keywords") ? ""
										: rightItem.getString("keywords"));
								newsItem.setRightDescription(rightItem.isNull("description") ? ""
										: rightItem.getString("description"));
								newsItem.setRightViews(rightItem.isNull("views") ? ""
										: rightItem.getString("views"));
								newsItem.setRightComments(rightItem.isNull("comments") ? ""
										: rightItem.getString("comments"));
								newsItem.setRightLikeCount(rightItem.isNull("like_count") ? ""
										: rightItem.getString("like_count"));
								newsItem.setRightDislikeCount(rightItem.isNull("dislike_count") ? ""
										: rightItem.getString("dislike_count"));
								newsItem.setRightPublicTime(rightItem.isNull("public_time") ? ""
										: rightItem.getString("public_time"));
								if (rightItem.isNull("public_time")) {
									newsItem.setRightPublicTime(rightItem.isNull("update_time") ? ""
											: rightItem.getString("update_time"));
								}
								newsItem.setRightType(rightItem.isNull("type") ? ""
										: rightItem.getString("type"));
								newsItem.setRightLinkType(rightItem.isNull("link_type") ? ""
										: rightItem.getString("link_type"));
								newsItem.setRightLink(rightItem.isNull("link") ? ""
										: rightItem.getString("link"));
								newsItem.setRightLinkComment(rightItem.isNull("link_comment") ? ""
										: rightItem.getString("link_comment"));
								newsItem.setRightType(rightItem.isNull("type") ? ""
										: rightItem.getString("type"));
							}

							// Only even indexes add a row, so results grows by ceil(n/2) per page.
							results.add(newsItem);
						}
					}
					resultAdapter.notifyDataSetChanged();
					// The history list stays hidden while any rows are shown, including rows from
					// earlier pages.
					if (results.size() > 0) {
						historyListView.setVisibility(View.GONE);
					} else {
						historyListView.setVisibility(View.VISIBLE);
					}
					pageCurrent = Integer.valueOf(pageInfo
							.getString("page_current"));
					pageCount = Integer.valueOf(pageInfo
							.getString("page_count"));
					// With page_current 2 of 3, pageCurrent becomes 3 and more data is allowed.
					// With 3 of 3, pull-up loading is turned off and a toast says the list is up
					// to date.
					if (pageCurrent < pageCount) {
						pageCurrent++;
						refreshListView.setHasMoreData(true);
					} else {
						refreshListView.setHasMoreData(false);
						this.showToast(getString(R.string.already_latest));
					}

					refreshListView.onPullDownRefreshComplete();
					refreshListView.onPullUpRefreshComplete();
					refreshListView.setVisibility(View.VISIBLE);
				} else {
					// A resCode other than 1 hides the whole list, including rows already loaded
					// from earlier pages.
					emptyView.setVisibility(View.VISIBLE);
					refreshListView.setVisibility(View.GONE);
				}
			} else {
				// A response for any id other than 1 gets the same screen handling as a network
				// error.
				onError(0, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			onError(0, 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_button:
			this.onBackPressed();
			break;
		case R.id.search_input_clear:
			// Clearing the text fires the text watcher. The explicit visibility calls after it run
			// later, so they set the final state and the clear button ends up GONE.
			keywordInput.setText("");
			clearButton.setVisibility(View.GONE);
			searchIcon.setVisibility(View.VISIBLE);
			// History comes back only when no result rows are shown, matching the rule in
			// onResponse.
			if (results.size() == 0) {
				historyListView.setVisibility(View.VISIBLE);
			}
			emptyView.setVisibility(View.GONE);
			break;
		case R.id.search_input_button: {
			if (!TextUtils.isEmpty(keywordInput.getText().toString().trim())) {
				// A new query starts again at page 1 with an empty list, so rows from the previous
				// keyword are not mixed with the new ones.
				pageCurrent = 1;
				results.clear();
				resultAdapter.notifyDataSetChanged();
				this.search();
				// The progress dialog is closed by dismissProgress in onResponse or onError.
				showProgress("请稍后...");
				// Runs for every non-blank search, so the current keyword moves to the front of
				// the stored history.
				saveSearchHistory();
				historyListView.setVisibility(View.GONE);
			} else {
				this.showToast(this.getString(R.string.key_word_empty));
			}
			break;
		}
		}

	}
}
