/*
 * Share-target picker. Each icon checks the network, records the choice in
 * ShareManager.shareChannel (1 to 6), and then shares at once through ShareManager, opens
 * ShareEditActivity, or shows an install prompt. Channels 4, 5 and 6 also need a login status
 * other than "0". A single ConfirmDialog serves both install prompts, and the message set on it
 * decides which download URL the confirm button opens. Platform errors go to a
 * SharePlatformsHandler as message 0 carrying the Throwable.
 */
package me.jalnotec;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import me.jalnotec.app.AppConstants;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseDialogActivity;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.util.ShareManager;
import me.jalnotec.util.SystemUtil;
import me.jalnotec.view.ConfirmDialog;

@SuppressLint("HandlerLeak")
public class SharePlatforms extends BaseDialogActivity implements PlatformActionListener {
	private ImageView sinaWeiboIcon;
	private ImageView weChatIcon;
	private ImageView weChatMomentsIcon;
	private ImageView qqIcon;
	private ImageView qzoneIcon;
	private ImageView moreIcon;
	private Button cancelButton;
	/**
	 * Built once in initViews with the WeChat message; each place that shows it sets the message
	 * first.
	 */
	private ConfirmDialog promptDialog;
	private Button dialogOkButton;
	private Button dialogCancelButton;
	/**
	 * Compared by equality against promptDialog.getMessage() in onClick, so it must be the exact
	 * text set on the dialog.
	 */
	private String qqNotInstalledMessage = "您还没有QQ，点击确定进行下载安装";
	private String weChatNotInstalledMessage = "您还没有安装微信，点击确定进行下载安装";
	private Handler errorHandler = new SharePlatformsHandler(this);

	private void initViews() {
		sinaWeiboIcon = (ImageView) findViewById(R.id.share_sina_weibo);
		weChatIcon = (ImageView) findViewById(R.id.share_wechat);
		weChatMomentsIcon = (ImageView) findViewById(R.id.share_wechat_moment);
		qqIcon = (ImageView) findViewById(R.id.share_qq);
		qzoneIcon = (ImageView) findViewById(R.id.share_qzone);
		moreIcon = (ImageView) findViewById(R.id.more);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		promptDialog = new ConfirmDialog(this, weChatNotInstalledMessage, "确定", "取消");
		dialogOkButton = promptDialog.getConfirmButton();
		dialogCancelButton = promptDialog.getCancelButton();
	}

