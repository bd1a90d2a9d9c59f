/*
 * Shows the user's profile settings and lets the user edit them: avatar, nickname, sex, area,
 * signature, phone binding, Sina Weibo and QQ Zone binding, and logout. initViews fills the screen
 * from SettingsStore. Clicks, switch changes and share-SDK authorization callbacks then start HTTP
 * requests, and every reply comes back to onResponse, told apart by the id passed to setListener.
 * One ConfirmDialog, rebuilt by showConfirmDialog, serves both unbinding and logout; pendingAction
 * and unbindWeibo record what its confirm button will run. Successful replies write back to
 * SettingsStore, which onResume and onActivityResult read to refresh the views.
 */
package me.jalnotec;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.HashMap;

import me.jalnotec.app.AppApplication;
import me.jalnotec.app.AppConstants;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.BitmapUtil;
import me.jalnotec.util.BitmapUtils;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.util.ShareManager;
import me.jalnotec.util.SystemUtil;
import me.jalnotec.view.CircularImage;
import me.jalnotec.view.ConfirmDialog;
import me.jalnotec.view.SwitchButton;

import org.json.JSONObject;

/**
 * @className ActivitySetting 用户设置界面
 */
public class ActivitySetting extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, PlatformActionListener,
		ResponseListener {

	/**
	 * Log tag for response bodies and switch events.
	 */
	private static String TAG = "ActivitySetting";

	private TextView titleView;
	private View backView;
	private View phoneItem;
	private View qqItem;
	private View sinaItem;

	private CircularImage avatarImage;

	private View favourItem;
	private View reportItem;

	private TextView nickText;
	private TextView signText;
	private TextView sexText;
	private TextView areaText;
	private TextView phoneText;

	private ImageView weiboIcon;
	private ImageView qzoneIcon;
	private ImageView phoneIcon;
	private SwitchButton weiboSwitch;
	private SwitchButton qzoneSwitch;

	private ConfirmDialog confirmDialog;
	private Button confirmButton;
	private Button cancelButton;

	/**
	 * Built in initViews as a SettingHandler tied to this activity; authorization callbacks and
	 * the unbind confirm post numbered empty messages to it.
	 */
	private Handler handler;
	/**
	 * When true, the next onCheckedChanged call skips its bind and unbind logic. The flag is
	 * cleared at the end of every onCheckedChanged call, so it covers exactly one programmatic
	 * setChecked.
	 */
	boolean ignoreCheckChange;

	/**
	 * Filled by onComplete from the authorized platform's store and sent by bindSina or bindQZone;
	 * a successful bind reply also copies them into SettingsStore.
	 */
	private String oauthToken;
	private String oauthUid;
	private String oauthExpireTime;
	/**
	 * Head image URL last read from SettingsStore, read again after the gallery or camera returns.
	 */
	private String avatarPath;
	private String oauthUserName;

	DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	boolean flag = false;

	/** 0:weibo,qzone 解除绑定;1:phone 解除绑定;2:退出 */
	private int pendingAction = 0;
	/** 解除绑定的是微博(否则为qq空间) */
	private boolean unbindWeibo;

	/**
	 * Must run after setContentView, since every lookup uses the activity_setting layout. Switch
	 * states are set before their listeners are attached near the end, so the initial setChecked
	 * calls don't start a bind or unbind.
	 */
	private void initViews() {
		titleView = (TextView) findViewById(R.id.common_title_tv);
		titleView.setText("个人设置");
		backView = findViewById(R.id.common_title_back);
		backView.setOnClickListener(this);

		phoneItem = findViewById(R.id.setting_phone_item);
		qqItem = findViewById(R.id.setting_qq_item);
		sinaItem = findViewById(R.id.setting_sina_item);
		phoneItem.setOnClickListener(this);
		qqItem.setOnClickListener(this);
		sinaItem.setOnClickListener(this);

		findViewById(R.id.setting_nick_item).setOnClickListener(this);
		findViewById(R.id.setting_sex_item).setOnClickListener(this);
		findViewById(R.id.setting_area_item).setOnClickListener(this);
		findViewById(R.id.setting_sign_item).setOnClickListener(this);

		favourItem = findViewById(R.id.setting_favour_item);
		reportItem = findViewById(R.id.setting_vdou_item);
		favourItem.setOnClickListener(this);
		reportItem.setOnClickListener(this);
		findViewById(R.id.setting_logout).setOnClickListener(this);

		// The avatar falls back to default_avatar for an empty URI or a failed load; RGB_565 drops
		// alpha and uses two bytes per pixel instead of four.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		avatarImage = (CircularImage) findViewById(R.id.setting_head_iv);
		avatarImage.setOnClickListener(this);
		avatarPath = SettingsStore.getHeadUrl(this);
		// An empty stored URL skips the loader, leaving whatever image the layout shows.
		if (!TextUtils.isEmpty(avatarPath)) {
			imageLoader.displayImage(avatarPath, avatarImage, displayOptions);
		}

		// 信息
		nickText = (TextView) findViewById(R.id.setting_nick_text);
		nickText.setText(SettingsStore.getUsername(this));
		signText = (TextView) findViewById(R.id.setting_sign_text);
		signText.setText(SettingsStore.getSignature(this));
		sexText = (TextView) findViewById(R.id.setting_sex_text);
		areaText = (TextView) findViewById(R.id.setting_area_text);
		sexText.setText(SettingsStore.getSex(this));
		areaText.setText(SettingsStore.getCityName(this));

		// 绑定
		phoneText = (TextView) findViewById(R.id.setting_phone_text);
		phoneIcon = (ImageView) findViewById(R.id.setting_phone_icon);
		String phoneNumber = SettingsStore.getUserphone(this);
		// An empty stored phone means unbound; onClick uses the same test to choose between
		// binding and unbinding.
		if (!TextUtils.isEmpty(phoneNumber)) {
			phoneText.setText(phoneNumber);
			phoneIcon.setBackgroundResource(R.drawable.phone_bound);
		} else {
			phoneText.setText("未绑定");
			phoneIcon.setBackgroundResource(R.drawable.phone_nobound);
		}
		weiboSwitch = (SwitchButton) findViewById(R.id.setting_sina_switch);
		weiboIcon = (ImageView) findViewById(R.id.setting_sina_icon);
		// A stored Weibo uid of "0" is shown as a checked switch with the weibo_logo_a icon, and
		// any other value as unchecked. A successful unbind stores "0" and a successful bind
		// stores "1", so unchecked here means bound.
		if (SettingsStore.getWeiboUid(this).equals("0")) {
			weiboSwitch.setChecked(true);
			weiboIcon.setBackgroundResource(R.drawable.weibo_logo_a);
		} else {
			weiboSwitch.setChecked(false);
			weiboIcon.setBackgroundResource(R.drawable.weibo_logo);
		}

		qzoneSwitch = (SwitchButton) findViewById(R.id.setting_qq_switch);
		qzoneIcon = (ImageView) findViewById(R.id.setting_qq_icon);
		if (SettingsStore.getQqUid(this).equals("0")) {
			qzoneSwitch.setChecked(true);
			qzoneIcon.setBackgroundResource(R.drawable.qzone_logo_a);
		} else {
			qzoneSwitch.setChecked(false);
			qzoneIcon.setBackgroundResource(R.drawable.qzone_logo);
		}

		// Login status "1" locks the Weibo switch and "2" locks the QQ Zone switch; any other
		// value leaves both enabled.
		if (SettingsStore.getLoginStatus(this).equals("1")) {
			weiboSwitch.setEnabled(false);
		} else if (SettingsStore.getLoginStatus(this).equals("2")) {
			qzoneSwitch.setEnabled(false);
		}

		// Builds the dialog up front so confirmDialog is not null when onCancel or a failed bind
		// reply dismisses it before the user has opened it.
		showConfirmDialog("解除绑定", "确定解除绑定？");
		weiboSwitch.setOnCheckedChangeListener(this);
		qzoneSwitch.setOnCheckedChangeListener(this);
		phoneItem.setOnClickListener(this);
		ignoreCheckChange = false;
		handler = new SettingHandler(this);

		favourItem = findViewById(R.id.setting_favour_item);
		favourItem.setOnClickListener(this);
		reportItem = findViewById(R.id.setting_vdou_item);
		reportItem.setOnClickListener(this);
	}

	/**
	 * Starts UpdateUserInfoActivity for one field: type 1 nickname, 2 sex, 3 area, anything else
	 * signature. The current values of all four fields go along with it. The displayed sex becomes
	 * a code: "男" becomes "1" and any other text, including an empty one, becomes "2". No result
	 * is awaited; onResume reads the profile again instead.
	 */
	private void openEditActivity(int type, String nick, String sex,
			String area, String sign) {
		String title = "更改昵称";
		if (type == 1) {
			title = "更改昵称";
		} else if (type == 2) {
			title = "更改性别";
		} else if (type == 3) {
			title = "更改地区";
		} else {
			title = "更改个性签名";
		}
		Intent intent = new Intent(getApplicationContext(),
				UpdateUserInfoActivity.class);
		intent.putExtra("nick", nick);
		if (sex.equals("男"))
			sex = "1";
		else
			sex = "2";
		intent.putExtra("flag", type);
		intent.putExtra("tittle", title);
		intent.putExtra("sex", sex);
		intent.putExtra("sign", sign);
		intent.putExtra("area", area);
		this.startActivity(intent);
	}

	/**
	 * Because startCrop asks for return-data, the cropped bitmap arrives as the "data" extra. It
	 * is written to a fixed file under AppConstants.picDir, so each crop overwrites the last one.
	 * It is then shown at once and the file is uploaded. Missing extras do nothing.
	 */
	private void saveCroppedAvatar(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			String path = AppConstants.picDir + "/icon_circle" + ".JPEG";
			BitmapUtils.saveBitmap(photo, path);
			avatarImage.setImageBitmap(photo);
			uploadAvatar(path);
		}
	}

	/**
	 * Sends user/setInfo with the uid, the app token and, only for a non-empty path, the image
	 * file. The reply comes to onResponse as id 3, which on success fetches the profile again.
	 */
	private void uploadAvatar(String avatarPath) {
		HttpRequest request = HttpRequest.create(this, "https://www.app.example/api.php");
		request.addParam("task", "user/setInfo");
		request.addParam("uid", SettingsStore.getUid(this));
		request.addParam("appToken", SettingsStore.getAppToken(this));
		if (!TextUtils.isEmpty(avatarPath)) {
			request.addFile("avatar", avatarPath);
		}
		ImageUtils.putAppParams(request, this);
		request.setListener(3, this);
		request.execute();
	}
	
	/**
	 * Replaces confirmDialog with a new dialog showing the content text and routes both its
	 * buttons to onClick, where the dialog_confirm_yes and dialog_confirm_no cases act on
	 * pendingAction.
	 */
	private void showConfirmDialog(String title, String content) {
		confirmDialog = new ConfirmDialog(this, content, "确认","取消");
		confirmButton = confirmDialog.getConfirmButton();
		cancelButton = confirmDialog.getCancelButton();
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * Asks the server to link the Weibo account described by oauthUid, oauthToken and
	 * oauthExpireTime, so onComplete must have filled these first. The reply arrives as id 1, and
	 * the progress shown here is dismissed by onResponse or onError.
	 */
	final void bindSina() {
		HttpRequest httpRequest = HttpRequest.create(this, "https://www.app.example/api.php");
		httpRequest.addParam("task", "user/bind");
		httpRequest.addParam("uid", SettingsStore.getUid(this));
		httpRequest.addParam("appToken", SettingsStore
				.getAppToken(this));
		httpRequest.addParam("oauth_uid", oauthUid);
		httpRequest.addParam("oauth_token", oauthToken);
		// 1表示新浪微博,2表示qq空间
		httpRequest.addParam("oauth_type", "1");
		httpRequest.addParam("expire_time", oauthExpireTime);
		httpRequest.setListener(1, this);
		ImageUtils.putAppParams(httpRequest, this);
		httpRequest.execute();
		showProgress("请稍候...");
	}

	/**
	 * Same as bindSina but with oauth_type 2 and reply id 2.
	 */
	final void bindQZone() {
		HttpRequest httpRequest = HttpRequest.create(this, "https://www.app.example/api.php");
		httpRequest.addParam("task", "user/bind");
		httpRequest.addParam("uid", SettingsStore.getUid(this));
		httpRequest.addParam("appToken", SettingsStore
				.getAppToken(this));
		httpRequest.addParam("oauth_uid", oauthUid);
		httpRequest.addParam("oauth_token", oauthToken);
		httpRequest.addParam("oauth_type", "2");
		httpRequest.addParam("expire_time", oauthExpireTime);
		httpRequest.setListener(2, this);
		ImageUtils.putAppParams(httpRequest, this);
		httpRequest.execute();
		showProgress("请稍候...");
	}

	/**
	 * Unlinks the Weibo account (oauth_type 1); the reply arrives as id 6.
	 */
	private void unbindSina() {
		HttpRequest httpRequest = HttpRequest.create(this, "https://www.app.example/api.php");
		httpRequest.addParam("task", "user/unBind");
		httpRequest.addParam("uid", SettingsStore.getUid(this));
		httpRequest.addParam("appToken", SettingsStore
				.getAppToken(this));
		// 1表示新浪微博,2表示qq空间
		httpRequest.addParam("oauth_type", "1");
		httpRequest.setListener(6, this);
		ImageUtils.putAppParams(httpRequest, this);
		httpRequest.execute();
		showProgress("请稍候...");
	}

	/**
	 * QQ Zone counterpart of unbindSina; the reply arrives as id 7.
	 */
	private void unbindQZone() {
		HttpRequest httpRequest = HttpRequest.create(this, "https://www.app.example/api.php");
		httpRequest.addParam("task", "user/unBind");
		httpRequest.addParam("uid", SettingsStore.getUid(this));
		httpRequest.addParam("appToken", SettingsStore
				.getAppToken(this));
		// 1表示新浪微博,2表示qq空间
		httpRequest.addParam("oauth_type", "2");
		httpRequest.setListener(7, this);
		ImageUtils.putAppParams(httpRequest, this);
		httpRequest.execute();
		showProgress("请稍候...");
	}

	/**
	 * Clears the phone by sending an empty mobile through user/setInfo; the reply arrives as id 8.
	 * Unlike the other bind calls, it shows no progress.
	 */
	private void unbindPhone() {
		HttpRequest httpRequest = HttpRequest.create(this, "https://www.app.example/api.php");
		httpRequest.addParam("task", "user/setInfo");
		httpRequest.addParam("uid", SettingsStore.getUid(this));
		httpRequest.addParam("appToken", SettingsStore
				.getAppToken(this));
		httpRequest.addParam("mobile", "");
		httpRequest.setListener(8, this);
		ImageUtils.putAppParams(httpRequest, this);
		httpRequest.execute();
	}

	/**
	 * A failed request of any id only hides the progress; switch states and stored values stay as
	 * they were.
	 */
	@Override
	public void onError(int reqId, int errorCode) {
		dismissProgress();
	}

	/**
	 * Single reply handler for every request this screen sends, dispatched on reqId: 1 and 2 bind,
	 * 3 avatar upload, 4 profile fetch, 6 and 7 unbind, 8 phone unbind. In every branch, a resCode
	 * of 1 means success.
	 */
	@Override
	public void onResponse(int reqId, byte[] reponse) {
		String responseBody;
		try {
			responseBody = new String(reponse, "utf-8");
			Log.e(TAG, responseBody);
			JSONObject jobject = new JSONObject(responseBody);
			// A missing resCode, non-numeric text or bad JSON throws into the catch below, which
			// only prints the stack trace, so nothing after this line runs.
			int status = Integer.parseInt(jobject.getString("resCode"));
			dismissProgress();
			if (reqId == 1) {
				if (status == 1) {
					showToast("绑定成功！");
					weiboSwitch.setChecked(false);
					SettingsStore.setWeiboUid(this, "1");
					SettingsStore.setWeiboOauthUidCopy(this, oauthUid);
					SettingsStore.setWeiboTokenCopy(this, oauthToken);
					SettingsStore.setWeiboExpireTime(this, oauthExpireTime);
					// The share SDK gets the values read back through the SettingsStore getters,
					// not the fields themselves.
					ShareManager.getInstance(this).saveSinaAuthInfo(
							SettingsStore.getWeiboOauthUidValue(this),
							SettingsStore.getWeiboTokenFallback(this),
							SettingsStore.getWeiboExpireTime(this));
				} else if (status == -3) {
					showToast("您已经绑定了此类型账号，不能重复绑定！");
				} else if (status == -4) {
					showToast("该账号已被绑定，请更换账号！");
				} else if (status == -5) {
					showToast("绑定失败！");
				}

				// Any status other than 1 drops the Weibo account from ShareManager.
				if (status != 1) {
					ShareManager.getInstance(this)
							.removeAccount(SinaWeibo.NAME);
				}

				// Which switch is restored depends on login status: "1" re-checks the QQ Zone
				// switch, and any other value re-checks the Weibo switch.
				if (status != 1) { // 绑定失败取消用户授权，并恢复其可操作状态
					if (SettingsStore.getLoginStatus(this)
							.equals("1")) {
						qzoneSwitch.setChecked(true);
						qzoneIcon.setBackgroundResource(R.drawable.qzone_logo_a);
					} else {
						weiboSwitch.setChecked(true);
						weiboIcon.setBackgroundResource(R.drawable.weibo_logo_a);
					}

					confirmDialog.dismiss();
				}
			} else if (reqId == 2) {
				if (status == 1) {
					showToast("绑定成功！");
					qzoneSwitch.setChecked(false);
					SettingsStore.setQqUid(this, "1");
					SettingsStore.setQqOauthUid(this, oauthUid);
					SettingsStore.setQqToken(this, oauthToken);
					SettingsStore.setQqExpireTime(this, oauthExpireTime);
					ShareManager.getInstance(this).saveQZoneAuthInfo(
							SettingsStore.getQqOauthUid(this),
							SettingsStore.getQqToken(this),
							SettingsStore.getQqExpireTime(this));
				} else if (status == -3) {
					showToast("您已经绑定了此类型账号，不能重复绑定！");
				} else if (status == -4) {
					showToast("该账号已被绑定，请更换账号！");
					qzoneSwitch.setChecked(true);
					qzoneIcon.setBackgroundResource(R.drawable.qzone_logo_a);
				} else if (status == -5) {
					qzoneSwitch.setChecked(true);
					qzoneIcon.setBackgroundResource(R.drawable.qzone_logo_a);
					showToast("绑定失败！");
				}

				if (status != 1) { // 绑定失败 取消用户授权，并恢复其可操作状态
					ShareManager.getInstance(this).removeAccount(QZone.NAME);
				}

				if (status != 1) { // 绑定失败取消用户授权，并恢复其可操作状态
					if (SettingsStore.getLoginStatus(this)
							.equals("1")) {
						qzoneSwitch.setChecked(true);
						qzoneIcon.setBackgroundResource(R.drawable.qzone_logo_a);
					} else {
						weiboSwitch.setChecked(true);
						weiboIcon.setBackgroundResource(R.drawable.weibo_logo_a);
					}

					confirmDialog.dismiss();
				}
			} else if (reqId == 3) {
				if (status == 1) {
					HttpRequest httpRequest = HttpRequest.create(this,
							"https://www.app.example/api.php");
					httpRequest.addParam("task", "user/getInfo");
					httpRequest.addParam("uid", SettingsStore
							.getUid(this));
					httpRequest
							.addParam("appToken",
									SettingsStore
											.getAppToken(this));
					httpRequest.setListener(4, this);
					ImageUtils.putAppParams(httpRequest,
							this);
					httpRequest.execute();
				} else {
					Toast.makeText(this,
							jobject.getString("resMsg"), Toast.LENGTH_SHORT)
							.show();
				}
			} else if (reqId == 4) {
				if (status == 1) {
					// Stores body.avatar as the head URL; the image view is only refreshed when
					// onActivityResult next reads that URL.
					JSONObject body = (JSONObject) jobject.get("body");
					String avatar = body.getString("avatar");
					SettingsStore.setHeadUrl(this,avatar);
				}
			} else if (reqId == 6 || reqId == 7) {
				// reqId is 6 or 7 here, so the later status == 1 test matches only 7, the QQ Zone
				// unbind. A successful unbind stores "0", which initViews and onResume show as
				// checked.
				if (status == 1 && reqId == 6) {
					showToast("解除绑定成功！");
					SettingsStore.setWeiboUid(this, "0");
					ShareManager.getInstance(this).removeAccount(SinaWeibo.NAME);
					weiboIcon.setBackgroundResource(R.drawable.weibo_logo_a);
				} else if (status == 1) {
					showToast("解除绑定成功！");
					SettingsStore.setQqUid(this, "0");
					ShareManager.getInstance(this).removeAccount(QZone.NAME);
					qzoneIcon.setBackgroundResource(R.drawable.qzone_logo_a);
				} else if (status == -3) {
					showToast("用户没有绑定此类型帐号，不能执行解除绑定操作！");
				} else if (status == -5) {
					showToast("用户用当前帐号登录，不能解除绑定当前帐号！");
				} else {
					showToast("解除绑定失败！");
				}
			} else if (reqId == 8) {
				// Success stores an empty phone, which onClick then treats as unbound.
				if (status == 1) {
					showToast("解除绑定成功！");
					SettingsStore.setUserphone(this, "");
					phoneText.setText("未绑定");
					phoneIcon.setBackgroundResource(R.drawable.phone_nobound);
				} else {
					showToast("解除绑定失败！");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 剪切图片
	 */
	public void startCrop(Uri uri) {
		// Asks the system crop activity for a 1:1 region scaled to 150 by 150 pixels and returned
		// as a bitmap; request code 3 routes it to saveCroppedAvatar.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * 退出
	 */
	public void logout() {
		// Hands logout to the application object with SettingLogoutCallback. onClick starts the
		// login screen and finishes right after this call returns.
		AppApplication.getInstance().logout(new SettingLogoutCallback(ActivitySetting.this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 1 brings a picked image URI to crop, 3 the crop result, 17 a camera image
		// path, 10 the return from the gallery screen opened by the avatar click.
		switch (requestCode) {
		case 1:
			if (data != null && data.getData() != null) {
				startCrop(data.getData());
			}
			break;
		case 3:
			if (data != null) {
				saveCroppedAvatar(data);
			}
			break;
		case 17:
			if (data != null) {// 是否返回数据
				// The image at image_path is loaded, shown, saved as icon_circle_camera.JPEG and
				// uploaded. Case 17 then falls through into case 10, so the head URL in
				// SettingsStore is read again as well.
				String imageName = data.getStringExtra("image_path");
				Bitmap bmp = BitmapUtil
						.loadBitmap(imageName, ActivitySetting.this);
				avatarImage.setImageBitmap(bmp);
				String path = AppConstants.picDir
						+ "/icon_circle_camera" + ".JPEG";
				BitmapUtils.saveBitmap(bmp, path);
				uploadAvatar(path);
			}
			// 继续执行, 重新加载头像
		case 10:
			// Case 10 checks no data, so this runs however the gallery screen ended.
			avatarPath = SettingsStore.getHeadUrl(this);
			if (!TextUtils.isEmpty(avatarPath)) {
				imageLoader.displayImage(avatarPath, avatarImage, displayOptions);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The user backed out of authorization. A switch is put back to checked (unbound) according to
	 * login status and the dialog is closed, the same as the failed-bind branch of onResponse.
	 */
	@Override
	public void onCancel(Platform platform, int action) {
		if (SettingsStore.getLoginStatus(this).equals(
				"1")) {
			qzoneSwitch.setChecked(true);
			qzoneIcon.setBackgroundResource(R.drawable.qzone_logo_a);
		} else {
			weiboSwitch.setChecked(true);
			weiboIcon.setBackgroundResource(R.drawable.weibo_logo_a);
		}

		confirmDialog.dismiss();

	}

	/**
	 * Switching to checked means unbind: pendingAction 0 and unbindWeibo choose the request the
	 * confirm button sends. Switching to unchecked starts share-SDK authorization, which continues
	 * in onComplete, onError or onCancel. Without network, the switch is flipped back and nothing
	 * is sent.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!ignoreCheckChange) {
			switch (buttonView.getId()) {
			case R.id.setting_sina_switch:
				if (ImageUtils.isNetworkAvailable(this)) {
					if (isChecked) {
						Log.i(TAG, "off");
						pendingAction = 0;
						unbindWeibo = true;
						showConfirmDialog("解除绑定","确定解除绑定？");
						confirmDialog.show();
					} else {
						Log.i(TAG, "on");
						ShareManager.getInstance(this).authorize(this,
								SinaWeibo.NAME);
						weiboIcon.setBackgroundResource(R.drawable.weibo_logo);
					}
				} else {
					showCenterToast(R.string.network_error);
					// 没有网络恢复状态
					if (isChecked) {
						weiboSwitch.setChecked(false);
						weiboIcon.setBackgroundResource(R.drawable.weibo_logo);
					} else {
						weiboSwitch.setChecked(true);
						weiboIcon.setBackgroundResource(R.drawable.weibo_logo_a);
					}
				}

				break;
			case R.id.setting_qq_switch:
				if (ImageUtils.isNetworkAvailable(this)) {
					if (isChecked) {
						Log.i(TAG, "off");
						pendingAction = 0;
						unbindWeibo = false;
						showConfirmDialog("解除绑定","确定解除绑定？");
						confirmDialog.show();
					} else {
						Log.i(TAG, "on");
						qzoneIcon.setBackgroundResource(R.drawable.qzone_logo);
						ShareManager.getInstance(this).authorize(this,
								QZone.NAME);
					}
				} else {
					showCenterToast(R.string.network_error);
					if (isChecked) {
						qzoneSwitch.setChecked(false);
						qzoneIcon.setBackgroundResource(R.drawable.qzone_logo);
					} else {
						qzoneSwitch.setChecked(true);
						qzoneIcon.setBackgroundResource(R.drawable.qzone_logo_a);
					}
				}

				break;
			default:
				break;
			}
		}

		// Cleared whatever happened, so an ignored call never swallows a later user toggle.
		ignoreCheckChange = false;
	}

	/**
	 * Handles the screen's items and, because showConfirmDialog sets this as listener, the dialog
	 * buttons too.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_phone_item:
			// A stored phone of "" opens the binding screen. Otherwise, if there is network, the
			// shared dialog asks to confirm an unbind with pendingAction 1.
			if (SettingsStore.getUserphone(this).equals("")) {
				openActivity(ActivityBindPhone.class);
			} else {
				if (ImageUtils.isNetworkAvailable(this)) {
				pendingAction = 1;
				showConfirmDialog("解除绑定","确定解除绑定？");
				confirmDialog.show();
				}else {
					showCenterToast(R.string.network_error);
				}
			}
			
			break;
		case R.id.setting_nick_item:
			openEditActivity(1, nickText.getText().toString().trim(), sexText
					.getText().toString().trim(), areaText.getText().toString()
					.trim(), signText.getText().toString().trim());
			break;
		case R.id.setting_sex_item:
			openEditActivity(2, nickText.getText().toString().trim(), sexText
					.getText().toString().trim(), areaText.getText().toString()
					.trim(), signText.getText().toString().trim());
			break;
		case R.id.setting_area_item:
			openEditActivity(3, nickText.getText().toString().trim(), sexText
					.getText().toString().trim(), areaText.getText().toString()
					.trim(), signText.getText().toString().trim());
			break;
		case R.id.setting_sign_item:
			openEditActivity(4, nickText.getText().toString().trim(), sexText
					.getText().toString().trim(), areaText.getText().toString()
					.trim(), signText.getText().toString().trim());
			break;
		case R.id.setting_head_iv:
			// The gallery screen is started with code 10, and onActivityResult reads the head URL
			// again when it returns.
			openActivityForResult(CalleryActivity.class, 10);
			break;
		case R.id.setting_favour_item:
			openActivity(ActivityMyFavour.class);
			break;
		case R.id.setting_vdou_item:
			openActivity(ActivityMyReport.class);
			break;
		case R.id.common_title_back:
			onBackPressed();
			break;
		case R.id.dialog_confirm_yes:
			// pendingAction 2 logs out and replaces this screen with the login screen. Action 0
			// unbinds Weibo or QQ Zone according to unbindWeibo and posts message 2 to the
			// handler. Any other value, set by the phone item, unbinds the phone.
			if(pendingAction==2){
				logout();
				startActivity(new Intent(this, ActivityLogin.class));
				finish();
			}else if(pendingAction==0) {
				if (unbindWeibo) {
					unbindSina();
				} else {
					unbindQZone();
				}
				handler.sendEmptyMessage(2);
			} else{
				unbindPhone();
			}
			
			confirmDialog.dismiss();
			break;
		case R.id.dialog_confirm_no:
			// The condition reduces to pendingAction == 0. Declining puts the switch back to
			// unchecked (bound), with ignoreCheckChange raised first so setChecked starts no
			// authorization. Example: flip Weibo to checked, press No; setChecked(false) runs,
			// onCheckedChanged sees the flag, skips its logic and clears the flag.
			if (pendingAction != 2 && pendingAction == 0) {
				ignoreCheckChange = true;
				if (!unbindWeibo) {
					qzoneSwitch.setChecked(false);
					qzoneIcon.setBackgroundResource(R.drawable.qzone_logo);
				} else {
					weiboSwitch.setChecked(false);
					weiboIcon.setBackgroundResource(R.drawable.weibo_logo);
				}
			} 
			
			confirmDialog.dismiss();
			break;
		case R.id.setting_logout:
			// Reuses the shared dialog; pendingAction 2 makes its confirm button log out.
			pendingAction = 2;
			showConfirmDialog("退出","确定退出吗？");
			confirmDialog.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Authorization finished. The platform's stored user id, token, user name and expiry,
	 * formatted by SystemUtil.formatMillis, are copied into the fields that bindSina and bindQZone
	 * send. Message 0 is posted first, then 5 for QZone or 4 for any other platform.
	 */
	@Override
	public void onComplete(Platform platform, int action, HashMap res) {
		Log.i(TAG, "complete-" + action);
		handler.sendEmptyMessage(0);
		oauthUid = platform.getDb().getUserId();
		oauthToken = platform.getDb().getToken();
		oauthUserName = platform.getDb().getUserName();
		oauthExpireTime = SystemUtil.formatMillis(platform.getDb()
				.getExpiresTime());

		if (platform.getName().equals(QZone.NAME)) {
			handler.sendEmptyMessage(5);
		} else {
			handler.sendEmptyMessage(4);
		}
	}

	/**
	 * The layout must be set before initViews looks up its views.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_setting);
		initViews();
	}

	/**
	 * An authorization failure only posts message 1; how the screen recovers is left to the
	 * handler.
	 */
	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		handler.sendEmptyMessage(1);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Refreshes the views from SettingsStore each time the screen comes back, so values changed on
	 * other screens appear. The phone view is updated only when a number is stored; an empty value
	 * leaves the current text.
	 */
	@Override
	protected void onResume() {
		if (!SettingsStore.getUserphone(this).equals("")) {
			phoneText.setText(SettingsStore.getUserphone(this));
			phoneIcon.setBackgroundResource(R.drawable.phone_bound);
		} 
		
		nickText.setText(SettingsStore.getUsername(this));
		signText.setText(SettingsStore.getSignature(this));
		sexText.setText(SettingsStore.getSex(this));
		areaText.setText(SettingsStore.getCityName(this));
		if (SettingsStore.getQqUid(this).equals("0")) {
			qzoneSwitch.setChecked(true);
			qzoneIcon.setBackgroundResource(R.drawable.qzone_logo_a);
		} else {
			qzoneSwitch.setChecked(false);
			qzoneIcon.setBackgroundResource(R.drawable.qzone_logo);
		}

		if (SettingsStore.getQqUid(this).equals("0")) {
			qzoneSwitch.setChecked(true);
			qzoneIcon.setBackgroundResource(R.drawable.qzone_logo_a);
		} else {
			qzoneSwitch.setChecked(false);
			qzoneIcon.setBackgroundResource(R.drawable.qzone_logo);
		}
		super.onResume();
	}

}
