/*
 * Shows another user's profile screen. On creation it reads the target uid from the launching
 * intent, sends three requests to the same API endpoint (profile, follow state, counters) and
 * opens the photo tab. All replies arrive in onResponse, which tells them apart by the request id
 * given to setListener and pushes results to the views, mostly through runOnUiThread. Each tab
 * exists twice, once in the in-page tab bar and once in a sticky copy that onScroll moves, and
 * each show*Tab method recolors both copies and swaps one lazily created fragment into a single
 * container. Follow and unfollow are two buttons; showFollowButton and showUnfollowButton keep
 * only one of them visible, and the visible one decides which request a click sends.
 */
package me.jalnotec;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.fragment.DynamicFragment;
import me.jalnotec.fragment.FavoriteListFragment;
import me.jalnotec.fragment.RevealListFragment;
import me.jalnotec.hx.chatui.activity.ChatActivity;
import me.jalnotec.item.ItemInfo;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.CircularImage;
import me.jalnotec.view.MyScrollView;
import me.jalnotec.view.OnScrollListener;

import org.json.JSONObject;

public class OtherUserInfoActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ResponseListener, OnScrollListener {

	/**
	 * Tab fragments are created on first use by the matching show*Tab method and then reused, so
	 * switching back to a tab shows the same instance.
	 */
	private RevealListFragment	dynamicFragment;
	private FavoriteListFragment		followFragment;
	private DynamicFragment			photoFragment;

	private LinearLayout	doufenLayout;
	private LinearLayout	followLayout;
	private LinearLayout	galleryLayout;

	/**
	 * Filled from the profile response and passed whole to the gallery screen; onResponse decides
	 * which profile field goes into which setter.
	 */
	ItemInfo				 userInfo = new ItemInfo();

	private View			backButton;
	CircularImage			 avatarView;
	TextView				 nickNameView;
	TextView				 signatureView;
	ImageView               headerImage;
	DisplayImageOptions		 displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * uid is the profile owner's id from the intent. nickName and avatarUrl stay null until a
	 * successful profile response, and nickName gates the private-message button.
	 */
	private String					uid;
	private String nickName;
	private String avatarUrl;
	private TextView followButton;
	private TextView unfollowButton;
	TextView				 doufenCount;
	TextView				 followingCount;
	TextView				 photoCount;
	ImageView				 coverImage;
	/**
	 * Each tab has a top copy and a bottom copy in the sticky bar; both are recolored together so
	 * they always show the same selection.
	 */
	private TextView		dynamicTabTop;
	private TextView			followTabTop;
	private TextView			photoTabTop;
	private TextView		dynamicTabBottom;
	private TextView			followTabBottom;
	private TextView			photoTabBottom;
	
	MyScrollView            scrollView;