	private void bindClickListeners() {
		sinaWeiboIcon.setOnClickListener(this);
		weChatIcon.setOnClickListener(this);
		weChatMomentsIcon.setOnClickListener(this);
		qqIcon.setOnClickListener(this);
		qzoneIcon.setOnClickListener(this);
		moreIcon.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// The dialog's own buttons reuse this activity's onClick and are matched there by the ids
		// dialog_confirm_yes and dialog_confirm_no.
		dialogOkButton.setOnClickListener(this);
		dialogCancelButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on result code 1 and replays the channel chosen earlier. Channel 1 opens the
		// editor. Channels 2 and 3 share if WeChat is installed, else prompt, and show the opening
		// toast either way. Channel 4 shares if QQ is installed, else opens the editor, and closes
		// either way. Channel 5 shares if QQ is installed, else prompts. Channel 6 does nothing.
		if (resultCode == 1) {
			switch (ShareManager.shareChannel) {
			case 1:
				startActivity(new Intent(this, ShareEditActivity.class));
				finish();
				break;

			case 2:
			case 3:
				if (SystemUtil.isWeChatInstalled(this)) {
					ShareManager.getInstance(this).share(this);
					finish();
				} else {
					promptDialog.setMessage(weChatNotInstalledMessage);
					promptDialog.show();
				}
				showToast("微信打开中，请稍候...");
				break;

			case 4:
				if (SystemUtil.isQQInstalled(this)) {
					ShareManager.getInstance(this).share(this);
					showToast("QQ打开中，请稍候...");
				} else {
					startActivity(new Intent(SharePlatforms.this, ShareEditActivity.class));
				}
				finish();
				break;

			case 5:
				if (SystemUtil.isQQInstalled(this)) {
					ShareManager.getInstance(this).share(this);
					showToast("QQ打开中，请稍候...");
					finish();
				} else {
					promptDialog.setMessage(qqNotInstalledMessage);
					promptDialog.show();
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCancel(Platform platform, int action) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_sina_weibo:
			if (!ImageUtils.isNetworkAvailable(this)) {
				showToast(R.string.network_error_tip);
			} else {
				// The channel must be set before the editor starts, since ShareEditActivity reads
				// it in onCreate.
				ShareManager.shareChannel = 1;
				startActivity(new Intent(SharePlatforms.this, ShareEditActivity.class));
				finish();
			}
			break;

		case R.id.share_wechat:
			if (!ImageUtils.isNetworkAvailable(this)) {
				showToast(R.string.network_error_tip);
			} else {
				ShareManager.shareChannel = 2;
				if (SystemUtil.isWeChatInstalled(this)) {
					ShareManager.getInstance(this).share(this);
					showToast("微信打开中，请稍候...");
					finish();
				} else {
					promptDialog.setMessage(weChatNotInstalledMessage);
					promptDialog.show();
				}
			}

			break;

		case R.id.share_wechat_moment:
			if (!ImageUtils.isNetworkAvailable(this)) {
				showToast(R.string.network_error_tip);
			} else {
				ShareManager.shareChannel = 3;
				if (SystemUtil.isWeChatInstalled(this)) {
					ShareManager.getInstance(this).share(this);
					showToast("微信打开中，请稍候...");
					finish();
				} else {
					promptDialog.setMessage(weChatNotInstalledMessage);
					promptDialog.show();
				}
			}
			break;

		case R.id.share_qq:
			if (!ImageUtils.isNetworkAvailable(this)) {
				showToast(R.string.network_error_tip);
			} else {
				ShareManager.shareChannel = 4;
				// With login status "0", the channel is still recorded, but nothing else happens
				// and the picker stays open.
				if (!SettingsStore.getLoginStatus(this).equals("0")) {
					if (SystemUtil.isQQInstalled(this)) {
						ShareManager.getInstance(this).share(this);
						showToast("QQ打开中，请稍候...");
						finish();
					} else {
						promptDialog.setMessage(qqNotInstalledMessage);
						promptDialog.show();
					}
				}
			}

			break;

		case R.id.share_qzone:
			if (!ImageUtils.isNetworkAvailable(this)) {
				showToast(R.string.network_error_tip);
			} else {
				ShareManager.shareChannel = 5;
				if (!SettingsStore.getLoginStatus(this).equals("0")) {
					if (SystemUtil.isQQInstalled(this)) {
						ShareManager.getInstance(this).share(this);
						showToast("QQ打开中，请稍候...");
						finish();
					} else {
						// Unlike channel 4, channel 5 without QQ installed opens the editor
						// instead of the install prompt.
						startActivity(new Intent(SharePlatforms.this, ShareEditActivity.class));
						finish();
					}
				}
			}
			break;

		case R.id.more:
			if (!ImageUtils.isNetworkAvailable(this)) {
				showToast(R.string.network_error_tip);
			} else {
				ShareManager.shareChannel = 6;
				if (!SettingsStore.getLoginStatus(this).equals("0")) {

					startActivity(new Intent(SharePlatforms.this, ShareEditActivity.class));
					finish();
				}
			}
			break;

		case R.id.cancel_button:
			finish();
			break;

		case R.id.dialog_confirm_no:
			promptDialog.dismiss();
			break;

		case R.id.dialog_confirm_yes:
			String apkUrl = "";
			// Any message other than the QQ one, including the WeChat one, leads to the WeChat
			// download URL.
			if (promptDialog.getMessage().equals(qqNotInstalledMessage)) {
				apkUrl = AppConstants.qqApkUrl;
			} else {
				apkUrl = AppConstants.weixinApkUrl;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri = Uri.parse(apkUrl);
			intent.setData(uri);
			startActivity(intent);
			promptDialog.dismiss();
			finish();
			break;
		}
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		switch (action) {
		case Platform.ACTION_AUTHORIZING: {
			// A successful authorization opens the editor and closes the picker.
			startActivity(new Intent(SharePlatforms.this, ShareEditActivity.class));
			finish();
		}
			break;
		case Platform.ACTION_SHARE: {
			if (ShareManager.shareChannel != 4 && ShareManager.shareChannel == 5) {
			}
		}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_platform_list);
		initViews();
		bindClickListeners();
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// The Throwable travels in msg.obj so the handler can read it; every error, whatever the
		// action, is sent as message 0.
		Message msg = new Message();
		msg.what = 0;
		msg.obj = t;
		errorHandler.sendMessage(msg);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Back closes the picker directly and reports the key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
