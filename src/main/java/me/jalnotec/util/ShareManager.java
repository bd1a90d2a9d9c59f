/*
 * Wraps ShareSDK for sharing, third-party authorization and stored credentials. Callers fill the
 * public static fields for a platform and set shareChannel, then call share on the instance from
 * getInstance. share builds that platform's ShareParams from those fields, attaches the listener
 * and starts the share. The instance keeps the context from the first getInstance call, while
 * every call reinitializes the SDK. QQ and QZone shares without an image URL fall back to the
 * launcher icon that saveIconFile writes to appIconPath.
 */
package me.jalnotec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.io.File;
import java.io.FileOutputStream;

import me.jalnotec.R;
import me.jalnotec.app.AppConstants;
import me.jalnotec.app.SettingsStore;

public class ShareManager {
	
	public static String TAG = "QuickShare";
	private static ShareManager instance = null;
	private Context context;
	
	/**
	 * Local JPEG of the launcher icon, written once by saveIconFile and used as imagePath for QQ
	 * and QZone shares.
	 */
	public static String appIconPath = AppConstants.picDir + "app_icon2.jpg";
	public static String sinaSharePath = AppConstants.picDir + "share_sina.jpg";
	
	// 记录分享按钮的按下渠道类型
	public static int shareChannel;
	
	// 新浪微博分享参数
	public static String sinaTitleUnused;
	public static String sinaUrlUnused;
	public static String sinaText;
	public static String sinaImageUrl;
	
	// 微信分享参数
	public static String wechatTitle;
	public static String wechatUrl;
	public static String wechatSite;
	public static String wechatSiteUrl;
	public static String wechatComment;
	public static String wechatText;
	public static String wechatImageUrl;
	
	// 微信朋友圈分享参数
	public static String wechatMomentsTitle;
	public static String wechatMomentsUrl;
	public static String wechatMomentsSite;
	public static String wechatMomentsSiteUrl;
	public static String wechatMomentsComment;
	public static String wechatMomentsText;
	public static String wechatMomentsImageUrl;
	
	// QQ好友分享参数
	public static String qqTitle;
	public static String qqTitleUrl;
	/**
	 * Read by channel 6 for Tencent Weibo, not by the QQ share.
	 */
	public static String tencentWeiboText;
	public static String qqSite;
	public static String qqSiteUrl;
	public static String qqComment;
	public static String qqText;
	public static String qqImageUrl;
	
	// QZone空间分享参数
	public static String qzoneTitle;
	public static String qzoneTitleUrl;
	public static String qzoneText;
	public static String qzoneComment;
	public static String qzoneUnused1;
	public static String qzoneUnused2;
	public static String qzoneUnused3;
	public static String qzoneImageUrl;
	public static String qzoneSite;
	public static String qzoneSiteUrl;

	private ShareManager(Context context) {
		this.context = context;
	}
	
	public static ShareManager getInstance(Context context) {
		ShareSDK.initSDK(context);
		if (instance == null) {
			instance = new ShareManager(context);
		}
		return instance;
	}
	
