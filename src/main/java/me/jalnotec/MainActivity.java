/*
 * Runs the main news screen: a row of channel tabs that scrolls sideways, a ViewPager with one
 * fragment per channel, and a sliding side menu. onCreate prepares image directories, optional
 * polling and location updates. It then builds views, menu and pager, and refreshChannels fills
 * the channel list, the tabs and the fragments in that order. Last, it asks the server for a newer
 * version. Tabs and pages match by index through the shared channels and fragments lists and the
 * currentTab field. A result from the channel editor rebuilds all three through refreshChannels.
 */
package me.jalnotec;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;
import com.shifang.storage.DirectoryHelper;

import java.util.ArrayList;

import me.jalnotec.adapter.ArticlePagerAdapter;
import me.jalnotec.app.AppApplication;
import me.jalnotec.app.AppConstants;
import me.jalnotec.app.AppState;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.fragment.NewsFragment;
import me.jalnotec.fragment.NewsListFragment;
import me.jalnotec.item.CategoryCache;
import me.jalnotec.item.ChannelItem;
import me.jalnotec.service.AlarmHelper;
import me.jalnotec.service.PollingService;
import me.jalnotec.util.AppUtils;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.ColumnHorizontalScrollView;
import me.jalnotec.view.SlidingMenuFactory;
import me.jalnotec.view.UpdateDialog;

import org.json.JSONObject;

