package me.jalnotec;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.easemob.chat.EMChatManager;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jalnotec.app.AppApplication;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.hx.chatui.db.ContactSyncer;
import me.jalnotec.hx.chatui.domain.User;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.util.ShareManager;
import me.jalnotec.util.SystemUtil;

import org.json.JSONObject;

/**
 * 登录界面
 */
public class ActivityLogin extends BaseActivity implements View.OnClickListener,
		PlatformActionListener, Handler.Callback, ResponseListener {
	private View loadingView;

	private static String TAG = "ActivityLogin";
	private TextView tvTitle;
	private EditText etUsername, etPassword;

	private String oauthUserId, oauthToken, oauthNickName, oauthGender,
			oauthType, oauthExpireTime, oauthAvatar;
	private Handler handler;

	private void initViews() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText(getString(R.string.activity_title_login));
		findViewById(R.id.iv_back).setOnClickListener(this);

		findViewById(R.id.tv_sinaweibo_login).setOnClickListener(this);
		findViewById(R.id.tv_qzone_login).setOnClickListener(this);

		etUsername = (EditText) findViewById(R.id.et_user_name);
		etPassword = (EditText) findViewById(R.id.et_pwd);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);

		loadingView = findViewById(R.id.loading_view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
		handler = new Handler(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_sinaweibo_login:
			if (ImageUtils.isNetworkAvailable(this)) {
				ShareManager.getInstance(this).register(this,SinaWeibo.NAME);
			} else {
				showCenterToast(R.string.network_err);
			}
			break;
		case R.id.tv_qzone_login:
			if (ImageUtils.isNetworkAvailable(this)) {
				ShareManager.getInstance(this).register(this,QZone.NAME);
			} else {
				showCenterToast(R.string.network_err);
			}
			break;
		case R.id.btn_login:
			checkLoginInput();
			break;
		case R.id.btn_register:
			openActivity(RegisterActivity.class);
			break;
		case R.id.iv_back:
			onBackPressed();
			break;
		}
	}

	private void checkLoginInput() {
		String userName = etUsername.getEditableText().toString().trim();
		if (TextUtils.isEmpty(userName)) {
			etUsername.setError(getString(R.string.username_is_empty));
		} else {
			String password = etPassword.getEditableText().toString().trim();
			if (TextUtils.isEmpty(password)) {
				etPassword.setError(getString(R.string.password_is_empty));
			} else {
				loginByAccount();
			}
		}
	}

	private void loginByAccount() {
		loadingView.setVisibility(View.VISIBLE);
		HttpRequest request = HttpRequest.create(this, "https://www.service.example/api.php");
		request.addParam("task", "user/login");
		request.addParam("user_name", etUsername.getEditableText().toString());
		request.addParam("password", etPassword.getEditableText().toString().trim());
		request.setListener(3, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap hashMap) {
		Log.i(TAG, "complete-" + platform.getName());
		oauthUserId = platform.getDb().getUserId();
		oauthToken = platform.getDb().getToken();
		oauthNickName = platform.getDb().getUserName();
		oauthGender = platform.getDb().getUserGender();
		if (platform.getName().equals("QZone")) {
			SettingsStore.setQqExpireTime(this, oauthExpireTime);
			oauthType = "2";
			if (oauthGender.equals("m")) {
				oauthGender = "1";
			} else if (oauthGender.equals("f")) {
				oauthGender = "2";
			} else {
				oauthGender = "0";
			}
			oauthAvatar = (String) hashMap.get("figureurl_qq_2");
			oauthExpireTime = SystemUtil.formatMillis(platform.getDb()
					.getExpiresTime());
		} else {
			SettingsStore.setWeiboExpireTime(this, oauthExpireTime);
			oauthType = "1";
			if (oauthGender.equals("m")) {
				oauthGender = "1";
			} else if (oauthGender.equals("f")) {
				oauthGender = "2";
			} else {
				oauthGender = "0";
			}
			oauthAvatar = platform.getDb().getUserIcon();
			oauthExpireTime = SystemUtil.formatMillis(platform.getDb()
					.getExpiresTime());
		}
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {

	}

	@Override
	public void onCancel(Platform platform, int action) {

	}

	/**
	 * 第三方登录
	 */
	private void loginByThirdParty() {
		HttpRequest request = HttpRequest.create(this, "https://www.service.example/api.php");
		request.addParam("task", "user/loginByThird");
		request.addParam("oauth_token", oauthToken);
		request.addParam("oauth_uid", oauthUserId);
		request.addParam("oauth_type", oauthType);
		request.addParam("expire_time", oauthExpireTime);
		request.setListener(2, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
		showProgress("登录中...");
	}

	/**
	 * 第三方注册
	 */
	private void registerByThirdParty() {
		HttpRequest request = HttpRequest.create(this, "https://www.service.example/api.php");
		request.addParam("task", "user/registerByThird");
		request.addParam("oauth_token", oauthToken);
		request.addParam("oauth_uid", oauthUserId);
		request.addParam("oauth_type", oauthType);
		request.addParam("nick_name", oauthNickName);
		request.addParam("gender", oauthGender);
		request.addParam("avatar", oauthAvatar);
		request.addParam("expire_time", oauthExpireTime);
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
		showProgress("请稍候...");
	}

	final void addDefaultContacts() {
		Map<String, User> userlist = new HashMap<String, User>();
		// 新朋友条目
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		String strChat = getResources().getString(R.string.contact1_new_friends_caption);
		newFriends.setNick(strChat);
		userlist.put("item_new_friends", newFriends);

		// 群聊
		User groupUser = new User();
		String strGroup = getResources().getString(R.string.contact2_group_caption);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		userlist.put("item_groups", groupUser);

		// 存入内存
		AppApplication.getInstance().setUserInfo(userlist);
		// 存入db
		ContactSyncer syncer = new ContactSyncer(ActivityLogin.this);
		List<User> users = new ArrayList<User>(userlist.values());
		syncer.saveContactList(users);
	}

	private void loginEasemob(String account, String pass) {
		EMChatManager.getInstance().login(account, pass,
				new LoginCallback(ActivityLogin.this, account, pass));
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 0) {
			registerByThirdParty();
		}
		return false;

	}

	@Override
	public void onResponse(int requestType, byte[] data) {
		loadingView.setVisibility(View.GONE);
		try {
			String json = new String(data, "utf-8");

			Log.i(TAG, "response received for request " + requestType);
			JSONObject jsonObject = new org.json.JSONObject(json);
			int resCode = Integer.parseInt(jsonObject.getString("resCode"));
			dismissProgress();
			String username;
			String password;
			if (requestType == 1) {// 注册请求
				if (resCode == 1) {
					loginByThirdParty();
				} else if (resCode == -2) {
					loginByThirdParty();
				}
			} else if (requestType == 2) {// 登录请求
				if (resCode == 1) {
					JSONObject body = (JSONObject) jsonObject.get("body");
					SettingsStore.setUid(this, body.getString("uid"));
					SettingsStore.setHeadUrl(this, body.getString("avatar"));
					SettingsStore.setUsername(this,
							body.getString("nick_name"));
					SettingsStore.setSignature(this,
							body.getString("signature"));
					SettingsStore.setGender(this,body.getString("gender"));
					SettingsStore.setAppToken(this,body.getString("appToken"));
					// 保存用户的微博QQ相关信息
					SettingsStore.setWeiboUid(this, body.getString("weibo_uid"));
					SettingsStore.setQqUid(this, body.getString("qq_uid"));
					// 保存最新的手机和性别
					SettingsStore
							.setUserphone(this, body.getString("mobile"));
					SettingsStore.setSex(this, body.getString("gender"));
					// 保存微博QQ更新的信息
					SettingsStore
							.setQqOauthUid(
									this,
									(body.isNull("qq_oauth_uid")) ? "" : body
											.getString("qq_oauth_uid"));
					SettingsStore
							.setWeiboOauthUidCopy(
									this,
									(body.isNull("weibo_oauth_uid")) ? "" : body
											.getString("weibo_oauth_uid"));
					SettingsStore.setQqToken(this,(body.isNull("qq_token")) ? "" : body.getString("qq_token"));
					SettingsStore
							.setWeiboTokenCopy(
									this,
									(body.isNull("weibo_token")) ? "" : body
											.getString("weibo_token"));
					SettingsStore
							.setWeiboExpireTime(
									this,
									(body.isNull("weibo_expire_time")) ? ""
											: body.getString("weibo_expire_time"));
					SettingsStore.setQqExpireTime(this,
							(body.isNull("qq_expire_time")) ? "" : body
									.getString("qq_expire_time"));
					SettingsStore.setQqExpireTime(this,
							(body.isNull("qq_expire_time")) ? "" : body
									.getString("qq_expire_time"));
					// 用户注册和登录的类型
					SettingsStore.setLoginStatus(this,
							(body.isNull("registe_oauth_type")) ? "" : body
									.getString("registe_oauth_type"));
					if (SettingsStore.getQqUid(this).equals("1")) {
						ShareManager.getInstance(this).saveQZoneAuthInfo(
								SettingsStore.getQqOauthUid(this), SettingsStore.getQqToken(this),
								SettingsStore.getQqExpireTime(this));
					}
					if (SettingsStore.getWeiboUid(this).equals("1")) {
						ShareManager.getInstance(this).saveSinaAuthInfo(
								SettingsStore.getWeiboOauthUidValue(this), SettingsStore
										.getWeiboTokenFallback(this), SettingsStore
										.getWeiboExpireTime(this));
					}
					username = SettingsStore.getUid(this);
					password = body.getString("hxPassword");
					loginEasemob(username, password);
				} else if (resCode == -3) {
					showToast("登录失败！");
				} else if (resCode == -107) {
					showToast("该账号已失效，请联系客服或更换账号重试！");
				} else if (resCode == -110) {
					showToast("账号在其他设备上登录了！");
				}else if (resCode == -111) {
					showToast("账号不存在！");
				}
				if (resCode != 1) {
					ShareManager.getInstance(ActivityLogin.this)
							.removeSinaAndQZoneAccounts();
				}
			} else if(requestType == 3){// 账号登录请求
				if (resCode == 1) {
					Log.w("debug", "account login succeeded");
					JSONObject body = (JSONObject) jsonObject.get("body");
					SettingsStore.setUid(this, body.getString("uid"));
					SettingsStore.setHeadUrl(this, body.getString("avatar"));
					SettingsStore.setUsername(this,
							body.getString("nick_name"));
					String signature = body.getString("signature");
					SettingsStore.setSignature(this,
							TextUtils.isEmpty(signature) ? getString(R.string.uersignature_empty) : signature);
					SettingsStore.setGender(this,body.getString("gender"));
					SettingsStore.setAppToken(this,body.getString("appToken"));
					// 保存用户的微博QQ相关信息
					SettingsStore.setWeiboUid(this, body.getString("weibo_uid"));
					SettingsStore.setQqUid(this, body.getString("qq_uid"));
					// 保存最新的手机和性别
					SettingsStore
							.setUserphone(this, body.getString("mobile"));
					SettingsStore.setSex(this, body.getString("gender"));
					// 保存微博QQ更新的信息
					SettingsStore
							.setQqOauthUid(
									this,
									(body.isNull("qq_oauth_uid")) ? "" : body
											.getString("qq_oauth_uid"));
					SettingsStore
							.setWeiboOauthUidCopy(
									this,
									(body.isNull("weibo_oauth_uid")) ? "" : body
											.getString("weibo_oauth_uid"));
					SettingsStore.setQqToken(this,(body.isNull("qq_token")) ? "" : body.getString("qq_token"));
					SettingsStore
							.setWeiboTokenCopy(
									this,
									(body.isNull("weibo_token")) ? "" : body
											.getString("weibo_token"));
					SettingsStore
							.setWeiboExpireTime(
									this,
									(body.isNull("weibo_expire_time")) ? ""
											: body.getString("weibo_expire_time"));
					SettingsStore.setQqExpireTime(this,
							(body.isNull("qq_expire_time")) ? "" : body
									.getString("qq_expire_time"));
					SettingsStore.setQqExpireTime(this,
							(body.isNull("qq_expire_time")) ? "" : body
									.getString("qq_expire_time"));
					// 用户注册和登录的类型
					SettingsStore.setLoginStatus(this,
							(body.isNull("registe_oauth_type")) ? "" : body
									.getString("registe_oauth_type"));
					if (SettingsStore.getQqUid(this).equals("1")) {
						ShareManager.getInstance(this).saveQZoneAuthInfo(
								SettingsStore.getQqOauthUid(this), SettingsStore.getQqToken(this),
								SettingsStore.getQqExpireTime(this));
					}
					if (SettingsStore.getWeiboUid(this).equals("1")) {
						ShareManager.getInstance(this).saveSinaAuthInfo(
								SettingsStore.getWeiboOauthUidValue(this), SettingsStore
										.getWeiboTokenFallback(this), SettingsStore
										.getWeiboExpireTime(this));
					}
					username = SettingsStore.getUid(this);
					password = body.getString("hxPassword");
					loginEasemob(username, password);
				} else if (resCode == -2) {
					showToast(R.string.user_is_not_existed);
				} else if (resCode == -3) {
					showToast(R.string.password_input_err);
				} else if (resCode == -4) {
					showToast(R.string.user_status_is_deleted);
				} else if (resCode == -5) {
					showToast(R.string.user_has_not_be_valid);
				} else {
					showToast(R.string.password_input_err);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(int requestType, int errorCode) {
		loadingView.setVisibility(View.GONE);
		dismissProgress();
		if (requestType == 3) {// 账号登录请求
			showToast(R.string.password_input_err);
		}
	}
}
