/*
 * Reads and writes single settings by key, one static getter and setter per entry, fetching the
 * preferences again from the given context on every call. Getters fall back to a fixed default
 * when a key is absent, mostly "0" or an empty string. Several pairs share one key, so writing
 * through either member changes what both read.
 */
package me.jalnotec.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import me.jalnotec.R;

/**
 * Every entry lives in the one preferences file "funnysetting.info". Getters pass either
 * MODE_APPEND or MODE_PRIVATE, but both open that same file by name. Each setter writes with commit(), which
 * is synchronous, and ignores the returned result.
 */
@SuppressLint("NewApi")
public class SettingsStore {
	/**
	 * Returns "0" until setOtherCenter has stored a value.
	 */
	public static String getOtherCenter(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info",
				Context.MODE_APPEND);
		return pref.getString("other_center", "0");
	}

	public static void setOtherCenter(Context context, String otherCenter) {
		// Passing null to putString removes the key, so a null argument makes the getter return
		// its default again; the same holds for every string setter here.
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		// Each editor touches only its one key; other entries in the file keep their values.
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("other_center", otherCenter);
		editor.commit();
	}

	public static String getMainUi(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info",
				Context.MODE_APPEND);
		// Default "0" when the main UI choice was never saved.
		return pref.getString("main_ui", "0");
	}

	/**
	 * Overwrites any earlier value; the string is stored as given with no check.
	 */
	public static void setMainUi(Context context, String mainUi) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("main_ui", mainUi);
		editor.commit();
	}

	public static String getDetailUi(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info",
				Context.MODE_APPEND);
		// Same pattern as the main UI entry: default "0".
		return pref.getString("detail_ui", "0");
	}

	public static void setDetailUi(Context context, String detailUi) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("detail_ui", detailUi);
		editor.commit();
	}

	/**
	 * The only entry stored as an int; the default 1 is returned until setFristRunning writes
	 * another value. Reading this key through getString would throw ClassCastException.
	 */
	public static int getFristRunning(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getInt("fristRunning", 1);
	}

	/**
	 * putInt keeps the int type that getFristRunning reads with getInt.
	 */
	public static void setFristRunning(Context context, int fristRunning) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("fristRunning", fristRunning);
		editor.commit();
	}

	/**
	 * The expiry is kept as text, not a number; its getter returns "0" until it is set.
	 */
	public static void setWeiboExpireTime(Context context, String expiretime) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("weibo_expire_time", expiretime);
		editor.commit();
	}

	public static String getWeiboExpireTime(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("weibo_expire_time", "0");
	}

	/**
	 * Stored as text like the other expiry; unset reads as "0".
	 */
	public static void setQqExpireTime(Context context, String qq_expire_time) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("qq_expire_time", qq_expire_time);
		editor.commit();
	}

	public static String getQqExpireTime(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("qq_expire_time", "0");
	}

	/**
	 * Stored exactly as passed; this class does not read any value from the device itself.
	 */
	public static void setImei(Context context, String imei) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("imei", imei);
		editor.commit();
	}

	/**
	 * Empty string, not "0", when unset; getUid, getHeadUrl and getUsername follow the same rule.
	 */
	public static String getImei(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("imei", "");
	}

	public static void setUid(Context context, String uid) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("uid", uid);
		editor.commit();
	}

	public static String getUid(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("uid", "");
	}

	public static void setHeadUrl(Context context, String headUrl) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("headUrl", headUrl);
		editor.commit();
	}

	public static String getHeadUrl(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("headUrl", "");
	}

	/**
	 * Uses the key "username", the same text as AppApplication's usernameKey field.
	 */
	public static void setUsername(Context context, String username) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("username", username);
		editor.commit();
	}

	public static String getUsername(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("username", "");
	}

	/**
	 * Mode 0 is the value of MODE_PRIVATE. A null or empty signature is replaced by the same
	 * placeholder that getSignature returns by default, so a cleared signature reads back as that
	 * placeholder, never as an empty string.
	 */
	public static void setSignature(Context context, String signature) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info",
				0);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("signature",
				TextUtils.isEmpty(signature) ? "这个人很懒，什么也没留下" : signature);
		editor.commit();
	}

	public static String getSignature(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("signature", "这个人很懒，什么也没留下");
	}

	/**
	 * Writes the raw value under "gender", a key separate from the "sex" entry that setSex maps;
	 * the two are not kept in step.
	 */
	public static void setGender(Context context, String gender) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("gender", gender);
		editor.commit();
	}

	public static String getGender(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("gender", "");
	}

	/**
	 * Empty string when no token has been stored.
	 */
	public static void setAppToken(Context context, String token) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("appToken", token);
		editor.commit();
	}

	public static String getAppToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("appToken", "");
	}

	/**
	 * This entry and the next four, up to the phone number, read as an empty string when unset.
	 */
	public static void setWeiboUid(Context context, String weibo_uid) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("weibo_uid", weibo_uid);
		editor.commit();
	}

	public static String getWeiboUid(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("weibo_uid", "");
	}

	public static void setQqUid(Context context, String qq_uid) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("qq_uid", qq_uid);
		editor.commit();
	}

	public static String getQqUid(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("qq_uid", "");
	}

	public static void setQqOauthUid(Context context, String qqOauthUid) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("qq_oauth_uid", qqOauthUid);
		editor.commit();
	}

	public static String getQqOauthUid(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("qq_oauth_uid", "");
	}

	public static void setQqToken(Context context, String qqToken) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("qq_token", qqToken);
		editor.commit();
	}

	public static String getQqToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("qq_token", "");
	}

	public static void setUserphone(Context context, String userphone) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("userphone", userphone);
		editor.commit();
	}

	public static String getUserphone(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("userphone", "");
	}

	/**
	 * Shares its key with setWeiboOauthUidCopy, so whichever setter ran last decides what both
	 * getters return.
	 */
	public static void setWeiboOauthUid(Context context, String otherUid) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("weibo_oauth_uid", otherUid);
		editor.commit();
	}

	/**
	 * Same key as getWeiboOauthUidValue but a different default: "0" here versus "" there. An
	 * unset value must be tested against the default of the getter actually used.
	 */
	public static String getWeiboOauthUid(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("weibo_oauth_uid", "0");
	}

	public static void setWeiboOauthUidCopy(Context context,
			String weiboOauthUid) {
		// Mode 0 equals MODE_PRIVATE, so this writes exactly as setWeiboOauthUid does.
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info",
				0);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("weibo_oauth_uid", weiboOauthUid);
		editor.commit();
	}

	public static String getWeiboOauthUidValue(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("weibo_oauth_uid", "");
	}

	/**
	 * setWeiboTokenCopy writes this same key, and getWeiboToken and getWeiboTokenFallback both
	 * read it with the same default, so all four members act on one value.
	 */
	public static void setWeiboToken(Context context, String token) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("weibo_token", token);
		editor.commit();
	}

	public static String getWeiboToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("weibo_token", "");
	}

	/**
	 * Same key and mode as setWeiboToken above, so calling either leaves the identical stored
	 * value.
	 */
	public static void setWeiboTokenCopy(Context context, String weibo_token) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("weibo_token", weibo_token);
		editor.commit();
	}

	/**
	 * Returns the same value as getWeiboToken in every case, empty string included.
	 */
	public static String getWeiboTokenFallback(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("weibo_token", "");
	}

	/**
	 * The login status is a string flag, so callers compare text such as "0" rather than a
	 * boolean.
	 */
	public static void setLoginStatus(Context context, String loginStatus) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("loginStatus", loginStatus);
		editor.commit();
	}

	/**
	 * Default "0" while no login status was saved.
	 */
	public static String getLoginStatus(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		return pref.getString("loginStatus", "0");
	}

	public static void setImageUrl(Context context, String imageUrl) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("imageUrl", imageUrl);
		editor.commit();
	}

	public static String getImageUrl(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		// Unlike getHeadUrl, an unset image URL reads as "0", not an empty string.
		return pref.getString("imageUrl", "0");
	}

	// 直播状态
	public static void setBrocastStatus(Context context,
			String broadcastStatusString) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("brocastStatus", broadcastStatusString);
		editor.commit();
	}

	public static String getBrocastStatus(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		// The only string entry whose default is "1".
		return pref.getString("brocastStatus", "1");
	}

	// 直播封面

	public static void setCoverUrl(Context context, String coverUrlString) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("coverUrl", coverUrlString);
		editor.commit();
	}

	public static String getCoverUrl(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		// An unset cover URL reads as "0".
		return pref.getString("coverUrl", "0");
	}

	// 直播名称

	public static void setSubject(Context context, String subjectString) {
		// Any string, an empty one included, is stored as given; only an absent key falls back to
		// the app name.
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("subject",  subjectString);
		editor.commit();
	}

	public static String getSubject(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		// The default is resolved from the app_name string resource on each call, so it is never
		// null while the key is unset.
		return pref.getString("subject",
				context.getString(R.string.app_name));
	}

	public static void setAid(Context context, String aid) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info",
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("aid", aid);
		editor.commit();
	}

	/**
	 * Empty string when no aid was stored.
	 */
	public static String getAid(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info",
				Context.MODE_APPEND);
		return pref.getString("aid", "");

	}

	/**
	 * The value written here is what getCityName returns instead of its fixed default.
	 */
	public static void setCityName(Context context, String city_name) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("city_name",city_name);
		editor.commit();
	}

	public static String getCityName(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info",
				Context.MODE_APPEND);
		// Unset reads as a fixed city name rather than empty.
		return pref.getString("city_name", "福州市");

	}

	// 存储坐标信息的
	public static void setCoordinates(Context context, String coordinates) {
		// Stored as one opaque string; nothing here parses or checks its format.
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("coordinates", coordinates);
		editor.commit();
	}

	// 用来存储性别的
	public static String getSex(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info",
				Context.MODE_APPEND);
		// Default "男" before setSex is ever called.
		return pref.getString("sex", "男");
	}

	public static void setSex(Context context, String sex) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Maps exactly "1" to "男" and every other value, such as "0" or "2", to "女"; for example,
		// setSex(ctx, "1") makes getSex return "男". A null argument throws NullPointerException at
		// equals, before anything is written.
		editor.putString("sex", sex.equals("1") ? "男" : "女");
		editor.commit();
	}

	public static String getMyCenter(Context context) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info",
				Context.MODE_APPEND);
		// Default "0" while my_center was never saved.
		return pref.getString("my_center", "0");
	}

	/**
	 * Overwrites the previous center value without any check.
	 */
	public static void setMyCenter(Context context, String myCenter) {
		SharedPreferences pref = context.getSharedPreferences("funnysetting.info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("my_center", myCenter);
		editor.commit();
	}

}