	private void saveIconFile() {
		try {
			File iconFile = new File(appIconPath);
			// An existing file is kept as is, so the icon is written only once. The folder
			// AppConstants.picDir must already exist; otherwise createNewFile throws and the
			// exception is only printed.
			if (!iconFile.exists()) {
				iconFile.createNewFile();
				Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				FileOutputStream fos = new FileOutputStream(iconFile);
				image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 移除新浪微博及QZone空间的已授权信息
	 */
	public void removeSinaAndQZoneAccounts() {
		// 去除已保存的新浪微博及QQZone空间用户的已授权信息
		ShareSDK.getPlatform(context, SinaWeibo.NAME).removeAccount();
		ShareSDK.getPlatform(context, QZone.NAME).removeAccount();
	}
	
	public void share(PlatformActionListener listener) {
		// Each case selects the platform and registers the listener on it before filling params,
		// so callbacks for this share go to the listener passed here.
		Platform platform = null;
		Platform.ShareParams sp = null;
		// 1 is Sina Weibo, 2 WeChat, 3 WeChat Moments, 4 QQ, 5 QZone and 6 ("more") Tencent Weibo.
		// Any other value leaves platform null, so the final share call throws NullPointerException.
		switch (shareChannel) {
			case 1:
				sp = new SinaWeibo.ShareParams();
				platform = ShareSDK.getPlatform(context, SinaWeibo.NAME);
				platform.setPlatformActionListener(listener);
				((SinaWeibo.ShareParams) sp).text = sinaText;
				((SinaWeibo.ShareParams) sp).setImageUrl(sinaImageUrl);
				break;
			case 2:
				// Both WeChat cases set shareType 4 with title, url and text; with no image URL,
				// the decoded launcher icon bitmap is sent as image data instead of a URL.
				sp = new Wechat.ShareParams();
				platform = ShareSDK.getPlatform(context, Wechat.NAME);
				platform.setPlatformActionListener(listener);
				((Wechat.ShareParams) sp).shareType = 4;
				((Wechat.ShareParams) sp).title = wechatTitle;
				((Wechat.ShareParams) sp).url = wechatUrl;
				if (TextUtils.isEmpty(wechatImageUrl)) {
					((Wechat.ShareParams) sp).setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
				} else {
					((Wechat.ShareParams) sp).imageUrl = wechatImageUrl;
				}
				((Wechat.ShareParams) sp).text = wechatText;
				break;
			case 3:
				sp = new WechatMoments.ShareParams();
				platform = ShareSDK.getPlatform(context, WechatMoments.NAME);
				platform.setPlatformActionListener(listener);
				((WechatMoments.ShareParams) sp).shareType = 4;
				((WechatMoments.ShareParams) sp).title = wechatMomentsTitle;
				((WechatMoments.ShareParams) sp).url = wechatMomentsUrl;
				if (TextUtils.isEmpty(wechatMomentsImageUrl)) {
					((WechatMoments.ShareParams) sp).setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
				} else {
					((WechatMoments.ShareParams) sp).imageUrl = wechatMomentsImageUrl;
				}
				((WechatMoments.ShareParams) sp).text = wechatMomentsText;
				break;
			case 4:
				sp = new QQ.ShareParams();
				platform = ShareSDK.getPlatform(context, QQ.NAME);
				platform.setPlatformActionListener(listener);
				((QQ.ShareParams) sp).title = qqTitle;
				((QQ.ShareParams) sp).titleUrl = qqTitleUrl;
				// An empty qqImageUrl switches QQ to the local icon file, which saveIconFile
				// creates first if it is missing.
				if (TextUtils.isEmpty(qqImageUrl)) {
					saveIconFile();
					((QQ.ShareParams) sp).imagePath = appIconPath;
				} else {
					((QQ.ShareParams) sp).imageUrl = qqImageUrl;
				}
				// An empty text is replaced by the placeholder "（空）".
				if (TextUtils.isEmpty(qqText)) {
					((QQ.ShareParams) sp).text = "（空）";
				} else {
					((QQ.ShareParams) sp).text = qqText;
				}
				break;
			case 5:
				sp = new QZone.ShareParams();
				platform = ShareSDK.getPlatform(context, QZone.NAME);
				platform.setPlatformActionListener(listener);
				((QZone.ShareParams) sp).title = qzoneTitle;
				((QZone.ShareParams) sp).titleUrl = qzoneTitleUrl;
				((QZone.ShareParams) sp).site = qzoneSite;
				((QZone.ShareParams) sp).siteUrl = qzoneSiteUrl;
				((QZone.ShareParams) sp).comment = qzoneComment;
				// QZone uses the same icon and text fallbacks as QQ, and also sends site, siteUrl
				// and comment.
				if (TextUtils.isEmpty(qzoneImageUrl)) {
					saveIconFile();
					((QZone.ShareParams) sp).imagePath = appIconPath;
				} else {
					((QZone.ShareParams) sp).imageUrl = qzoneImageUrl;
				}
				if (TextUtils.isEmpty(qzoneText)) {
					((QZone.ShareParams) sp).text = "（空）";
				} else {
					((QZone.ShareParams) sp).text = qzoneText;
				}
				break;
			case 6:
				sp = new TencentWeibo.ShareParams();
				platform = ShareSDK.getPlatform(context, TencentWeibo.NAME);
				platform.setPlatformActionListener(listener);
				// Tencent Weibo gets only text, set through the base ShareParams field.
				sp.text = tencentWeiboText;
				break;
			default:
				break;
		}
		// The outcome is reported through the listener set in the chosen case.
		platform.share(sp);
	}
	
	/**
	 * 开启第三方登录授权
	 */
	public void authorize(PlatformActionListener listener, String name) {
		Log.d("QuickShare", "开始绑定...");
		Platform platform = ShareSDK.getPlatform(context, name);
		if (name.equals(SinaWeibo.NAME)) {
			platform.SSOSetting(false); // 设置为false，取消跳转客户端授权
		}
		// The listener is attached before authorize so it receives the result.
		platform.setPlatformActionListener(listener);
		platform.authorize(); 
	}
	
	/**
	 * 解除第三方登录授权
	 */
	public void removeAccount(String name) {
		ShareSDK.getPlatform(context, name).removeAccount();
	}
	
	/**
	 * 手动添加新浪微博授权信息
	 */
	public void saveSinaAuthInfo(String sinaId, String sinaToken, String weiboExpireTime) {
		// User id, token and expiry are written directly into the platform's SDK database, without
		// going through an authorization flow.
		Platform sina = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		sina.getDb().putUserId(sinaId);
		sina.getDb().putToken(sinaToken);
		// The expiry is parsed from the weibo expire time stored in SettingsStore, in the format
		// yyyy-MM-dd HH:mm:ss.
		sina.getDb().putExpiresIn(SystemUtil.parseDateToMillis(SettingsStore.getWeiboExpireTime(context)));
	}
	
	/**
	 * 开始第三方登录注册
	 */
	public void register(PlatformActionListener listener, String name) {
		Log.d("QuickShare", "开始注册...");
		// Same setup as authorize, except that showUser(null) is called instead of authorize.
		Platform platform = ShareSDK.getPlatform(context, name);
		if (name.equals(SinaWeibo.NAME)) {
			platform.SSOSetting(false); // 设置为false，取消跳转客户端授权
		}
		platform.setPlatformActionListener(listener);
		platform.showUser(null);
	}
	
	/**
	 * 手动添加QZone授权信息
	 */
	public void saveQZoneAuthInfo(String qzoneId, String qzoneToken, String qzoneExpireTime) {
		Platform platform = ShareSDK.getPlatform(context, QZone.NAME);
		platform.getDb().putUserId(qzoneId);
		// Only the user id and token are written for QZone.
		platform.getDb().putToken(qzoneToken);
	}
	
	public boolean isAuthorized(String name) {
		return ShareSDK.getPlatform(context, name).isValid();
	}
	
	public String getUserName(String name) {
		// Returns "" when the platform is not valid; otherwise returns the user name saved in its
		// database.
		if (ShareSDK.getPlatform(context, name).isValid()) {
			return ShareSDK.getPlatform(context, name).getDb().getUserName();
		} else {
			return "";
		}
	}

}
