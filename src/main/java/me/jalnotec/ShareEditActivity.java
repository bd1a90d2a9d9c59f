/*
 * Editor screen for a share post. It loads the text and image URL for the channel in
 * ShareManager.shareChannel (1 to 6), lets the user edit the text against a 140-character count,
 * and on send writes the edited text into ShareManager's static fields and asks ShareManager to
 * share. Platform callbacks (PlatformActionListener) store userName and post numbered messages to
 * a ShareEditHandler. onCreate must run initShareData before initViews, because the views are
 * filled from contentText and imageUrl. onDestroy writes originalContent back into the same field
 * onClick writes to.
 */
package me.jalnotec;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageOptions;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.util.ShareManager;

@SuppressLint("HandlerLeak")
public class ShareEditActivity extends BaseActivity implements TextWatcher,
		View.OnTouchListener, PlatformActionListener {
	@SuppressWarnings("unused")
	private static String logTag = "ShareActivity";
	TextView userNameView;
	String userName;
	private Button sendButton;
	private TextView wordCountView;
	private EditText contentEditText;
	private ColorStateList normalTextColor;
	private ColorStateList overLimitTextColor;
	/**
	 * Holds 140 minus the text length, except inside onClick, where it briefly holds the raw
	 * length instead.
	 */
	private int wordsLeft = 0;
	private LinearLayout rootLayout;
	private ImageView imageView;
	protected DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private String contentText;
	private String imageUrl;
	/**
	 * Snapshot of the channel's text, taken in initShareData; onDestroy restores it into
	 * ShareManager.
	 */
	private String originalContent = "";
	private Handler handler;

	/**
	 * Picks the text and image URL by channel. Channel 6 sets no imageUrl. A channel outside 1 to
	 * 6 leaves contentText and imageUrl unset and originalContent empty.
	 */
	private void initShareData() {
		displayOptions = ImageOptions.avatarDisplayOptions();
		switch (ShareManager.shareChannel) {
		case 1:
			contentText = ShareManager.sinaText;
			originalContent = ShareManager.sinaText;
			imageUrl = ShareManager.sinaImageUrl;
			break;

		case 2:
			contentText = ShareManager.wechatText;
			originalContent = ShareManager.wechatText;
			imageUrl = ShareManager.wechatImageUrl;
			break;

		case 3:
			contentText = ShareManager.wechatMomentsText;
			originalContent = ShareManager.wechatMomentsText;
			imageUrl = ShareManager.wechatMomentsImageUrl;
			break;

		case 4:
			contentText = ShareManager.qqText;
			originalContent = ShareManager.qqText;
			imageUrl = ShareManager.qqImageUrl;
			break;

		case 5:
			contentText = ShareManager.qzoneText;
			originalContent = ShareManager.qzoneText;
			imageUrl = ShareManager.qzoneImageUrl;
			break;
		case 6:
			contentText = ShareManager.tencentWeiboText;
			originalContent = ShareManager.tencentWeiboText;
			break;
		}
	}

	private void initViews() {
		sendButton = (Button) findViewById(R.id.sendButton);
		userNameView = (TextView) findViewById(R.id.user_name);
		wordCountView = (TextView) findViewById(R.id.wordleft_textview);
		contentEditText = (EditText) findViewById(R.id.edit_content);
		contentEditText.setText(contentText);
		normalTextColor = getResources().getColorStateList(R.color.text_grey);
		overLimitTextColor = getResources().getColorStateList(
				R.color.text_orange);
		// The count is computed by hand here because the text watcher is attached only later, in
		// bindListeners, so the setText above never reaches afterTextChanged.
		wordsLeft = 140 - contentEditText.getEditableText().length();
		wordCountView.setText(String.valueOf(wordsLeft));
		imageView = (ImageView) findViewById(R.id.shared_img);
		// Channel 6 is tested first, so imageUrl, which channel 6 never assigns, is not read for
		// it.
		if (ShareManager.shareChannel == 6 || imageUrl.equals("")) {
			imageView.setVisibility(View.GONE);
		} else {
			imageLoader.displayImage(imageUrl,imageView, displayOptions);
		}
		handler = new ShareEditHandler(this);
		rootLayout = (LinearLayout) findViewById(R.id.parent);
		rootLayout.setOnTouchListener(this);
		// The name view is filled only when the stored login status is not "0", and only for
		// channels 1 and 5. A known nickname is shown directly. An empty one on an authorized
		// platform makes ShareManager register that platform with this activity. An unauthorized
		// platform leaves the view as laid out.
		if (!SettingsStore.getLoginStatus(this).equals("0")) {
			if (ShareManager.shareChannel == 1) {
				String weiboNickname = ShareManager.getInstance(this)
						.getUserName(SinaWeibo.NAME);
				if (TextUtils.isEmpty(weiboNickname)) {
					if (ShareManager.getInstance(this).isAuthorized(
							SinaWeibo.NAME)) {
						ShareManager.getInstance(this).register(this,
								SinaWeibo.NAME);
					}
				} else {
					userNameView.setText(weiboNickname);
				}
			} else if (ShareManager.shareChannel == 5) {
				String qqNickname = ShareManager.getInstance(this)
						.getUserName(QZone.NAME);
				if (TextUtils.isEmpty(qqNickname)) {
					if (ShareManager.getInstance(this).isAuthorized(QZone.NAME)) {
						ShareManager.getInstance(this).register(this,
								QZone.NAME);
					}
				} else {
					userNameView.setText(qqNickname);
				}
			}
		}

	}

	/**
	 * Runs after initViews, so both views already exist.
	 */
	private void bindListeners() {
		sendButton.setOnClickListener(this);
		contentEditText.addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: 150 characters gives -10, shown in the over-limit colour; 140 characters gives
		// 0, still in the normal colour.
		wordsLeft = 140 - s.toString().length();
		if (wordsLeft < 0) {
			wordCountView.setTextColor(overLimitTextColor);
		} else {
			wordCountView.setTextColor(normalTextColor);
		}
		wordCountView.setText(String.valueOf(wordsLeft));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1 is acted on. For channels 1 and 5, an authorized platform starts a
		// new editor and finishes this one; otherwise authorization is requested. The toast is
		// shown for every channel once the code is 1.
		if (resultCode == 1) {
			switch (ShareManager.shareChannel) {
			case 1:
				if (ShareManager.getInstance(this).isAuthorized(SinaWeibo.NAME)) {
					openActivity(ShareEditActivity.class);
					finish();
				} else {
					ShareManager.getInstance(this).authorize(this,
							SinaWeibo.NAME);
				}
				break;
			case 5:
				if (ShareManager.getInstance(this).isAuthorized(QZone.NAME)) {
					openActivity(ShareEditActivity.class);
					finish();
				} else {
					ShareManager.getInstance(this)
							.authorize(this, QZone.NAME);
				}
				break;

			default:
				break;
			}
			showToast("登录成功！");
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Cancelling any platform action posts message 2.
		handler.sendEmptyMessage(2);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sendButton:
			// With no network, nothing is stored or sent.
			if (!ImageUtils.isNetworkAvailable(this)) {
				showCenterToast(R.string.network_error_tip);
			} else {
				// Channel 5 stores the edit in qzoneComment, not in qzoneText, which is the field
				// initShareData read.
				switch (ShareManager.shareChannel) {
				case 1:
					ShareManager.sinaText = contentEditText.getText()
							.toString();
					break;
				case 2:
					ShareManager.wechatText = contentEditText.getText()
							.toString();
					break;
				case 3:
					ShareManager.wechatMomentsText = contentEditText
							.getText().toString();
					break;
				case 4:
					ShareManager.qqText = contentEditText.getText()
							.toString();
					break;
				case 5:
					ShareManager.qzoneComment = contentEditText.getText()
							.toString();
					break;
				case 6:
					ShareManager.tencentWeiboText = contentEditText.getText()
							.toString();
					break;
				}
				// Length checks: 0 characters warns, more than 140 warns, and 1 to 140 shares, but
				// only when the login status is not "0". The progress dialog is shown right after
				// the share is requested.
				wordsLeft = contentEditText.getText().length();
				if (wordsLeft <= 0) {
					showToast("请输入分享内容");
				} else if (wordsLeft > 140) {
					showToast("字数超出限制");
				} else {
					if (!SettingsStore.getLoginStatus(this).equals("0")) {
						ShareManager.getInstance(this).share(this);
						showProgress("请稍候...");
					}
				}
			}
			break;
		}
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// Authorizing and user-info results store the platform user name and post message 3. A share
		// result posts 0, and other actions post nothing.
		switch (action) {
		case Platform.ACTION_AUTHORIZING: {
			userName = platform.getDb().getUserName();
			handler.sendEmptyMessage(3);
		}
			break;
		case Platform.ACTION_USER_INFOR: {
			userName = platform.getDb().getUserName();
			handler.sendEmptyMessage(3);
		}
			break;
		case Platform.ACTION_SHARE: {
			handler.sendEmptyMessage(0);
		}
			break;
		}
		// Runs after every action, including those the switch ignores. A SinaWeibo callback
		// removes that account when no weibo uid is stored. Any other platform removes the QZone
		// account when no QQ uid is stored.
		if (platform.getName().equals(SinaWeibo.NAME)) {
			if (SettingsStore.getWeiboUid(this).equals("")) {
				ShareManager.getInstance(this).removeAccount(SinaWeibo.NAME);
			}
		} else {
			if (SettingsStore.getQqUid(this).equals(""))
				ShareManager.getInstance(this).removeAccount(QZone.NAME);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_content);
		initShareData();
		initViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		// Restores each channel's field to the text loaded at start, undoing what onClick wrote;
		// channel 5 uses the same field as onClick.
		switch (ShareManager.shareChannel) {
		case 1:
			ShareManager.sinaText = originalContent;
			break;
		case 2:
			ShareManager.wechatText = originalContent;
			break;
		case 3:
			ShareManager.wechatMomentsText = originalContent;
			break;
		case 4:
			ShareManager.qqText = originalContent;
			break;
		case 5:
			ShareManager.qzoneComment = originalContent;
			break;
		case 6:
			ShareManager.tencentWeiboText = originalContent;
			break;
		}
		super.onDestroy();
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// An authorizing failure writes straight to the name view. A share failure posts message 1 and
		// logs the platform and error text. A user-info failure is ignored.
		switch (action) {
		case Platform.ACTION_AUTHORIZING: {
			userNameView.setText("获取昵称失败");
		}
			break;
		case Platform.ACTION_USER_INFOR:
			break;
		case Platform.ACTION_SHARE: {
			handler.sendEmptyMessage(1);
			Log.w("dyc", platform.getName());
			Log.w("dyc", String.valueOf(t.getMessage()));
			Log.w("dyc", String.valueOf(t.getLocalizedMessage()));
		}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Back goes straight to onBackPressed and reports the key as handled; other keys fall
		// through to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			super.onBackPressed();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The root layout consumes its own touches, so only touches that no view takes reach
		// onTouchEvent below.
		boolean result = false;
		switch (v.getId()) {
		case R.id.parent:
			result = true;
			break;
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

}
