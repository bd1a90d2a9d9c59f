/*
 * Shows a list of game players for a game type passed in the launching intent, split across two
 * grids. onCreate builds both grid adapters, then loadExtras reads the title and type and, only
 * when extras exist, requests the first page of players. onResponse turns each list entry into a
 * GameInfo and gathers them in users. It gives the first two to the top grid and the rest to the
 * bottom grid.
 */
package me.jalnotec;

import android.os.Bundle;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import me.jalnotec.adapter.ImageListAdapter;
import me.jalnotec.adapter.PlainListAdapter;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.GameInfo;
import me.jalnotec.util.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityGameStar extends BaseActivity implements
		ResponseListener {

	private GridView gridViewTop;
	private GridView gridViewBottom;

	private BaseAdapter topAdapter;
	private BaseAdapter bottomAdapter;
	/**
	 * Collects every parsed player; the grids receive this list or sublists of it.
	 */
	List users = new ArrayList();
	private String title;
	private String gameType;

	private void initGrids() {
		gridViewTop = (GridView) findViewById(R.id.grid_top);
		gridViewBottom = (GridView) findViewById(R.id.grid_bottom);

		topAdapter = new ImageListAdapter(this, users);
		gridViewTop.setAdapter(topAdapter);
		// Only the top grid gets a click listener.
		gridViewTop.setOnItemClickListener(new GameStarItemClickListener(this));

		// The bottom grid starts empty and is filled only when at least three players arrive.
		bottomAdapter = new PlainListAdapter(this, new ArrayList());
		gridViewBottom.setAdapter(bottomAdapter);
	}

	// 加载扩展信息
	private void loadExtras() {
		Bundle bundle = getIntent().getExtras();
		// Without extras no title is set and no request is sent, leaving both grids empty.
		if (bundle != null) {
			// The extra key is spelled tittle here, so callers must use that same key.
			title = bundle.getString("tittle");
			gameType = bundle.getString("type");
			((TextView) findViewById(R.id.top_title)).setText(title);
			requestUserList();
		}
	}

	private void requestUserList() {
		HttpRequest mHttpRequest = HttpRequest.create(this,
				"https://www.app.example/api.php");
		mHttpRequest.addParam("task", "user/getGameUserList");
		// Requests page 1 with a page size of 5, filtered by gameType.
		mHttpRequest.addParam("page_size", "5");
		mHttpRequest.addParam("page_current", String.valueOf(1));
		mHttpRequest.addParam("type", gameType);
		// Task id 1 is the only id onResponse handles.
		mHttpRequest.setListener(1, this);
		ImageUtils.putAppParams(mHttpRequest, this);
		mHttpRequest.execute();

	}

	private void bindBackButton() {
		findViewById(R.id.back_container).setOnClickListener(
				new ExitClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamestar);
		initGrids();
		loadExtras();
		bindBackButton();
	}

	@Override
	public void onError(int taskId, int errorCode) {

	}

	@Override
	public void onResponse(int taskId, byte[] data) {
		try {

			// 更新列表

			// 1.将字节流转化为String
			String strRecvMsg = new String(data, "utf-8");
			Log.e("app", strRecvMsg);
			JSONObject jo = new JSONObject(strRecvMsg);
			// 2.判断返回状态
			int resCode = Integer.parseInt(jo.getString("resCode"));

			if (taskId == 1) {
				if (resCode == 1) {

					JSONObject firstInfo = (JSONObject) jo.get("body");
					JSONArray infoArray = (JSONArray) firstInfo.get("list");

					// getString throws when a key is missing, so one incomplete entry ends the
					// whole response in the catch, and setItems is not reached.
					for (int i = 0; i < infoArray.length(); i++) {
						GameInfo info = new GameInfo();
						info.setAvatar(infoArray.getJSONObject(i).getString("avatar"));
						info.setAvatarBig(infoArray.getJSONObject(i).getString(
								"avatar_big"));
						info.setDatetime(infoArray.getJSONObject(i)
								.getString("datetime"));
						info.setGameId(infoArray.getJSONObject(i).getString("game_id"));
						info.setGender(infoArray.getJSONObject(i).getString("gender"));
						info.setLocation(infoArray.getJSONObject(i).getString("location"));
						info.setName(infoArray.getJSONObject(i).getString("nick_name"));
						info.setOrder(infoArray.getJSONObject(i).getString("order"));
						info.setType(infoArray.getJSONObject(i).getString("type"));
						info.setUid(infoArray.getJSONObject(i).getString("uid"));
						// The scores value is stored as the description, just as nick_name is
						// stored as the name.
						info.setDescription(infoArray.getJSONObject(i).getString("scores"));
						users.add(info);
					}

					// Fewer than three players all go to the top grid; otherwise indexes 0 and 1
					// go on top and the rest below, so five players split 2 and 3.
					if (users.size() < 3) {
						((ImageListAdapter) topAdapter).setItems(users);
					} else {
						((ImageListAdapter) topAdapter).setItems(users
								.subList(0, 2));
						((PlainListAdapter) bottomAdapter).setItems(users
								.subList(2, users.size()));
					}
				}

			}
		} catch (Exception e1) {

		}
	}

}
