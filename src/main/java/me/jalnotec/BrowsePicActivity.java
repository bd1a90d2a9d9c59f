/*
 * Shows a swipeable pager of zoomable photos, one PhotoView per path in the application's item
 * list, opened at the position named in the launching intent. onCreate builds every page up front
 * through addPhoto, which starts loading each image through the shared ImageLoader, then hands the
 * whole view list to BrowsePicAdapter. The bottom bar fades in or out over 500 ms, and barVisible
 * records which of the two was last applied; BrowsePicPageListener and PhotoTapListener are given
 * this activity.
 */
package me.jalnotec;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.jalnotec.app.AppApplication;
import me.jalnotec.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

public class BrowsePicActivity extends BaseActivity implements View.OnClickListener {
	private int startPosition;
	int pageIndex;
	private ViewPager viewPager;
	private BrowsePicAdapter pagerAdapter;
	private ViewGroup bottomBar;
	private View backView;
	private me.jalnotec.app.AppApplication app;
	private ArrayList photoViews = null;
	public List picPaths = new ArrayList();
	public List extraPaths = new ArrayList();
	public List selectedPaths = new ArrayList();
	private Context context = this;
	boolean barVisible = false;
	protected ImageLoader imageLoader = ImageLoader
			.getInstance();
	private me.jalnotec.view.ConfirmDialog dialog;
	protected DisplayImageOptions displayOptions;
	private ViewPager.OnPageChangeListener pageListener = new BrowsePicPageListener(
			this);

	/**
	 * Fill-after keeps the final alpha once the animation ends, and the visibility change follows
	 * at once.
	 */
	final void showBottomBar() {
		 AlphaAnimation aa = new AlphaAnimation(0.0F, 1.0F);
		 aa.setFillAfter(true);
		 aa.setDuration(500L);
		 bottomBar.startAnimation(aa);
		barVisible = true;
		bottomBar.setVisibility(View.VISIBLE);
	}

	/**
	 * photoViews is created on the first add, so with an empty path list it stays null and
	 * BrowsePicAdapter receives null.
	 */
	private void addPhoto(String path) {
		if (this.photoViews == null)
			this.photoViews = new ArrayList();
		PhotoView photo = new PhotoView(this);
		photo.setBackgroundColor(Color.BLACK);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		photo.setLayoutParams(params);
		imageLoader.displayImage(path, photo, displayOptions);
		photo.setOnPhotoTapListener(new PhotoTapListener(this));
		this.photoViews.add(photo);
	}

	final void hideBottomBar() {
		AlphaAnimation aa = new AlphaAnimation(1.0F, 0.0F);
		aa.setFillAfter(true);
		aa.setDuration(500L);
		bottomBar.startAnimation(aa);
		barVisible = false;
		bottomBar.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case me.jalnotec.R.id.menu_cancel:
			dialog.dismiss();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(me.jalnotec.R.layout.activity_browse_picture);
		// Configures the singleton loader with defaults before addPhoto issues any displayImage
		// call.
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
		displayOptions = me.jalnotec.util.ImageOptions.avatarDisplayOptions();
		bottomBar = ((ViewGroup) findViewById(me.jalnotec.R.id.menu));
		bottomBar.setBackgroundResource(me.jalnotec.R.drawable.actionbar_bg);
		backView = findViewById(me.jalnotec.R.id.title_bar_back);
		backView.setOnClickListener(this);
		// This listener replaces the one set just above, so back taps go to
		// BrowsePicCloseListener.
		backView.setOnClickListener(new BrowsePicCloseListener(this));
		this.viewPager = ((ViewPager) findViewById(me.jalnotec.R.id.view_pager));
		this.viewPager.setOnPageChangeListener(this.pageListener);
		this.app = ((AppApplication) getApplication());
		// The position arrives as a string extra and is parsed; a missing or non-numeric value
		// throws here.
		this.startPosition = Integer.valueOf(getIntent().getExtras().getString("pagerPosition")).intValue();
		Log.e("pagerPosition", getIntent().getExtras().getString("pagerPosition"));
		// picPaths now refers to the application's list itself, not a copy.
		this.picPaths = this.app.itemList;
		for (int i = 0; i < this.picPaths.size(); i++) {
			String path = (String) this.picPaths.get(i);
			addPhoto(path);
		}
		this.pagerAdapter = new BrowsePicAdapter(this,
				this.photoViews);
		this.viewPager.setAdapter(this.pagerAdapter);
		// Called after setAdapter so the start page exists; a position past the last page is
		// clamped by ViewPager.
		this.viewPager.setCurrentItem(this.startPosition);
		showBottomBar();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity; every key returns false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}
}
