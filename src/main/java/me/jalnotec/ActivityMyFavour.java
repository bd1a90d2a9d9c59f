/*
 * Shows the signed-in user's favourites in a pull-to-refresh grid that is filled by paged HTTP
 * requests, and lets the user delete an item with a second request. Both requests report back to
 * onResponse on this activity, and the listener code tells them apart: 1 means a page of
 * favourites and 2 means a delete. Each page reply appends parsed AppBean items to the shared
 * items list that the adapter displays, and the page counters are taken from the server's
 * pageInfo. A successful delete removes the entry at selectedIndex, so that index must point at
 * the item given to deleteFavour before the reply arrives.
 */
package me.jalnotec;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.ArrayList;

import me.jalnotec.adapter.ImageTextAdapter;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.AppBean;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.ConfirmDialog;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityMyFavour extends BaseActivity implements View.OnClickListener, ResponseListener
{

	private static String TAG = "ActivityMyFavour";
	private TextView titleText;
	private View backButton;
	private ImageView modeToggle;
	private View networkErrorView;
	private View emptyView;

	ImageTextAdapter adapter;
	PullToRefreshGridView gridView;
	View loadingView;
	ConfirmDialog confirmDialog;

	/**
	 * Number of items requested per page, sent as page_size.
	 */
	private int pageSize = 20;
	/**
	 * Incremented by loadFavourites before each send, so the starting value 0 makes the first
	 * request ask for page 1.
	 */
	int currentPage = 0;
	int pageCount = 0;

	/**
	 * The adapter is given this same list in initViews, so additions and removals here are what it
	 * shows once it is notified.
	 */
	ArrayList items = new ArrayList<AppBean>();
	/**
	 * True while the toggle shows the grid icon; onClick flips it on every press of the right
	 * title button.
	 */
	boolean gridMode = true;
	/**
	 * Position removed from items when a delete succeeds; onResponse uses it without checking it
	 * against the list size.
	 */
	public int selectedIndex = 0;

	private Handler handler = new FavourHandler(this);

	/**
	 * Finds the title bar and list views and attaches their listeners. It must run after
	 * setContentView and before any request, so that the callbacks find non-null views. The mode
	 * toggle stays hidden until a page containing items arrives.
	 */
	private void initViews()
	{
		titleText = (TextView) this.findViewById(R.id.ivTitleName);
		titleText.setText(getString(R.string.favour_txt));
		backButton = this.findViewById(R.id.ivTitleBtnLeft);
		backButton.setOnClickListener(this);
		modeToggle = (ImageView) findViewById(R.id.ivTitleBtnRight);
		modeToggle.setOnClickListener(this);
		modeToggle.setBackgroundResource(R.drawable.header_toggle_grid);
		modeToggle.setVisibility(View.INVISIBLE);

		networkErrorView = this.findViewById(R.id.network_error);
		emptyView = this.findViewById(R.id.empty_view_holder);
		// This check only reveals the error banner; onCreate still starts loading whether or not
		// the network is available.
		if (!ImageUtils.isNetworkAvailable(this))
		{
			networkErrorView.setVisibility(View.VISIBLE);
		}
		gridView = (PullToRefreshGridView) this.findViewById(R.id.ptrRefreshView);

		gridView.setOnItemClickListener(new FavourItemClickListener(this));
		gridView.setOnRefreshListener(new FavourRefreshListener(this));
		this.adapter = new ImageTextAdapter(this, this.items);

		gridView.setAdapter(adapter);
		loadingView = this.findViewById(R.id.loading_view);
	}

	/**
	 * Asks for the next page. For example, currentPage goes from 0 to 1, so the request carries
	 * page_current=1 and page_size=20; the reply may then overwrite currentPage with the server's
	 * own value. The result arrives at onResponse with requestCode 1.
	 */
	final void loadFavourites()
	{
		currentPage++;
		HttpRequest request = HttpRequest.create(this, "https://www.videosite.example/api.php");
		request.addParam("task", "info/favoriteList");
		request.addParam("image_size", "210,157");
		request.addParam("page_size", pageSize + "");
		request.addParam("page_current", currentPage + "");
		request.addParam("uid", SettingsStore.getUid(this));
		request.addParam("type", "1");
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	/**
	 * Stops the loading animation and ends any pull-to-refresh in progress. The empty view appears
	 * only when nothing has been loaded yet, so a failed later page keeps the items already shown.
	 * onResponse also calls this with 0, 0 when a list reply has a resCode other than 1.
	 */
	@Override
	public void onError(int requestCode, int errorCode)
	{
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
		gridView.onRefreshComplete();
		if (items.size() == 0)
		{
			emptyView.setVisibility(View.VISIBLE);
			modeToggle.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onResponse(int requestCode, byte[] data)
	{
		// Any exception from decoding or parsing, including a missing JSON key, is caught and
		// printed. In that case the loading view is already hidden, but the refresh is not
		// completed.
		try
		{
			loadingView.clearAnimation();
			loadingView.setVisibility(View.GONE);

			String dataStr = new String(data, "utf-8");
			Log.e(TAG, dataStr);
			JSONObject rootObj = new JSONObject(dataStr);
			// resCode arrives as a string and is parsed to an int; a non-numeric value throws and
			// ends up in the catch block.
			int resCode = Integer.parseInt(rootObj.getString("resCode"));
			if (requestCode == 1)
			{
				if (resCode == 1)
				{
					emptyView.setVisibility(View.INVISIBLE);
					JSONObject bodyObj = (JSONObject) rootObj.get("body");
					JSONArray listObj = (JSONArray) bodyObj.get("list");
					JSONObject pageInfoObj = (JSONObject) bodyObj.get("pageInfo");
					// For example, a reply with page_current "2" and page_count "2" sets
					// currentPage to 2, and the last-page branch below also ends the refresh.
					currentPage = Integer.valueOf(pageInfoObj.getString("page_current"));
					Integer.valueOf(pageInfoObj.getString("page_size"));
					pageCount = Integer.valueOf(pageInfoObj.getString("page_count"));
					if (currentPage == pageCount)
					{//已到最后一页
						gridView.onRefreshComplete();
					}
					// Each entry must contain all twelve keys. If one is missing, the loop stops
					// with an exception; entries from earlier in this page are already added but
					// not yet shown through notifyDataSetChanged.
					for (int i = 0; i < listObj.length(); i++)
					{
						AppBean item = new AppBean();
						item.setId(listObj.getJSONObject(i).getString("id"));
						item.setAid(listObj.getJSONObject(i).getString("aid"));
						item.setMid(listObj.getJSONObject(i).getString("mid"));
						item.setSubject(listObj.getJSONObject(i).getString("subject"));
						item.setCoverpic(listObj.getJSONObject(i).getString("coverpic"));
						item.setKeywords(listObj.getJSONObject(i).getString("keywords"));
						item.setViews(listObj.getJSONObject(i).getString("views"));
						item.setComments(listObj.getJSONObject(i).getString("comments"));
						item.setPublicTime(listObj.getJSONObject(i).getString("public_time"));
						item.setLink(listObj.getJSONObject(i).getString("link"));
						item.setLinkComment(listObj.getJSONObject(i).getString("link_comment"));
						item.setType(listObj.getJSONObject(i).getString("type"));
						// Items are appended rather than replaced, so successive loads build up
						// the pages in order.
						items.add(item);
					}
					adapter.notifyDataSetChanged();
					gridView.onRefreshComplete();
					if (items.size() > 0)
					{
						modeToggle.setVisibility(View.VISIBLE);
					}
				}
				else
				{
					onError(0, 0);
				}
			}
			else if (requestCode == 2)
			{//request delete favour
				if (resCode == 1)
				{//delete ok
					// With an int argument on this raw ArrayList, remove works by position, not by
					// object.
					items.remove(selectedIndex);
					// message 17: an item was removed
					handler.sendMessage(handler.obtainMessage(17));
					showToast(R.string.favour_delete_ok);
				}
				else
				{//delete error
					runOnUiThread(new FavourToastRunnable(this));
				}
			}
		}
		catch (Exception e)		{
			e.printStackTrace();
		}
	}

	/**
	 * request delete this info
	 */
	protected void deleteFavour(AppBean item)
	{
		HttpRequest request = HttpRequest.create(this, "https://www.videosite.example/api.php");
		request.addParam("task", "info/favoriteDelete");
		request.addParam("mid", item.getMid());
		request.addParam("aid", item.getAid());
		request.addParam("type", "1");
		request.addParam("uid", SettingsStore.getUid(this));
		request.addParam("appToken", SettingsStore.getAppToken(this));
		request.setListener(2, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	@Override
	public void onClick(View v)
	{
		// The left title button goes back through onBackPressed. The right button switches the
		// layout and passes the adapter the gridMode value from before the flip, so true is sent
		// when leaving grid mode.
		switch (v.getId())
		{
			case R.id.ivTitleBtnLeft :
				onBackPressed();
				break;
			case R.id.ivTitleBtnRight :
				if (gridMode)
				{
					adapter.updateItems(items, true, true);
					gridMode = false;
					modeToggle.setBackgroundResource(R.drawable.header_toggle_list);
				}
				else
				{
					modeToggle.setBackgroundResource(R.drawable.header_toggle_grid);
					adapter.updateItems(items, false, true);
					gridMode = true;
				}
				break;
			default :
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		initViews();
		loadFavourites();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
