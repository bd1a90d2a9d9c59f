/*
 * Lists the user's own submissions in the same pull-to-refresh grid layout used for favourites,
 * loads them page by page over HTTP and allows deleting them. List replies (code 1) append AppBean
 * items built from reveal fields. Delete replies (code 2) either remove the entry at selectedIndex
 * or show a toast chosen by the server's result code. Unlike the favourites list, the page request
 * also sends the app token, and every parsed item is given type "0" instead of a value from the
 * server.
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

public class ActivityMyReport extends BaseActivity implements View.OnClickListener, ResponseListener
{
	private static String TAG = "ActivityMyReport";
	private TextView titleText;
	private View backButton;
	private ImageView modeToggle;
	private View networkErrorView;
	private View emptyView;

	ImageTextAdapter adapter;
	PullToRefreshGridView gridView;
	View loadingView;
	ConfirmDialog confirmDialog;
	/** item count per page */
	private int pageSize = 20;
	/**
	 * Incremented before each request and then replaced by the server's page_current, so the next
	 * call asks for the page after the one confirmed.
	 */
	int currentPage = 0;
	private int pageSizeFromServer = 0;
	/**
	 * Total number of pages reported by the server; it is compared with currentPage only to end
	 * the refresh on the last page.
	 */
	int pageCount = 0;

	/** image show list */
	ArrayList items = new ArrayList<AppBean>();
	/** grid mode or list mode */
	boolean gridMode = true;
	/**	current selected item index */
	public int selectedIndex = 0;

	private Handler handler = new ReportHandler(this);

	/**
	 * Must run after setContentView. It wires the title buttons and the grid's click and refresh
	 * listeners, and it gives the adapter the items list itself, so list changes appear once the
	 * adapter is notified.
	 */
	private void initViews()
	{
		titleText = (TextView) this.findViewById(R.id.ivTitleName);
		titleText.setText(getString(R.string.report_txt));
		backButton = this.findViewById(R.id.ivTitleBtnLeft);
		backButton.setOnClickListener(this);
		modeToggle = (ImageView) findViewById(R.id.ivTitleBtnRight);
		modeToggle.setOnClickListener(this);
		modeToggle.setBackgroundResource(R.drawable.header_toggle_grid);
		modeToggle.setVisibility(View.INVISIBLE);

		networkErrorView = this.findViewById(R.id.network_error);
		emptyView = this.findViewById(R.id.empty_view_holder);
		// Only the error banner depends on this check; loading still starts from onCreate.
		if (!ImageUtils.isNetworkAvailable(this))
		{
			networkErrorView.setVisibility(View.VISIBLE);
		}
		gridView = (PullToRefreshGridView) this.findViewById(R.id.ptrRefreshView);

		gridView.setOnItemClickListener(new ReportItemClickListener(this));
		gridView.setOnRefreshListener(new ReportRefreshListener(this));
		this.adapter = new ImageTextAdapter(this, this.items);

		gridView.setAdapter(adapter);
		loadingView = this.findViewById(R.id.loading_view);
	}

	/**
	 * With currentPage at 0, the request carries page_current=1 and page_size=20. After the server
	 * has confirmed page 1, the next call sends page_current=2. Replies arrive at onResponse under
	 * code 1.
	 */
	final void loadReveals()
	{
		currentPage++;
		HttpRequest request = HttpRequest.create(this, "https://www.videosite.example/api.php");
		request.addParam("task", "plugin/RevealList");
		request.addParam("image_size", "210,157");
		request.addParam("page_size", pageSize + "");
		request.addParam("page_current", currentPage + "");
		request.addParam("uid", SettingsStore.getUid(this));
		request.addParam("appToken", SettingsStore.getAppToken(this));
		request.addParam("type", "1");
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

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
		// Decoding or JSON errors are caught and printed. The loading view is already hidden at
		// that point, but the grid's refresh is left unfinished.
		try
		{
			loadingView.clearAnimation();
			loadingView.setVisibility(View.GONE);
			String dataStr = new String(data, "utf-8");
			Log.e(TAG, dataStr);
			JSONObject rootObj = new JSONObject(dataStr);
			int resCode = Integer.parseInt(rootObj.getString("resCode"));
			if (requestCode == 1)
			{
				if (resCode == 1)
				{//request ok
					emptyView.setVisibility(View.INVISIBLE);
					JSONObject bodyObj = (JSONObject) rootObj.get("body");
					JSONArray listObj = (JSONArray) bodyObj.get("list");
					JSONObject pageInfoObj = (JSONObject) bodyObj.get("pageInfo");
					currentPage = Integer.valueOf(pageInfoObj.getString("page_current"));
					pageSizeFromServer = Integer.valueOf(pageInfoObj.getString("page_size"));
					pageCount = Integer.valueOf(pageInfoObj.getString("page_count"));
					// For example, if page_current and page_count are both "3", the refresh ends
					// here, and it is ended again after the items are added.
					if (currentPage == pageCount)
					{
						gridView.onRefreshComplete();
					}
					for (int i = 0; i < listObj.length(); i++)
					{//Image item list
						AppBean item = new AppBean();
						item.setRevealId(listObj.getJSONObject(i).getString("reveal_id"));
						item.setSubject(listObj.getJSONObject(i).getString("subject"));
						item.setCoverpic(listObj.getJSONObject(i).getString("coverpic"));
						item.setViews(listObj.getJSONObject(i).getString("views"));
						// Every submission gets the fixed type "0", because this reply's type
						// field is never read.
						item.setType("0");
						item.setLink(listObj.getJSONObject(i).getString("link"));
						item.setLinkComment(listObj.getJSONObject(i).getString("link_comment"));
						// Appended to the existing entries, so pages accumulate.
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
				{//request error
					onError(0, 0);
				}
			}
			else if (requestCode == 2)
			{//request delete image
				// Result code 1 removes the item; codes -2 through -6 each show their own toast;
				// any other code shows nothing and leaves the list unchanged.
				if (resCode == 1)
				{//delete ok
					// Removes by position, because an int argument is passed to the raw ArrayList.
					items.remove(selectedIndex);
					// message 18: an item was removed
					handler.sendMessage(handler.obtainMessage(18));
					showToast("删除成功");
				}
				else if (resCode == -2)
				{
					showToast("内容不存在");
				}
				else if (resCode == -3)
				{
					showToast("所有者错误");
				}
				else if (resCode == -4)
				{
					showToast("已采纳的投稿不允许删除");
				}
				else if (resCode == -5)
				{
					showToast("已删除");
				}
				else if (resCode == -6)
				{
					showToast(R.string.favour_delete_error);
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
	protected void deleteReveal(AppBean item)
	{
		// Identifies the submission only by reveal_id, together with uid and appToken. The result
		// reaches onResponse as code 2, which acts on selectedIndex and not on this item.
		HttpRequest request = HttpRequest.create(this, "https://www.videosite.example/api.php");
		request.addParam("task", "plugin/delReveal");
		request.addParam("uid", SettingsStore.getUid(this));
		request.addParam("appToken", SettingsStore.getAppToken(this));
		request.addParam("reveal_id", item.getRevealId());
		request.setListener(2, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	@Override
	public void onClick(View v)
	{
		// Back leaves through onBackPressed. The toggle passes the adapter the gridMode value from
		// before the flip and swaps the header icon.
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
		// The layout is inflated first so that initViews can find its views; the first page is
		// then requested at once.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		initViews();
		loadReveals();
	}
}
