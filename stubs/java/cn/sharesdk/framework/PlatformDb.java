// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: the platform's account, kept in the
// SharedPreferences file "sharesdk_<platform name>" under the keys userId, token, nickname, gender
// ("m"/"f"), icon and expiresTime (the value given to putExpiresIn, in milliseconds).
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

public class PlatformDb {

	private final SharedPreferences prefs;

	PlatformDb(Context context, String platformName) {
		prefs = context.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
	}

	public String get(String key) {
		return prefs.getString(key, "");
	}

	public void put(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public String getUserId() {
		return get("userId");
	}

	public void putUserId(String userId) {
		put("userId", userId);
	}

	public String getToken() {
		return get("token");
	}

	public void putToken(String token) {
		put("token", token);
	}

	public String getUserName() {
		return get("nickname");
	}

	public String getUserGender() {
		return get("gender");
	}

	public String getUserIcon() {
		return get("icon");
	}

	public long getExpiresTime() {
		String time = get("expiresTime");
		return time.length() == 0 ? 0 : Long.parseLong(time);
	}

	public void putExpiresIn(long expiresIn) {
		put("expiresTime", String.valueOf(expiresIn));
	}

	/** An account is held when a token is stored. */
	public boolean isValid() {
		return !TextUtils.isEmpty(getToken());
	}

	public void removeAccount() {
		prefs.edit().clear().commit();
	}

	HashMap<String, Object> userData() {
		return new HashMap<String, Object>(prefs.getAll());
	}
}
