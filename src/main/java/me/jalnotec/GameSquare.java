/*
 * Builds a game square screen with four sections: two user sections, a hot-game grid and an
 * activity list. Each section is filled by its own request, all sent from initViews. Each request
 * has its own listener id (1 to 4), and onResponse parses the matching JSON into items, appends
 * them to that section's list and passes them to the section's adapters. The two user sections
 * split their items across a left and a right grid. The activity section grows its list in place.
 * Failed requests and parse errors leave a section as it was.
 */
package me.jalnotec;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import me.jalnotec.adapter.GameListAdapter;
import me.jalnotec.adapter.GameModel;
import me.jalnotec.adapter.ImageListAdapter;
import me.jalnotec.adapter.ImageOptionsListAdapter;
import me.jalnotec.adapter.ItemListAdapter;
import me.jalnotec.adapter.LogoListAdapter;
import me.jalnotec.adapter.PlainListAdapter;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ActivityItem2;
import me.jalnotec.item.GameInfo;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.MyListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameSquare extends BaseActivity implements ResponseListener {

	/**
	 * These lists are filled only by onResponse. The left grids, hot-game grid and activity list
	 * are bound to adapters built over these same list objects.
	 */
	private List stars = new ArrayList(); // 游戏之星
	private List adults = new ArrayList(); // 游戏大人
	private List hotGames = new ArrayList(); // 热门游戏
	private ArrayList activities = new ArrayList(); // 游戏最新动态

	private GridView starGridLeft; // 游戏之星左列表
	private BaseAdapter starLeftAdapter;
	private GridView starGridRight; // 游戏之星右列表
	private BaseAdapter starRightAdapter;

	private GridView adultGridLeft; // 游戏大人左列表
	private BaseAdapter adultLeftAdapter;
	private GridView adultGridRight; // 游戏大人右列表
	private BaseAdapter adultRightAdapter;

	private GridView hotGameGrid; // 热门游戏表格
	private BaseAdapter hotGameAdapter;

	private MyListView activityList; // 游戏最新动态列表
	private ItemListAdapter activityAdapter;

	private View starMoreView;
	private View adultMoreView;
	private View activityMoreView;

	private void initViews() {
		((TextView) findViewById(R.id.text_title)).setText("游戏广场");
		starMoreView = findViewById(R.id.star_more);
		adultMoreView = findViewById(R.id.adult_more);
		activityMoreView = findViewById(R.id.game_more);

		starGridLeft = (GridView) findViewById(R.id.grid_gamer_left);
		starGridRight = (GridView) findViewById(R.id.grid_gamer_right);
		adultGridLeft = (GridView) findViewById(R.id.grid_good_left);
		adultGridRight = (GridView) findViewById(R.id.grid_good_right);

		activityList = (MyListView) findViewById(R.id.list_item);
		hotGameGrid = (GridView) findViewById(R.id.grid_hot_game);

		starLeftAdapter = new ImageListAdapter(this, stars);
		starGridLeft.setAdapter(starLeftAdapter);

		// Each right-hand grid starts with its own empty list and receives items only once its
		// section has three or more.
		starRightAdapter = new PlainListAdapter(this, new ArrayList());
		starGridRight.setAdapter(starRightAdapter);

		adultLeftAdapter = new ImageOptionsListAdapter(this, adults);
		adultGridLeft.setAdapter(adultLeftAdapter);

		adultRightAdapter = new LogoListAdapter(this, new ArrayList());
		adultGridRight.setAdapter(adultRightAdapter);

		hotGameAdapter = new GameListAdapter(this, hotGames);
		hotGameGrid.setAdapter(hotGameAdapter);

		activityAdapter = new ItemListAdapter(this, activities);
		activityList.setAdapter(activityAdapter);

		// The four requests are independent, so their answers may arrive in any order. Each answer
		// updates only its own section.
		loadStars();
		loadAdults();
		loadHotGames();
		loadActivities();
	}

	/**
	 * Adds one ActivityItem2 per entry to activities, the list the adapter was built on, so
	 * notifyDataSetChanged is enough to redraw it. An empty page makes the list INVISIBLE, which
	 * still keeps its layout space.
	 */
	private void appendActivities(JSONArray list, boolean hasMore)
			throws JSONException {
		if (list.length() != 0) {
			for (int i = 0; i < list.length(); i++) {
				ActivityItem2 item = new ActivityItem2();
				item.setAvatar(list.getJSONObject(i).getString("avatar")); // 用户头像
				item.setCoverPic(list.getJSONObject(i).getString("cover_pic")); // 封面
				item.setDatetime(list.getJSONObject(i).getString("datetime")); // 发布时间
				item.setNickName(list.getJSONObject(i).getString("nick_name")); // 用户昵称
				item.setTitle(list.getJSONObject(i).getString("title")); // 标题
				item.setUid(list.getJSONObject(i).getString("uid"));
				item.setLink(list.getJSONObject(i).getString("link"));
				activities.add(item);
			}
			activityList.setVisibility(View.VISIBLE);

		} else {
			activityList.setVisibility(View.INVISIBLE);

		}
		activityAdapter.notifyDataSetChanged();
	}

	/**
	 * Asks for the first 4 items with mid 1 and cid 21 at image size 100,100. The answer arrives
	 * with id 3.
	 */
	private void loadHotGames() {
		HttpRequest request = HttpRequest.create(this, "https://www.shortvideo.example/api.php");
		request.addParam("task", "info/infoList");
		request.addParam("mid", "1");
		request.addParam("cid", "21");
		request.addParam("image_size", "100,100");
		request.addParam("page_size", "4");
		request.addParam("page_current", String.valueOf(1));
		request.setListener(3, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	private void loadAdults() {
		HttpRequest request = HttpRequest.create(this, "https://www.shortvideo.example/api.php");
		request.addParam("task", "user/getGameUserList");
		request.addParam("page_size", "10");
		request.addParam("page_current", String.valueOf(1));
		request.addParam("type", "1"); // 0 标识游戏之星，1标识游戏大人
		request.setListener(2, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	private void loadStars() {
		HttpRequest request = HttpRequest.create(this, "https://www.shortvideo.example/api.php");
		request.addParam("task", "user/getGameUserList");
		request.addParam("page_size", "10");
		request.addParam("page_current", String.valueOf(1));
		request.addParam("type", "0"); // 0 标识游戏之星，1标识游戏大人
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	private void loadActivities() {
		HttpRequest request = HttpRequest.create(this, "https://www.shortvideo.example/api.php");
		request.addParam("task", "user/getGameActivity");
		request.addParam("page_size", "10");
		request.addParam("page_current", String.valueOf(1));
		request.addParam("image_size", "100,100");
		request.setListener(4, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	private void bindListeners() {
		findViewById(R.id.action_bar_back).setOnClickListener(
				new GameSquareBackListener(GameSquare.this));
		starMoreView.setOnClickListener(new GameStarClickListener(this));
		adultMoreView.setOnClickListener(new GameHeroClickListener(this));
		activityMoreView.setOnClickListener(new GameClickListener(this));
	}

	/**
	 * A failed request leaves its section empty, with no message to the user.
	 */
	@Override
	public void onError(int callbackId, int status) {
	}

	@Override
	public void onResponse(int callbackId, byte[] data) {
		// A missing key or bad number in any response jumps to the catch, which only logs it.
		// Items added before the error stay in the list but are never passed to the adapter.
		try {
			String json = new String(data, "utf-8");
			JSONObject result = new JSONObject(json);
			int resCode = Integer.parseInt(result.getString("resCode"));
			if (callbackId == 1) {
				if (resCode == 1) {
					Log.e("游戏之星", json);
					JSONObject objBody = result.getJSONObject("body");
					JSONArray list = objBody.getJSONArray("list");
					for (int i = 0; i < list.length(); i++) {
						GameInfo item = new GameInfo();

						// Every item gets the same fixed icon URL. The per-user picture is stored
						// only as avatarBig.
						item.setAvatar("http://www.shortvideo.example/uploads/thumb/icons/NTVmMjJmM2YzZTE1My5fMTAwXzEwOQ==_200_200.jpg");
						item.setAvatarBig(list.getJSONObject(i).getString("avatar_big"));
						
						item.setDatetime(list.getJSONObject(i).getString("datetime"));
						item.setGameId(list.getJSONObject(i).getString("game_id"));
						item.setGender(list.getJSONObject(i).getString("gender"));
						item.setLocation(list.getJSONObject(i).getString("location"));
						item.setName(list.getJSONObject(i).getString("nick_name"));
						item.setOrder(list.getJSONObject(i).getString("order"));
						item.setType(list.getJSONObject(i).getString("type"));
						item.setUid(list.getJSONObject(i).getString("uid"));
						// The scores field is stored as the item's description.
						item.setDescription(list.getJSONObject(i).getString("scores"));
						stars.add(item);
					}

					// The first two items go to the left grid and the rest to the right. Example:
					// 5 stars put indices 0 and 1 on the left and 2 to 4 on the right. With 2 or
					// fewer, all stay on the left and the right grid stays empty.
					if (stars.size() < 3) {
						((ImageListAdapter) starLeftAdapter).setItems(stars);
					} else {
						((ImageListAdapter) starLeftAdapter).setItems(stars
								.subList(0, 2));
						((PlainListAdapter) starRightAdapter).setItems(stars
								.subList(2, stars.size()));
					}
				}
			} else if (callbackId == 2) {
				if (resCode == 1) {
					Log.e("游戏大人", json);
					JSONObject objBody = result.getJSONObject("body");
					JSONArray list = objBody.getJSONArray("list");
					for (int i = 0; i < list.length(); i++) {
						GameInfo item = new GameInfo();
						
						item.setAvatar("http://www.shortvideo.example/uploads/thumb/icons/NTVmMjJmM2YzZTE1My5fMTAwXzEwOQ==_200_200.jpg");
						item.setAvatarBig(list.getJSONObject(i).getString("avatar_big"));																							
						
						item.setDatetime(list.getJSONObject(i).getString("datetime"));
						item.setGameId(list.getJSONObject(i).getString("game_id"));
						item.setGender(list.getJSONObject(i).getString("gender"));
						item.setLocation(list.getJSONObject(i).getString("location"));
						item.setName(list.getJSONObject(i).getString("nick_name"));
						item.setOrder(list.getJSONObject(i).getString("order"));
						item.setType(list.getJSONObject(i).getString("type"));
						item.setUid(list.getJSONObject(i).getString("uid"));
						item.setDescription(list.getJSONObject(i).getString("scores"));
						adults.add(item);
					}
					// Same split as for stars: the first two adults go to the image-options grid
					// and the rest to the logo grid.
					if (adults.size() < 3) {
						((ImageOptionsListAdapter) adultLeftAdapter)
								.setItems(adults);
					} else {
						((ImageOptionsListAdapter) adultLeftAdapter)
								.setItems(adults.subList(0, 2));
						((LogoListAdapter) adultRightAdapter).setItems(adults
								.subList(2, adults.size()));
					}
				}
			} else if (callbackId == 3) {
				if (resCode == 1) {
					Log.e("热门游戏", json);
					JSONObject objBody = (JSONObject) result.get("body");
					JSONArray list = (JSONArray) objBody.get("list");
					for (int i = 0; i < list.length(); i++) {
						GameModel item = new GameModel();
						// aid becomes the key and mid the tag. link is kept as the description,
						// subject as the title and views as the player count, while the icon is
						// the same fixed URL for every game.
						item.setKey(list.getJSONObject(i).getString("aid"));
						item.setTag(list.getJSONObject(i).getString("mid"));
						item.setImageUrl("http://www.shortvideo.example/uploads/thumb/icons/NTVmMjJmM2YzZTE1My5fMTAwXzEwOQ==_200_200.jpg"); // 图标URL
						item.setDescription(list.getJSONObject(i).getString(
								"link"));
						
						item.setTitle(list.getJSONObject(i).getString("subject"));
						
						item.setPlayerCount(list.getJSONObject(i).getString(
								"views"));
						hotGames.add(item);
					}
					((GameListAdapter) hotGameAdapter).setItems(hotGames);

				}
			} else if (callbackId == 4) {
				if (resCode == 1) {
					Log.e("游戏动态", json);
					JSONObject objBody = result.getJSONObject("body");
					JSONArray list = objBody.getJSONArray("list");
					JSONObject pageInfo = objBody.getJSONObject("pageInfo");
					// hasMore is true while page_current is below page_count. For example,
					// page_count 3 with page_current 1 gives true, and 3 with 3 gives false.
					appendActivities(list, Integer.parseInt(pageInfo
							.getString("page_count")) <= Integer.parseInt(pageInfo
							.getString("page_current")) ? false : true);

				}
			}

		} catch (Exception e) {
			Log.w("dyc", e.toString());
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_square);
		// initViews looks up the "more" views before bindListeners attaches their click listeners,
		// so this order must stay.
		initViews();
		bindListeners();
	}
}
