/*
 * Pages through a list of apps fetched as JSON into a pull-to-refresh list with pull-up loading
 * enabled. loadApps requests currentPage, ten apps at a time. onResponse appends AppBean rows to
 * appList, which the adapter shares. It then copies page_current and page_count from pageInfo and
 * advances currentPage, so the next loadApps fetches the following page. onError serves network
 * failures, bad resCodes, parse exceptions and empty results alike: it shows the placeholder only
 * while no app has been loaded, and it ends both refresh indicators. Tapping the placeholder calls
 * loadApps again.
 */
package me.jalnotec;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.ArrayList;

import me.jalnotec.adapter.DownloadListAdapter;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.AppBean;
import me.jalnotec.ui.PullToRefreshListView;
import me.jalnotec.util.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 热门应用列表
 */
public class HotAppStroeActivity extends BaseActivity implements
		View.OnClickListener, ResponseListener {
	private TextView titleView;
	private PullToRefreshListView listView;
	private View loadingView; // loading页面
	private View emptyView; // 空页面

	private DownloadListAdapter adapter;

	/**
	 * Taken from pageInfo's page_count and compared with currentPage to decide whether more pages
	 * can be pulled.
	 */
	private int totalPages;
	/**
	 * The next page to request. It starts at 1, is overwritten by the server's page_current and
	 * then incremented unless that was the last page.
	 */
	int currentPage = 1;
	ArrayList appList = new ArrayList();

	private void initViews() {
		titleView = (TextView) findViewById(R.id.header_title_content);
		titleView.setText(getString(R.string.download_hotapps));
		findViewById(R.id.ll_back).setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		loadingView = findViewById(R.id.progressBar);
		emptyView = findViewById(R.id.ll_empty);
		emptyView.setOnClickListener(this);
		adapter = new DownloadListAdapter(this, appList);
		listView.getRefreshableView().setAdapter(adapter);

		listView.setPullLoadEnabled(true);
		listView.setOnRefreshListener(new HotAppRefreshListener(this));
	}

	final void loadApps() {
		// Each load shows the spinner and hides the placeholder; the callbacks undo both.
		loadingView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);

		HttpRequest request = HttpRequest.create(this,
				"https://www.video-app.example/api.php");
		request.addParam("task", "plugin/getApplist");
		request.addParam("page_size", "" + 10);
		request.addParam("page_current", String.valueOf(currentPage));
		request.addParam("type", "1");
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	@Override
	public void onError(int requestCode, int errorCode) {
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);

		// Whether the placeholder or the list is shown depends only on whether any app has been
		// loaded so far. A failed later page therefore keeps the earlier rows visible.
		if (appList.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.INVISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
		listView.onPullDownRefreshComplete();
		listView.onPullUpRefreshComplete();
	}

	@Override
	public void onResponse(int requestCode, byte[] data) {
		try {
			loadingView.clearAnimation();
			loadingView.setVisibility(View.GONE);
			String json = new String(data, "utf-8");
			JSONObject jsonObject = new JSONObject(json);
			int resCode = Integer.parseInt(jsonObject.getString("resCode"));
			switch (requestCode) {
			case 1:
				if (resCode == 1) {
					JSONObject jsonObject2 = (JSONObject) jsonObject
							.get("body");
					JSONArray jArray = (JSONArray) jsonObject2.get("list");
					JSONObject pageInfo = (JSONObject) jsonObject2.opt("pageInfo");

					for (int i = 0; i < jArray.length(); i++) {
						AppBean nowApp = new AppBean();
						// The same appid value is stored both as id and as the store app id.
						nowApp.setId(jArray.getJSONObject(i).getString("appid"));
						nowApp.setSubject(jArray.getJSONObject(i).getString("subject"));
						nowApp.setCoverpic(jArray.getJSONObject(i).getString("coverpic"));
						nowApp.setDescription(jArray.getJSONObject(i).getString(
								"description"));
						nowApp.setCreateTime(jArray.getJSONObject(i).getString(
								"create_time"));
						nowApp.setLink(jArray.getJSONObject(i).getString("link"));
						nowApp.setStoreAppId(jArray.getJSONObject(i).getString("appid"));
						
						appList.add(nowApp);
					}

					// If even the first page brings no apps, onError(0, 0) is called to show the
					// placeholder and end the refresh indicators.
					if (appList.size() == 0) {
						onError(0, 0);
					} else {
						listView.setVisibility(View.VISIBLE);
					}

					adapter.setItems(appList);
					if (!TextUtils.isEmpty(pageInfo.toString())) {
						// Example: with page_current 2 and page_count 3, hasMoreData is set true
						// and currentPage becomes 3 for the next pull. With 3 of 3, hasMoreData is
						// false and the early return leaves currentPage at 3.
						currentPage = Integer.valueOf(pageInfo
								.getString("page_current"));
						totalPages = Integer.valueOf(pageInfo
								.getString("page_count"));
						listView.setHasMoreData(currentPage < totalPages);
						listView.onPullDownRefreshComplete();
						listView.onPullUpRefreshComplete();
						if (currentPage == totalPages) {
							return;
						}
						currentPage++;
					}
					return;
				}

				// Reached when resCode is not 1; it is handled exactly like a network error.
				onError(0, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// JSON or number parsing failures also go through onError, so the spinner is always
			// hidden.
			onError(0, 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_download);

		initViews();
		loadApps();
	}

	@Override
	public void onClick(View v) {
		// BaseActivity's onClick runs before the ids below are handled.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ll_back:
			onBackPressed();
			break;

		case R.id.ll_empty:
			// A retry from the placeholder reloads whatever page currentPage currently holds.
			loadApps();
			break;
		}
	}

}