	private LinearLayout tabBar;
	private LinearLayout stickyBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);

		// Order matters: initViews must run first because loadUserInfo ends in showPhotoTab, which
		// recolors the tab views, and bindClicks needs the buttons found by initViews.
		initViews();
		loadUserInfo();
		bindClicks();
	}

	private void loadUserInfo() {
		// The caller must supply a "uid" extra. Every request and fragment below reads this field,
		// so it is assigned before anything else.
		uid = getIntent().getExtras().getString("uid");
		HttpRequest r = HttpRequest.create(this, "https://api.service.example/api.php");
		r.addParam("task", "user/getOtherInfo");
		r.addParam("uid", uid);
		ImageUtils.putAppParams(r, this);
		// Request id 1 routes the reply to the profile branch of onResponse.
		r.setListener(1, this);
		r.execute();
		// The follow-state and counter requests are sent at once, without waiting for the profile
		// reply, so the three replies may arrive in any order.
		checkFollowState();
		loadOftenData();
		// The photo tab is the default selection.
		showPhotoTab();
	}

	private void loadOftenData() {
		HttpRequest r = HttpRequest.create(this, "https://api.service.example/api.php");
		r.addParam("task", "user/getUserOftenData");
		r.addParam("uid", uid);
		ImageUtils.putAppParams(r, this);
		// Request id 5 routes the reply to the counters branch.
		r.setListener(5, this);
		r.execute();
	}

	private void checkFollowState() {
		HttpRequest r = HttpRequest.create(this, "https://api.service.example/api.php");
		r.addParam("task", "user/isFollowed");
		// uid and appToken identify the signed-in viewer from SettingsStore, while tuid is the
		// profile being viewed.
		r.addParam("uid", SettingsStore.getUid(this));
		r.addParam("appToken", SettingsStore.getAppToken(this));
		r.addParam("tuid", uid);
		ImageUtils.putAppParams(r, this);
		r.setListener(2, this);
		r.execute();
	}

	private void initViews() {
		scrollView = (MyScrollView) findViewById(R.id.scrollview);
		scrollView.setOnScrollListener(this);
		findViewById(R.id.houmian).getViewTreeObserver().addOnGlobalLayoutListener(new OtherUserInfoScrollListener(this));
		backButton = findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		avatarView = (CircularImage) findViewById(R.id.iv_avatar);
		// Avatar options: fall back to the default avatar when the URL is empty or loading fails,
		// cache in memory and on disc, and decode as RGB_565.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.avatar_default).showImageOnFail(R.drawable.avatar_default).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		nickNameView = (TextView) findViewById(R.id.tv_name);
		signatureView = (TextView) findViewById(R.id.tv_doufen_sign);
		findViewById(R.id.btn_private_msg).setOnClickListener(this);
		followButton = (TextView) findViewById(R.id.btn_follow);
		unfollowButton = (TextView) findViewById(R.id.btn_unfollow);
		doufenCount = (TextView) findViewById(R.id.tv_doufen_count);
		followingCount = (TextView) findViewById(R.id.tv_guanzhu_count);
		photoCount = (TextView) findViewById(R.id.tv_photo_count);
		coverImage = (ImageView) findViewById(R.id.iv_bg);

		dynamicTabTop = (TextView) findViewById(R.id.tab_dynamic);
		followTabTop = (TextView) findViewById(R.id.tab_follow);
		photoTabTop = (TextView) findViewById(R.id.tab_photo);
		dynamicTabBottom = (TextView) findViewById(R.id.tab_dynamic_bottom);
		followTabBottom = (TextView) findViewById(R.id.tab_follow_bottom);
		photoTabBottom = (TextView) findViewById(R.id.tab_photo_bottom);

		stickyBar = (LinearLayout) findViewById(R.id.sticky_bar);
		tabBar = (LinearLayout) findViewById(R.id.tab_bar);

		doufenLayout = (LinearLayout) findViewById(R.id.ll_doufen);
		followLayout = (LinearLayout) findViewById(R.id.ll_follow);
		galleryLayout = (LinearLayout) findViewById(R.id.ll_photo);
		doufenLayout.setOnClickListener(this);
		followLayout.setOnClickListener(this);
		galleryLayout.setOnClickListener(this);

		headerImage = (ImageView) findViewById(R.id.iv_header);

		// The header image is shown only when the stored OtherCenter setting is exactly "0"; any
		// other value hides it.
		if (SettingsStore.getOtherCenter(getApplicationContext()).equals("0")) {

			headerImage.setVisibility(View.VISIBLE);

		} else {

			headerImage.setVisibility(View.GONE);

		}
	}

	private void bindClicks() {
		followButton.setOnClickListener(this);
		unfollowButton.setOnClickListener(this);
		photoTabTop.setOnClickListener(this);
		followTabTop.setOnClickListener(this);
		dynamicTabTop.setOnClickListener(this);
		photoTabBottom.setOnClickListener(this);
		followTabBottom.setOnClickListener(this);
		dynamicTabBottom.setOnClickListener(this);
		headerImage.setOnClickListener(new OtherUserInfoActionClickListener(this));
	}

	/**
	 * onClick checks this visibility, so only the visible button's click sends a request.
	 */
	final void showFollowButton() {
			followButton.setVisibility(View.VISIBLE);
			unfollowButton.setVisibility(View.GONE);
	}

	final void showUnfollowButton() {
		followButton.setVisibility(View.GONE);
		unfollowButton.setVisibility(View.VISIBLE);
	}


	/**
	 * Tab 0: highlights both dynamic copies, resets the other four, and replaces the container
	 * contents with the cached or newly built RevealListFragment for index 0 and the owner's uid.
	 */
	private void showDynamicTab() {
		dynamicTabTop.setTextColor(getResources().getColor(R.color.holo_orange_light));
		followTabTop.setTextColor(getResources().getColor(R.color.color_tab_text));
		photoTabTop.setTextColor(getResources().getColor(R.color.color_tab_text));
		dynamicTabBottom.setTextColor(getResources().getColor(R.color.holo_orange_light));
		followTabBottom.setTextColor(getResources().getColor(R.color.color_tab_text));
		photoTabBottom.setTextColor(getResources().getColor(R.color.color_tab_text));
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		if (dynamicFragment == null) {
			dynamicFragment = new RevealListFragment(0, uid, false);
		}
		transaction.replace(R.id.tab_fragment_container, dynamicFragment);
		transaction.commit();
	}

	/**
	 * Tab 1 follows the same pattern with FavoriteListFragment.
	 */
	private void showFollowTab() {
		dynamicTabTop.setTextColor(getResources().getColor(R.color.color_tab_text));
		followTabTop.setTextColor(getResources().getColor(R.color.holo_orange_light));
		photoTabTop.setTextColor(getResources().getColor(R.color.color_tab_text));
		dynamicTabBottom.setTextColor(getResources().getColor(R.color.color_tab_text));
		followTabBottom.setTextColor(getResources().getColor(R.color.holo_orange_light));
		photoTabBottom.setTextColor(getResources().getColor(R.color.color_tab_text));
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		if (followFragment == null) {
			followFragment = new FavoriteListFragment(1, uid, false);
		}
		transaction.replace(R.id.tab_fragment_container, followFragment);
		transaction.commit();
	}

	/**
	 * Tab 2 follows the same pattern with DynamicFragment. loadUserInfo calls it, so uid must
	 * already be set.
	 */
	private void showPhotoTab() {
		dynamicTabTop.setTextColor(getResources().getColor(R.color.color_tab_text));
		followTabTop.setTextColor(getResources().getColor(R.color.color_tab_text));
		photoTabTop.setTextColor(getResources().getColor(R.color.holo_orange_light));
		dynamicTabBottom.setTextColor(getResources().getColor(R.color.color_tab_text));
		followTabBottom.setTextColor(getResources().getColor(R.color.color_tab_text));
		photoTabBottom.setTextColor(getResources().getColor(R.color.holo_orange_light));
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		if (photoFragment == null) {
			photoFragment = new DynamicFragment(2, uid, false);
		}
		transaction.replace(R.id.tab_fragment_container, photoFragment);
		transaction.commit();
	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			showDynamicTab();
		} else if (position == 1) {
			showFollowTab();
		} else {
			showPhotoTab();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onError(int requestId, int errorCode) {
		Log.w("AppLog", requestId+"");

	}

	// request ids: 1 profile, 2 follow state, 3 follow, 4 unfollow, 5 counters
	@Override
	public void onResponse(int requestId, byte[] response) {
		try {
			// The whole reply is parsed before branching. A missing or non-numeric resCode, or any
			// missing key, throws and is swallowed by the catch below, leaving the screen
			// unchanged.
			String s = new String(response, "utf-8");
			JSONObject o = new JSONObject(s);
			Log.w("AppLog", requestId+"=="+o.toString());
			int resCode = Integer.parseInt(o.getString("resCode"));
			if (requestId == 1) {
				if (resCode == 1) {
					// Profile fields go into userInfo as follows: uid via setUrl, avatar via
					// setName, nick_name via setCover, signature via setAuthor and gender via
					// setTime. That is why the next lines read the nick name with getCover and the
					// avatar with getName.
					o = o.getJSONObject("body");
					userInfo.setUrl(o.getString("uid"));
					userInfo.setName(o.getString("avatar"));
					userInfo.setCover(o.getString("nick_name"));
					userInfo.setAuthor(o.getString("signature"));
					userInfo.setTime(o.getString("gender"));
					// Kept for the chat intent; once nickName is set, the private-message button
					// becomes active.
					nickName = userInfo.getCover();
					avatarUrl = userInfo.getName();
					runOnUiThread(new UserInfoUiUpdater(this));

				}
			} else if (requestId == 2) {
				// body and code are read before resCode is checked, so a reply without them is
				// dropped by the catch.
				o = o.getJSONObject("body");
				int code = Integer.parseInt(o.getString("code"));
				if (resCode == 1) {
					// Code 2 and code 1 pick different UI updates; any other code leaves the
					// buttons as they are.
					if (code == 2) {
						runOnUiThread(new OtherUserInfoLoader(this));
					} else if (code == 1) {
						runOnUiThread(new OtherUserInfoRefresher(this));
					}
				}
			} else if (requestId == 3) {
				// For requests 3 and 4, only a success swaps the button pair; any other code keeps
				// the current button so the user can try again.
				if (resCode == 1) {
					showUnfollowButton();
				}
			} else if (requestId == 4) {
				if (resCode == 1) {
					showFollowButton();
				}
			} else if (requestId == 5) {
				if (resCode == 1) {
					// The counter body object is handed over as a whole and applied on the UI
					// thread.
					o = o.getJSONObject("body");
					runOnUiThread(new UserInfoJsonUpdater(this, o));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// keeps the tab bar pinned to the top once scrolled past its original position
	@Override
	public void onScroll(int scrollY) {
		// Worked example: with the tab bar's top at 400, scrollY 150 gives y 400 and the sticky
		// bar sits over the in-page tabs; scrollY 600 gives y 600 and it stays at the top of the
		// visible area.
		int y = Math.max(scrollY, tabBar.getTop());
		stickyBar.layout(0, y, stickyBar.getWidth(), y + stickyBar.getHeight());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back :
				super.onBackPressed();
				break;
			case R.id.btn_private_msg :
				// Private messaging needs a loaded profile, so the click does nothing until the
				// profile reply sets nickName.
				if (!TextUtils.isEmpty(nickName)) {
					// Login status "0" sends the user to the login screen instead of opening the
					// chat.
					if ("0".equals(SettingsStore.getLoginStatus(this))) {
						openActivity(ActivityLogin.class);
						return;
					}
					Intent intent = new Intent(OtherUserInfoActivity.this, ChatActivity.class);
					// The chat screen receives chatType 1 together with the owner's uid, nick name
					// and avatar URL.
					intent.putExtra("chatType", 1);
					intent.putExtra("userId", uid);
					intent.putExtra("userName", nickName);
					intent.putExtra("userHeader", avatarUrl);
					startActivity(intent);
					
				}
				break;
			case R.id.tab_dynamic :
				showDynamicTab();
				break;
			case R.id.tab_follow :
				showFollowTab();
				break;
			case R.id.tab_photo :
				showPhotoTab();
				break;
			case R.id.tab_dynamic_bottom :
				showDynamicTab();
				break;
			case R.id.tab_follow_bottom :
				showFollowTab();
				break;
			case R.id.tab_photo_bottom :
				showPhotoTab();
				break;
			// The counter areas open list screens keyed by uid, and the gallery gets the whole
			// userInfo as a Serializable; all three use request code 0.
			case R.id.ll_doufen : {
				Bundle b = new Bundle();
				b.putString("uid", uid);
				openActivity(DoufenActivty.class, b, 0);
				break;
			}
			case R.id.ll_follow : {
				Bundle b = new Bundle();
				b.putString("uid", uid);
				openActivity(GuanzhuActivty.class, b, 0);
				break;
			}
			case R.id.ll_photo : {
				Bundle b = new Bundle();
				b.putSerializable("info", userInfo);
				openActivity(OtherCalleryActivity.class, b, 0);
				break;
			}
			case R.id.btn_follow :
				// The visibility check ignores clicks on a hidden button. After the login check
				// the follow request goes out with id 3, and a success swaps the buttons in
				// onResponse.
				if (followButton.getVisibility() == View.VISIBLE) {
					if ("0".equals(SettingsStore.getLoginStatus(this))) {
						openActivity(ActivityLogin.class);
						return;
					}
					HttpRequest r = HttpRequest.create(this, "https://api.service.example/api.php");
					r.addParam("task", "user/follow");
					r.addParam("uid", SettingsStore.getUid(this));
					r.addParam("appToken", SettingsStore.getAppToken(this));
					r.addParam("tuid", uid);
					ImageUtils.putAppParams(r, this);
					r.setListener(3, this);
					r.execute();
				}
				break;
			case R.id.btn_unfollow :
				// Works like the follow case, but sends unfollow with id 4.
				if (unfollowButton.getVisibility() == View.VISIBLE) {
					if ("0".equals(SettingsStore.getLoginStatus(this))) {
						openActivity(ActivityLogin.class);
						return;
					}
					HttpRequest r = HttpRequest.create(this, "https://api.service.example/api.php");
					r.addParam("task", "user/unfollow");
					r.addParam("uid", SettingsStore.getUid(this));
					r.addParam("appToken", SettingsStore.getAppToken(this));
					r.addParam("tuid", uid);
					ImageUtils.putAppParams(r, this);
					r.setListener(4, this);
					r.execute();
				}
				break;
			
		}
	}
}
