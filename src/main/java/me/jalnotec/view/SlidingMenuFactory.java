package me.jalnotec.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.io.File;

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

/**
 * Builds MainActivity's left drawer (layout left_drawer_fragment) and opens the screen of each
 * entry.
 */
public class SlidingMenuFactory implements View.OnClickListener {

	private static final int[] ENTRIES = { R.id.login_layout, R.id.search_btn, R.id.game_btn,
			R.id.game_square, R.id.find_friends, R.id.message_btn, R.id.setting_btn,
			R.id.hot_apply_btn, R.id.clear_cache_btn };

	final MainActivity activity;

	public SlidingMenuFactory(MainActivity activity) {
		this.activity = activity;
	}

	public SlidingMenu createMenu() {
		View menuView = LayoutInflater.from(activity).inflate(R.layout.left_drawer_fragment, null);
		for (int id : ENTRIES) {
			menuView.findViewById(id).setOnClickListener(this);
		}
		TextView userName = (TextView) menuView.findViewById(R.id.user_name);
		if ("0".equals(SettingsStore.getLoginStatus(activity))) {
			userName.setText("点击登录");
		} else {
			userName.setText(SettingsStore.getUsername(activity));
		}
		((TextView) menuView.findViewById(R.id.current_cache)).setText(FileUtil.getFolderSizeText(
				new File(activity.getApplicationInfo().dataDir)));

		SlidingMenu menu = new SlidingMenu(activity);
		menu.setMode(SlidingMenu.LEFT);
		// The content keeps this much of the screen while the drawer is open.
		menu.setBehindOffset(CommonUtils.dpToPx(activity, 80));
		menu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(menuView);
		return menu;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_layout:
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
		case R.id.clear_cache_btn:
			UIHelper.showBottomDialog(activity, 2);
			break;
		}
	}
}
