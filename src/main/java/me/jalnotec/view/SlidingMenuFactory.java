/*
 * createMenu inflates the drawer layout, wires every entry to onClick and attaches a left
 * SlidingMenu to MainActivity. showUserName and showUnreadCount refresh parts of the drawer from
 * SettingsStore and from a message list request. showUnreadCount must run before onResponse,
 * because it stores the messageCount view that the response writes. Throughout, the login status
 * string "0" means signed out.
 */
package me.jalnotec.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.io.File;

import me.jalnotec.ActivityAllAdvise;
import me.jalnotec.ActivityGame;
import me.jalnotec.ActivityLeftSetting;
import me.jalnotec.ActivityLogin;
import me.jalnotec.ActivityMyCenter;
import me.jalnotec.ActivitySearch;
import me.jalnotec.ComendFriendsActivity;
import me.jalnotec.GameSquare;
import me.jalnotec.HotAppStroeActivity;
import me.jalnotec.MainActivity;
import me.jalnotec.MyMessageActivity;
import me.jalnotec.R;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.util.CommonUtils;
import me.jalnotec.util.FileUtil;
import me.jalnotec.util.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds MainActivity's left drawer (layout left_drawer_fragment) and opens the screen of each
 * entry.
 */
public class SlidingMenuFactory implements View.OnClickListener, ResponseListener {

	/**
	 * Every id must exist in left_drawer_fragment, or findViewById returns null and createMenu
	 * throws.
	 */
	private static final int[] ENTRIES = { R.id.login_layout, R.id.search_btn, R.id.game_btn,
			R.id.game_square, R.id.find_friends, R.id.message_btn, R.id.setting_btn,
			R.id.hot_apply_btn, R.id.feedback_btn, R.id.clear_cache_btn };

	final MainActivity activity;

	/**
	 * Set by showUnreadCount and read by onResponse.
	 */
	TextView messageCount;

	public SlidingMenuFactory(MainActivity activity) {
		this.activity = activity;
	}

	public SlidingMenu createMenu() {
		// No parent is given; setMenu adds the view to the SlidingMenu later.
		View menuView = LayoutInflater.from(activity).inflate(R.layout.left_drawer_fragment, null);
		for (int id : ENTRIES) {
			// All entries share this listener; onClick tells them apart by view id.
			menuView.findViewById(id).setOnClickListener(this);
		}
		((TextView) menuView.findViewById(R.id.current_cache)).setText(FileUtil.getFolderSizeText(
				new File(activity.getApplicationInfo().dataDir)));

		SlidingMenu menu = new SlidingMenu(activity);
		menu.setMode(SlidingMenu.LEFT);
		// The content keeps this much of the screen while the drawer is open.
		menu.setBehindOffset(CommonUtils.dpToPx(activity, 80));
		// SLIDING_CONTENT slides only the activity's content, not its whole window.
		menu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(menuView);
		return menu;
	}

	/** Shows the signed-in user's name on the drawer, or the prompt to sign in. */
	public void showUserName(View menu) {
		TextView userName = (TextView) menu.findViewById(R.id.user_name);
		if ("0".equals(SettingsStore.getLoginStatus(activity))) {
			userName.setText("点击登录");
		} else {
			userName.setText(SettingsStore.getUsername(activity));
		}
	}

	/** Shows on the messages entry how many of the signed-in user's messages are unread. */
	public void showUnreadCount(View menu) {
		messageCount = (TextView) menu.findViewById(R.id.top_message_count);
		if ("0".equals(SettingsStore.getLoginStatus(activity))) {
			// When signed out, the badge is hidden without asking the server.
			messageCount.setVisibility(View.GONE);
			return;
		}
		HttpRequest request = HttpRequest.create(activity, "https://www.app.example/api.php");
		request.addParam("task", "message/getList");
		request.addParam("appToken", SettingsStore.getAppToken(activity));
		request.addParam("uid", SettingsStore.getUid(activity));
		// Only the first page of 15 is fetched, so the badge counts at most 15 unread messages.
		request.addParam("page_size", "15");
		request.addParam("page_current", "1");
		// Listener id 1; onResponse and onError both ignore the id.
		request.setListener(1, this);
		ImageUtils.putAppParams(request, activity);
		request.execute();
	}

	@Override
	public void onResponse(int id, byte[] body) {
		// Stays 0 unless resCode is "1", so a refused or unparsable reply hides the badge.
		int unread = 0;
		try {
			JSONObject json = new JSONObject(new String(body, "utf-8"));
			if ("1".equals(json.getString("resCode"))) {
				JSONArray list = json.getJSONObject("body").getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					// status "0" is unread, as in the message list
					if ("0".equals(list.getJSONObject(i).optString("status"))) {
						unread++;
					}
				}
			}
		} catch (Exception e) {
			// A parse failure partway through keeps the count of the rows already read.
			e.printStackTrace();
		}
		// Example: statuses "0", "1", "0" give 2 and a visible badge; with none unread the badge
		// is hidden.
		messageCount.setText(String.valueOf(unread));
		messageCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Failures leave the badge as it was.
	 */
	@Override
	public void onError(int id, int code) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_layout:
			// Signed out opens sign-in; signed in opens the user centre.
			if ("0".equals(SettingsStore.getLoginStatus(activity))) {
				activity.openActivity(ActivityLogin.class);
			} else {
				activity.openActivity(ActivityMyCenter.class);
			}
			break;
		case R.id.search_btn:
			activity.openActivity(ActivitySearch.class);
			break;
		case R.id.game_btn:
			activity.openActivity(ActivityGame.class);
			break;
		case R.id.game_square:
			activity.openActivity(GameSquare.class);
			break;
		case R.id.find_friends:
			activity.openActivity(ComendFriendsActivity.class);
			break;
		case R.id.message_btn:
			activity.openActivity(MyMessageActivity.class);
			break;
		case R.id.setting_btn:
			activity.openActivity(ActivityLeftSetting.class);
			break;
		case R.id.hot_apply_btn:
			activity.openActivity(HotAppStroeActivity.class);
			break;
		case R.id.feedback_btn:
			activity.openActivity(ActivityAllAdvise.class);
			break;
		case R.id.clear_cache_btn:
			// Flag 2 is the cache-clearing dialog, and its result returns to MainActivity under
			// request code 100.
			UIHelper.showBottomDialog(activity, 2);
			break;
		}
	}
}
