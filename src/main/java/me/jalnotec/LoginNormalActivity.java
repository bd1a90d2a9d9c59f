/*
 * Username and password login. attemptLogin checks that both fields are filled before requestLogin
 * posts them. On success, onResponse stores the returned profile, app token and social-account
 * data in SettingsStore. It passes Weibo or QQ auth info to ShareManager when the matching flag is
 * "1", then logs into the chat service using the server uid and hxPassword. initContacts builds
 * two fixed pseudo-contacts, hands them to AppApplication and saves them through ContactSyncer.
 */
package me.jalnotec;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.jalnotec.app.AppApplication;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.hx.chatui.db.ContactSyncer;
import me.jalnotec.hx.chatui.domain.User;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.util.ShareManager;

import org.json.JSONObject;

/**
 * 普通登录
 */
public class LoginNormalActivity extends BaseActivity implements
		View.OnClickListener, ResponseListener {
	private TextView titleView;

	private EditText usernameInput;
	private EditText passwordInput;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.header_title_content);
		findViewById(R.id.ll_back).setOnClickListener(this);
		titleView.setText(getString(R.string.login_normal));
		usernameInput = (EditText) findViewById(R.id.username);
		passwordInput = (EditText) findViewById(R.id.pwd);
		findViewById(R.id.bt_login).setOnClickListener(this);
	}
	
	/**
	 * 登录环信聊天
	 * @param userName
	 * @param password
	 */
	private void loginChat(String userName, String password) {
		// Chat login is asynchronous. LoginCallBack gets this activity and the credentials, so
		// what happens after chat login is decided there.
		EMChatManager.getInstance().login(userName, password,
				new LoginCallBack(this, userName, password));
	}

	private void initData() {
		
	}

	/** 登录 */
	private void attemptLogin() {
		// Checks run in order and stop at the first empty field. That field gets an inline error
		// and no request is sent.
		if (TextUtils.isEmpty(usernameInput.getEditableText().toString())) {
			usernameInput.setError(getString(R.string.input_username_error));
		} else if (TextUtils
				.isEmpty(passwordInput.getEditableText().toString())) {
			passwordInput.setError(getString(R.string.input_pwd_error));
		} else {
			requestLogin();
		}
	}

	/** 发送请求 */
	private void requestLogin() {
		HttpRequest request = HttpRequest.create(this,
				"https://www.video-app.example/api.php");
		request.addParam("task", "user/login");
		// The field text is sent as entered, without trimming.
		request.addParam("user_name", usernameInput.getEditableText().toString());
		request.addParam("password", passwordInput.getEditableText().toString());
		// Request code 1 is the value matched in onResponse.
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	/**
	 * HX初始化联系人
	 */
	final void initContacts() {
		// 添加"申请与通知"和"群聊"
		Map userlist = new HashMap();
		User newFriends = new User();
		// The map is keyed by username. "item_new_friends" and "item_groups" are fixed keys whose
		// nicknames come from localized string resources.
		newFriends.setUsername("item_new_friends");
		String strChat = getResources().getString(
				R.string.Application_and_notify);
		newFriends.setNick(strChat);

		userlist.put("item_new_friends", newFriends);
		// 添加"Group"总要的id
		User groupUser = new User();
		String strGroup = getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		userlist.put("item_groups", groupUser);

		// 添加用户
		AppApplication.getInstance().setUserInfo(userlist);

		// The map's values are copied into a list and saved, after the same map has been set on
		// the application.
		ContactSyncer syncer = new ContactSyncer(this);
		syncer.saveContactList(new ArrayList(userlist.values()));
	}

	@Override
	public void onError(int requestCode, int errorCode) {
		// Any transport failure shows one generic toast and leaves the input fields untouched.
		showToast(R.string.scan_error);
	}

	@Override
	public void onResponse(int requestCode, byte[] data) {
		try {
			String json = new String(data, "utf-8");
			JSONObject jsonObject = new JSONObject(json);
			int resCode = Integer.parseInt(jsonObject.getString("resCode"));
			switch (requestCode) {
			case 1:
				if (resCode == 1) {
					JSONObject jsonObject2 = (JSONObject) jsonObject
							.get("body");
					// Each plain getString throws if its key is missing. That stops the remaining
					// stores and the chat login, although values already written stay stored; the
					// catch only prints the stack trace.
					SettingsStore.setUid(this, jsonObject2.getString("uid"));
					SettingsStore.setHeadUrl(this, jsonObject2.getString("avatar"));
					SettingsStore.setUsername(this, jsonObject2.getString("nick_name"));
					SettingsStore.setSignature(this, jsonObject2.getString("signature"));
					SettingsStore.setGender(this, jsonObject2.getString("gender"));
					SettingsStore.setAppToken(this, jsonObject2.getString("appToken"));
					SettingsStore.setWeiboUid(this, jsonObject2.getString("weibo_uid"));
					SettingsStore.setQqUid(this, jsonObject2.getString("qq_uid"));
					SettingsStore.setUserphone(this, jsonObject2.getString("mobile"));
					SettingsStore.setSex(this, jsonObject2.getString("gender"));
					// For the OAuth fields, isNull turns an absent or null value into an empty
					// string instead of throwing.
					SettingsStore.setQqOauthUid(
							this,
							jsonObject2.isNull("qq_oauth_uid") ? ""
									: jsonObject2.getString("qq_oauth_uid"));
					SettingsStore.setWeiboOauthUid(
							this,
							jsonObject2.isNull("weibo_oauth_uid") ? ""
									: jsonObject2.getString("weibo_oauth_uid"));
					SettingsStore.setQqToken(this,
							jsonObject2.isNull("qq_token") ? "" : jsonObject2
									.getString("qq_token"));
					SettingsStore.setWeiboToken(this,
							jsonObject2.isNull("weibo_token") ? ""
									: jsonObject2.getString("weibo_token"));
					SettingsStore
							.setWeiboExpireTime(this,
									jsonObject2.isNull("weibo_expire_time") ? ""
											: jsonObject2
													.getString("weibo_expire_time"));
					SettingsStore
							.setQqExpireTime(this,
									jsonObject2.isNull("qq_expire_time") ? ""
											: jsonObject2
													.getString("qq_expire_time"));
					SettingsStore
							.setQqExpireTime(this,
									jsonObject2.isNull("qq_expire_time") ? ""
											: jsonObject2
													.getString("qq_expire_time"));
					SettingsStore.setLoginStatus(
							this,
							jsonObject2.isNull("registe_oauth_type") ? ""
									: jsonObject2.getString("registe_oauth_type"));

					// A weibo_uid or qq_uid of "1" marks a linked account. The auth data is read
					// back from SettingsStore here, so these calls must come after the writes
					// above.
					if (SettingsStore.getWeiboUid(this).equals("1")) {
						ShareManager
								.getInstance(this)
								.saveSinaAuthInfo(SettingsStore.getWeiboOauthUid(this),
										SettingsStore.getWeiboToken(this),
										SettingsStore.getWeiboExpireTime(this));
					}

					if (SettingsStore.getQqUid(this).equals("1")) {
						ShareManager.getInstance(this)
								.saveQZoneAuthInfo(SettingsStore.getQqOauthUid(this),
										SettingsStore.getQqToken(this),
										SettingsStore.getQqExpireTime(this));
					}

					// 登录环信
					loginChat(SettingsStore.getUid(this), jsonObject2.getString("hxPassword"));
				} else {
					// Only -2, -3 and -4 produce a message; any other failure code is silent.
					if (resCode == -2) {
						showToast(R.string.myerror_2);
					} else if (resCode == -3) {
						showToast(R.string.myerror_3);
					} else if (resCode == -4) {
						showToast(R.string.myerror_4);
					}
				}
				break;
			default:
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_normal);

		initViews();
		initData();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:// 返回上一页
			super.onBackPressed();
			break;
		case R.id.bt_login:
			attemptLogin();
			break;

		default:
			break;
		}

	}

}
