/*
 * Shows a cover image behind a pull-down door view and lets the user download it. onCreate builds
 * the image options and finds the views. It then reads the extras: "infos" is the image URI,
 * displayed with CoverImageLoadListener. Finally it sets the door callback and creates
 * CoverDownloadHandler. playEntryAnimation drops the door from above the screen over 600 ms and,
 * when opened from splash, schedules CoverSlideRunnable 2500 ms later. The download button passes
 * the same URI and the handler to ImageUtils.downloadImage.
 */
package me.jalnotec;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.PullDoorView;

/**
 * 封面下载页面
 * 
 */
@SuppressLint("HandlerLeak")
public class ActivityCoverDownload extends Activity implements View.OnClickListener {

	Handler downloadHandler;

	// 拉门效果
	PullDoorView doorView;

	// 封面图
	private ImageView coverImage;

	// 下载按钮
	private ImageView downloadButton;

	// 标题
	private TextView subjectView;
	
	// 提示文字
	private TextView hintView;

	private String downloadInfo;

	protected DisplayImageOptions displayOptions;

	// 1为启动闪屏页跳转，0为其他
	private String isFromSplash = "0";

	/**
	 * 读取传参
	 */
	private void readIntentExtras() {
		// getStringExtra returns null when the extra is absent, replacing the "0" default.
		isFromSplash = getIntent().getStringExtra("isfromsplash");
		downloadInfo = getIntent().getStringExtra("infos");
		if (downloadInfo != null) {
			ImageLoader.getInstance().displayImage(downloadInfo, coverImage, displayOptions,
					new CoverImageLoadListener(this));
		}
	}

	/**
	 * 弹出效果
	 */
	final void playEntryAnimation() {
		String subject = getIntent().getStringExtra("subject");
		if (!TextUtils.isEmpty(subject)) {
			subjectView.setText(subject);
		}
		hintView.setText(getString(R.string.download_cover_hint));
		downloadButton.setVisibility(View.VISIBLE);
		// The door starts one display height above its place and ends at 0. On a 1920-pixel-high
		// display it slides from -1920 to 0.
		TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE,
				0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE,
				-getWindowManager().getDefaultDisplay().getHeight(),
				Animation.ABSOLUTE, 0.0f);
		ta.setDuration(600);
		doorView.startAnimation(ta);
		ta.setAnimationListener(new CoverDownloadAnimListener(this));
		// 1为启动闪屏页跳转，0为其他
		if (isFromSplash.equals("1")) {
			// Only a value of "1" schedules the automatic slide.
			new Handler().postDelayed(new CoverSlideRunnable(this), 2500);
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		doorView = (PullDoorView) findViewById(R.id.door_view);
		coverImage = (ImageView) findViewById(R.id.cover_iv);
		downloadButton = (ImageView) findViewById(R.id.download_cover_iv);
		subjectView = (TextView) findViewById(R.id.cover_subject_tv);
		hintView = (TextView) findViewById(R.id.cover_hint_tv);
		downloadButton.setOnClickListener(this);
	}

	/**
	 * 开始下载
	 */
	private void startDownload() {
		Toast.makeText(ActivityCoverDownload.this, "正在准备下载，请稍候！",
				Toast.LENGTH_SHORT).show();
		ImageUtils.downloadImage(downloadInfo, downloadHandler);
	}

	public void initDoorListener() {
		doorView.setPullDoorViewIsColse(new CoverDownloadCallback(this));
	}

	@Override
	public void onBackPressed() {
		doorView.setVisibility(View.GONE);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.download_cover_iv:
			startDownload();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cover_download);

		// Images are cached in memory and on disk, downsampled by an integer factor and decoded as
		// RGB_565, two bytes per pixel.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(null)
				.showImageOnLoading((Drawable) null)
				.showImageOnFail(null)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		initViews();
		// Needs coverImage and displayOptions, so it must run after initViews and the options
		// build.
		readIntentExtras();
		initDoorListener();
		// Created last, so it exists before any download click can run startDownload.
		downloadHandler = new CoverDownloadHandler(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key, including back after finishing, so the default key handling
		// still sees the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doorView.setVisibility(View.GONE);
			finish();
		}
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
