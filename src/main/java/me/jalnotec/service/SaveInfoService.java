/*
 * Sends profile changes and then refreshes the cached profile. onHandleIntent posts user/setInfo
 * with uid, appToken and only the non-empty fields, using listener code 1. On success, onResponse
 * posts user/getInfo with code 2, and the code-2 reply is copied field by field into
 * SettingsStore.
 */
package me.jalnotec.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.util.ImageUtils;

import org.json.JSONObject;

public class SaveInfoService extends IntentService implements ResponseListener {

	/**
	 * These fields hold the extras of the intent being handled; IntentService handles intents one
	 * at a time on its worker thread.
	 */
	private String sign;
	private String avatar;
	private String sex;
	private String area;
	private String nick;

	public SaveInfoService() {
		super("SaveInfoService");
	}

	/**
	 * Lets a caller name the worker thread; the system creates the service through the no-argument
	 * constructor.
	 */
	public SaveInfoService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A null intent does nothing.
		if (intent != null) {
			nick = intent.getStringExtra("nick");
			sign = intent.getStringExtra("sign");
			sex = intent.getStringExtra("sex");
			area = intent.getStringExtra("area");
			avatar = intent.getStringExtra("avatar");
			HttpRequest request = HttpRequest.create(this,
					"https://www.app.example/api.php");
			request.addParam("task", "user/setInfo");
			request.addParam("uid", SettingsStore.getUid(this));
			request.addParam("appToken",
					SettingsStore.getAppToken(this));
			// The avatar extra goes through addFile rather than as a plain parameter. Null or
			// empty extras are left out of the request entirely.
			if (!TextUtils.isEmpty(avatar)) {
				request.addFile("avatar", avatar);
			}

			if (!TextUtils.isEmpty(nick)) {
				request.addParam("nick_name", nick);
			}
			if (!TextUtils.isEmpty(sign))
				request.addParam("signature", sign);
			if (!TextUtils.isEmpty(area))
				request.addParam("location", area);
			if (!TextUtils.isEmpty(sex))
				request.addParam("gender", sex);
			ImageUtils.putAppParams(request, this);
			// Code 1 sends the reply to the save branch of onResponse.
			request.setListener(1, this);
			request.execute();
		}
	}

	/**
	 * Errors are ignored: no toast appears and no refresh happens.
	 */
	@Override
	public void onError(int requestCode, int errorCode) {

	}

	@Override
	public void onResponse(int code, byte[] datas) {
		try {
			String jsonStr = new String(datas, "utf-8");
			JSONObject jsonMsg = new JSONObject(jsonStr);
			// resCode is parsed before branching; a missing or non-numeric value throws into the
			// empty catch.
			int resultCode = Integer
					.parseInt(jsonMsg.getString("resCode"));
			if (code == 1) {
				if (resultCode == 1) {
					HttpRequest request = HttpRequest.create(this,
							"https://www.app.example/api.php");
					request.addParam("task", "user/getInfo");
					request.addParam("uid", SettingsStore.getUid(this));
					request.addParam("appToken",
							SettingsStore.getAppToken(this));
					request.setListener(2, this);
					ImageUtils.putAppParams(request, this);
					request.execute();
					// The success toast appears as soon as the refresh request is queued, whatever
					// that request returns.
					Toast.makeText(getApplicationContext(), "保存成功",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), "用户信息更新失败",
							Toast.LENGTH_SHORT).show();
				}
			} else if (code == 2) {
				if (resultCode == 1) {
					// getString throws when a key is missing, and the empty catch then skips every
					// later setter, while earlier ones stay saved. Keys read through isNull
					// default to "".
					JSONObject jsonBody = (JSONObject) jsonMsg
							.get("body");
					SettingsStore.setUid(this, jsonBody.getString("uid"));
					SettingsStore.setHeadUrl(this, jsonBody.getString("avatar"));
					SettingsStore.setUsername(this, jsonBody.getString("nick_name"));
							SettingsStore.setSignature(this,
							jsonBody.getString("signature"));
					SettingsStore.setGender(this, jsonBody.getString("gender"));
					SettingsStore.setAppToken(this,
							jsonBody.getString("appToken"));
					SettingsStore.setCityName(this,
							jsonBody.getString("location"));

					SettingsStore.setWeiboUid(this,
							jsonBody.getString("weibo_uid"));
					SettingsStore.setQqUid(this, jsonBody.getString("qq_uid"));

					SettingsStore.setUserphone(this, jsonBody.getString("mobile"));

					// The gender value is stored through both setGender and setSex.
					SettingsStore.setSex(this, jsonBody.getString("gender"));
					SettingsStore
							.setQqOauthUid(
									this,
									jsonBody.isNull("qq_oauth_uid") ? ""
											: jsonBody
													.getString("qq_oauth_uid"));
					SettingsStore
							.setWeiboOauthUidCopy(
									this,
									jsonBody.isNull("weibo_oauth_uid") ? ""
											: jsonBody
													.getString("weibo_oauth_uid"));

					SettingsStore
							.setQqToken(
									this,
									(jsonBody.isNull("qq_token") ? ""
											: jsonBody
													.getString("qq_token")));
					SettingsStore
							.setWeiboTokenCopy(
									this,
									(jsonBody.isNull("weibo_token") ? ""
											: jsonBody
													.getString("weibo_token")));
					SettingsStore
							.setWeiboExpireTime(
									this,
									(jsonBody.isNull("weibo_expire_time") ? ""
											: jsonBody
													.getString("weibo_expire_time")));
					SettingsStore
							.setQqExpireTime(
									this,
									(jsonBody.isNull("qq_expire_time") ? ""
											: jsonBody
													.getString("qq_expire_time")));
					SettingsStore
							.setQqExpireTime(
									this,
									(jsonBody.isNull("qq_expire_time") ? ""
											: jsonBody
													.getString("qq_expire_time")));

					// The login status stores registe_oauth_type, or "" when it is null.
					SettingsStore
							.setLoginStatus(
									this,
									(jsonBody
											.isNull("registe_oauth_type") ? ""
											: jsonBody
													.getString("registe_oauth_type")));

				}
			}
		} catch (Exception e) {

		}

	}
}