/**
 * 主Activity
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		ResponseListener {

	/**
	 * 侧边栏框架
	 */
	protected SlidingMenu slidingMenu;
	/**
	 * 顶部导航Bar容器
	 */
	LinearLayout tabContainer;
	/**
	 * 更多类别按钮
	 */
	LinearLayout moreContainer;
	/**
	 * 顶部导航Bar父容器
	 */
	RelativeLayout tabBarLayout;
	/**
	 * 左滚动按钮
	 */
	public ImageView leftArrow;
	/**
	 * 右滚动按钮
	 */
	public ImageView rightArrow;
	/**
	 * Scrolls the tab row. buildTabs hands it the screen width, the tab container, both arrow
	 * images and the surrounding layouts.
	 */
	private ColumnHorizontalScrollView tabScrollView;

	/**
	 * 顶部栏菜单按钮
	 */
	private ImageView menuButton;

	/**
	 * 顶部栏刷新按钮
	 */
	private ImageView refreshButton;
	/**
	 * 更多类别按钮
	 */
	private ImageView channelButton;
	/**
	 * 当前所在频道序号
	 */
	private int currentTab = 0;

	/**
	 * 屏幕宽度，用于动态修改样式
	 */
	private int screenWidth = 0;
	ViewPager viewPager;

	/**
	 * Holds only the last fragment created by buildFragments. The refresh button reads from
	 * fragments, not from this field.
	 */
	private Fragment currentFragment;
	// 频道碎片适配器
	private ArticlePagerAdapter pagerAdapter;
	/**
	 * 频道云中的频道列表
	 */
	private ArrayList channels = new ArrayList();

	/**
	 * 所有频道碎片
	 */
	private ArrayList fragments = new ArrayList();

	/**
	 * Created in onCreate on the application context and exposed publicly for other classes.
	 */
	public RequestQueue requestQueue;

	/**
	 * Time of the last back press that showed the exit hint. A second press within 2000 ms of it
	 * finishes the activity.
	 */
	private long lastBackPressTime;

	/**
	 * Used by onResume for the avatar. An empty URI or a failed load shows the title-bar drawable,
	 * images are cached in memory and on disk, and bitmaps are decoded as RGB_565.
	 */
	private DisplayImageOptions imageOptions;

	private ImageView avatarView;

	/**
	 * Filled by checkVersion before the request is sent, and compared against the server's version
	 * in showUpdateDialog.
	 */
	private String currentVersion = null;

	ImageView promoBadge;

	private LinearLayout userHeader;

	private DirectoryHelper dirHelper;

	int promoClicks = 0;

	/**
	 * Passed to the pager in initViewPager. The listener gets this activity so it can act on page
	 * changes.
	 */
	public ViewPager.OnPageChangeListener pageChangeListener = new MainPageChangeListener(
			this);

	int lastTab = 0;

	/**
	 * 选中频道
	 * 
	 * @param tab
	 *            频道序号
	 */
	public void selectTab(int tab) {
		// Stored so the refresh button and later tab rebuilds know which channel is active.
		currentTab = tab;
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			View columnView = tabContainer.getChildAt(tab);
			int w = columnView.getMeasuredWidth();
			int l = columnView.getLeft();
			// Centres the chosen tab on screen. For example, a tab with left 400 and width 120 on
			// a 720-wide screen gives 400 + 60 - 360 = 100 as the scroll target.
			int newScrollX = l + w / 2 - screenWidth / 2;
			tabScrollView.smoothScrollTo(newScrollX, 0);
		}

		// Restyles every tab on each call, so the previously selected tab loses its selected look
		// and state.
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			View checkView = tabContainer.getChildAt(i);
			boolean ischeck;
			// The cast relies on buildTabs adding only TextViews to the container.
			TextView checkView1 = (TextView) tabContainer.getChildAt(i);

			if (i == tab) {
				ischeck = true;
				checkView1.setTextAppearance(this,
						R.style.TopNavSelectedTextAppearance);
			} else {
				ischeck = false;
				checkView1.setTextAppearance(this,
						R.style.TopNavTextAppearance);
			}

			checkView.setSelected(ischeck);
		}
	}

	/**
	 * 显示更新提示
	 * 
	 * @param version
	 *            新版本号
	 * @param downloadUrl
	 *            安装包地址
	 * @param message
	 *            更新说明
	 */
	private void showUpdateDialog(String version, String downloadUrl,
			String message) {

		// 版本不同
		if (!currentVersion.equals(version)) {
			// The dialog opens only when the versions differ and both the download URL and the
			// message are non-empty; otherwise nothing is shown.
			if (!TextUtils.isEmpty(downloadUrl)) {
				if (!TextUtils.isEmpty(message)) {
					new UpdateDialog(MainActivity.this, "更新提示", downloadUrl,
							message).show();
				}
			}
		}
	}

	/**
	 * 开始监听位置信息
	 */
	private void startLocationUpdates() {
		com.amap.api.location.LocationManagerProxy locationManagerProxy = com.amap.api.location.LocationManagerProxy
				.getInstance(this);
		// 参数依次为定位provider、时间间隔、距离间隔（米）和定位监听者
		locationManagerProxy.requestLocationData("lbs", -1L, 10.0F, new MainLocationListener(
				MainActivity.this));
	}

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		// The adapter receives the same fragments list that buildFragments later clears and
		// refills in place.
		pagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager(),
				fragments);
		// Keeps up to 12 pages on each side of the current one alive, so swiping among that many
		// channels does not recreate their fragments.
		viewPager.setOffscreenPageLimit(12);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
	}

	/***
	 * 检查新版本
	 */
	private void checkVersion() {
		// The version name is read even when the network check fails, so currentVersion is set
		// whenever this method runs.
		currentVersion = AppUtils.getVersionName(this);
		if (ImageUtils.isNetworkAvailable(this)) {
			// No version request is sent while the stored first-running flag equals 1.
			if (SettingsStore.getFristRunning(this) != 1) {

				HttpRequest request = HttpRequest.create(this,
						"https://www.app.example/api.php");
				request.addParam("task", "client/checkVersion");
				request.addParam("version", currentVersion);
				request.addParam("device_type", "android");
				// Request id 1 sends the reply into the update branch of onResponse.
				request.setListener(1, this);
				ImageUtils.putAppParams(request, this);
				request.execute();
			}
		}
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		tabScrollView = (ColumnHorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollView);
		tabContainer = (LinearLayout) findViewById(R.id.mRadioGroup_content);
		moreContainer = (LinearLayout) findViewById(R.id.ll_more_columns);
		tabBarLayout = (RelativeLayout) findViewById(R.id.rl_column_bar);
		channelButton = (ImageView) findViewById(R.id.button_more_columns);

		viewPager = (ViewPager) findViewById(R.id.news_content_viewpager);
		leftArrow = (ImageView) findViewById(R.id.shade_left);
		rightArrow = (ImageView) findViewById(R.id.shade_right);
		menuButton = (ImageView) findViewById(R.id.menu_button);
		avatarView = (ImageView) findViewById(R.id.avatar);

		channelButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		refreshButton = (ImageView) findViewById(R.id.refresh_button);
		refreshButton.setOnClickListener(this);
		userHeader = (LinearLayout) findViewById(R.id.btns_layout);
		promoBadge = (ImageView) findViewById(R.id.promo_badge);
		// The promo badge is hidden only when the main-UI setting is "2".
		if (SettingsStore.getMainUi(getApplicationContext()).equals("2")) {
			promoBadge.setVisibility(View.GONE);
		} else {
			promoBadge.setVisibility(View.VISIBLE);
		}
		promoBadge.setOnClickListener(new MainImageClickListener(this));
	}

	/**
	 * 当栏目项发生变化时候调用
	 */
	private void refreshChannels() {
		// Channels must load first, because buildTabs and buildFragments both walk channels by
		// index, which makes tab i and page i belong to the same channel.
		loadChannels();
		buildTabs();
		buildFragments();
	}

	/**
	 * 初始化频道列表，从缓存中获取
	 */
	private void loadChannels() {
		// Replaces the list object with the user's cached channel list, so the new list is what
		// both builders read.
		channels = (ArrayList) CategoryCache.getInstance(
				AppApplication.getInstance().getDataManager()).getMyChannels();

	}

	/**
	 * 生成头部分类列表
	 */
	private void buildTabs() {
		// Old tabs are removed first, so a rebuild after editing channels does not duplicate them.
		tabContainer.removeAllViews();
		int count = channels.size();
		tabScrollView
				.setup(this, screenWidth, tabContainer, leftArrow, rightArrow, moreContainer, tabBarLayout);
		for (int i = 0; i < count; i++) {
			android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			params.leftMargin = 5;
			params.rightMargin = 5;

			TextView columnTextView = new TextView(this);
			columnTextView.setGravity(Gravity.CENTER);
			columnTextView.setPadding(30, 0, 30, 0);
			columnTextView.setTextAppearance(this,
					R.style.TopNavTextAppearance);

			// Each tab's view id is its channel index.
			columnTextView.setId(i);
			columnTextView
					.setText(((ChannelItem) channels.get(i)).getName());
			columnTextView.setTextColor(getResources().getColorStateList(
					R.color.top_tab_text226));

			// currentTab survives rebuilds, so the same position stays highlighted. If the new
			// list is shorter than currentTab, no tab is marked.
			if (currentTab == i) {
				columnTextView.setTextAppearance(this,
						R.style.TopNavSelectedTextAppearance);
				columnTextView.setSelected(true);

			}

			columnTextView.setOnClickListener(new MainTabClickListener(this));

			tabContainer.addView(columnTextView, i, params);
		}
	}

	/**
	 * 生成Fragment列表
	 */
	private void buildFragments() {
		// Cleared in place rather than replaced, because the pager adapter holds this same list
		// instance.
		fragments.clear();
		int count = channels.size();
		for (int i = 0; i < count; i++) {
			// Channels of type "index" get a NewsFragment; every other type gets a
			// NewsListFragment.
			if (((ChannelItem) channels.get(i)).getType()
					.equals("index")) {
				currentFragment = new NewsFragment();
				((NewsFragment) currentFragment)
						.setChannel(((ChannelItem) channels.get(i))
								.getName(),
								((ChannelItem) channels
										.get(i)).getId());
				fragments.add(currentFragment);
			} else {
				currentFragment = new NewsListFragment();
				((NewsListFragment) currentFragment)
						.setChannel(((ChannelItem) channels.get(i))
								.getName(),
								((ChannelItem) channels
										.get(i)).getId());
				fragments.add(currentFragment);
			}
		}
		// Passes the refilled list to the adapter so the pager shows the new set of pages.
		pagerAdapter.setFragments(fragments);
	}

	/**
	 * 根据启动参数延迟显示推广内容。
	 */
	public void showAdIfNeeded() {
		// The promotion is shown only when the intent has extras and "no_ad" is false. An intent
		// without extras shows nothing.
		if (null != getIntent() && null != getIntent().getExtras()) {
			boolean noAd = getIntent().getExtras().getBoolean("no_ad");
			if (!noAd) {
				// The promotion runs on a 200 ms delay through a new Handler.
				new Handler().postDelayed(new MainLoadRunnable(this), 200L);
			}
		}
	}

	/**
	 * Failed requests are ignored here, including the version check.
	 */
	@Override
	public void onError(int requestId, int statusCode) {
	}

	/**
	 * Decodes the body as UTF-8 JSON and reads resCode from a string field. Only request id 1 is
	 * handled, and resCode 1 does nothing. With -3, the update URL and message are stored in
	 * AppState and the dialog path runs; any other code calls onError. Parse errors are printed
	 * and otherwise dropped.
	 */
	@Override
	public void onResponse(int requestId, byte[] data) {
		try {
			String strRecvMsg = new String(data, "utf-8");
			JSONObject jsonObject = new JSONObject(strRecvMsg);
			int resCode = Integer.parseInt(jsonObject.getString("resCode"));

			// 检查更新
			if (requestId == 1) {

				if (resCode != 1) {

					if (resCode == -3) {
						// 更新
						JSONObject newVersionJson = (JSONObject) jsonObject
								.get("body");
						AppState.updateFlag = resCode;
						AppState.apkUrl = newVersionJson.getString("apkurl");
						AppState.updateMessage = newVersionJson.getString("message");

						showUpdateDialog(newVersionJson.getString("version"),// 版本号
								newVersionJson.getString("apkurl"),// 安装包地址
								newVersionJson.getString("message"));// 更新说明
					} else {
						onError(0, 0);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化侧边栏界面
	 */
	protected void initSlidingMenu() {
		slidingMenu = new SlidingMenuFactory(this).createMenu();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 is the channel editor: result 10 rebuilds tabs and pages. Request 100 with
		// result 100 hides the avatar header in the side menu.
		switch (requestCode) {
		case 1:
			if (resultCode == 10) {
				refreshChannels();
			}
			break;
		case 100:
			if (resultCode == 100) {
				slidingMenu.findViewById(R.id.avatar_header_view).setVisibility(
						View.GONE);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_button:
			if (slidingMenu.isMenuShowing()) {
				slidingMenu.showContent();
			} else {
				slidingMenu.showMenu();
			}
			break;
		case R.id.refresh_button:
			// The fragments list mixes two fragment types, so the type is checked before calling
			// that type's own reload method.
			if (fragments.get(currentTab) instanceof NewsListFragment) {
				((NewsListFragment) fragments.get(currentTab)).reloadChannel();
			} else {
				((NewsFragment) fragments.get(currentTab)).reload();
			}
			break;
		case R.id.button_more_columns:
			// Request code 1 matches the branch in onActivityResult that rebuilds channels on
			// result 10.
			openActivityForResult(ChannelActivity.class, 1);
			break;
		case R.id.avatar:
			// A login status of "0" opens the login screen; any other value opens the user centre.
			if (SettingsStore
					.getLoginStatus(this).equals("0")) {
				openActivity(ActivityLogin.class);
			} else {
				openActivity(ActivityMyCenter.class);
			}
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestQueue = Volley.newRequestQueue(getApplicationContext());
		dirHelper = new DirectoryHelper(this);
		// Creates the picture, cover and photo directories before any view is built.
		dirHelper.createDir(AppConstants.picDir);
		dirHelper.createDir(AppConstants.coverDir);
		dirHelper.createDir(AppConstants.photoDir);
		// 开启轮询服务
		if (SettingsStore.getBrocastStatus(this).equals("1")) {
			// The polling service is scheduled with interval 5, and only when the broadcast
			// setting is "1".
			AlarmHelper.startRepeatingService(this, 5, PollingService.class,
					"me.jalnotec.service.PollingService");
		}
		imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.btn_titlebar_normal)
				.showImageOnFail(R.drawable.btn_titlebar_normal).cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// The layout must be set before initViews, whose findViewById calls depend on it.
		setContentView(R.layout.activity_main_centent);
		// Must be set before refreshChannels, because buildTabs passes it to the scroll view and
		// selectTab uses it for centring.
		screenWidth = ImageUtils.getScreenWidth(this);
		// 定位
		startLocationUpdates();
		// 显示推广
		showAdIfNeeded();
		// initViewPager must run before refreshChannels, because buildFragments calls
		// pagerAdapter.setFragments. The menu must exist before onResume and onKeyDown use it.
		initViews();
		initSlidingMenu();
		initViewPager();
		refreshChannels();
		checkVersion();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases application-wide resources when the main screen is destroyed.
		AppApplication.getInstance().releaseResources();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open side menu first. Otherwise the first press shows a hint and records
		// the time. For example, a press at 10000 ms shows the hint, and a press at 11500 ms (1500
		// ≤ 2000) finishes. The menu key is consumed without calling super.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (slidingMenu.isMenuShowing()
					|| slidingMenu.isSecondaryMenuShowing()) {
				slidingMenu.showContent();
				return flag;
			} else {
				if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
					Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
					lastBackPressTime = System.currentTimeMillis();
					return flag;
				} else {
					finish();
				}
			}
		} else {
			if (keyCode != KeyEvent.KEYCODE_MENU) {
				flag = super.onKeyDown(keyCode, event);
			}
		}
		return flag;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 更新用户头像信息
		String userIcon = SettingsStore
				.getHeadUrl(this);
		// The avatar loads only when a head URL is stored and the user is logged in. Otherwise the
		// default icon is shown and the header background is cleared.
		if (!TextUtils.isEmpty(userIcon)
				&& (!"0".equals(SettingsStore.getLoginStatus(this)))) {
			ImageLoader.getInstance().displayImage(userIcon,
					avatarView, imageOptions);
			userHeader.setBackgroundResource(R.drawable.btn_titlebar_normal);
		} else {
			avatarView.setImageResource(R.drawable.icon_feed_thumbnail_default);
			userHeader.setBackgroundResource(0);
		}
		// A fresh factory refreshes the user name and unread count in the side menu every time the
		// screen resumes.
		SlidingMenuFactory drawer = new SlidingMenuFactory(this);
		drawer.showUserName(slidingMenu);
		drawer.showUnreadCount(slidingMenu);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
