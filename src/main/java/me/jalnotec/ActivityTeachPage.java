/*
 * Shows an introduction tour that can't be skipped: three full-screen images, then an inflated
 * last page whose button leaves the tour.
 */
package me.jalnotec;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;

import me.jalnotec.base.BaseActivity;
import me.jalnotec.view.ViewPagerTransformer;

public class ActivityTeachPage extends BaseActivity implements PlatformActionListener{

	private ViewPager viewPager;
	private Button startButton;

	private View lastPage;
	/**
	 * Raw list holding the three ImageViews built from pageImages, then lastPage: four pages in
	 * the order the pager shows them.
	 */
	ArrayList pageViews;
	private int[] pageImages = { R.drawable.teach_page_1, R.drawable.teach_page_2,
			R.drawable.teach_page_3 };

	/**
	 * Must run after initPages, which finds startButton inside lastPage; called earlier,
	 * startButton would still be null.
	 */
	private void bindListeners() {
		
		startButton.setOnClickListener(new TeachPageEnterClickListener(this));

	}

	private void initPages() {
		pageViews = new ArrayList();
		for (int imageRes : pageImages) {
			ImageView imageView = new ImageView(getApplicationContext());
			// CENTER_CROP fills each page, cropping the image rather than leaving bars.
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(imageRes);
			pageViews.add(imageView);
		}
		// Inflated without a parent, so it is not attached to any layout yet.
		lastPage = LayoutInflater.from(this).inflate(R.layout.activity_teach_page_3, null);
		startButton = (Button) lastPage.findViewById(R.id.teach_page_3_btn);
		pageViews.add(lastPage);

		viewPager = (ViewPager) findViewById(R.id.teach_page_vp);
		// The adapter and the page-change listener both receive the activity itself.
		viewPager.setAdapter(new TeachPagerAdapter(this));
		viewPager.setPageTransformer(true, new ViewPagerTransformer());
		viewPager.setOnPageChangeListener(new TeachPageChangeListener(this));
	}

	/**
	 * The share-SDK callbacks are empty, so authorization events are ignored on this screen.
	 */
	@Override
	public void onCancel(Platform platform, int action) {
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap res) {
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_teach_page);
		initPages();
		bindListeners();
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
	}

	/**
	 * Back and Menu are consumed, so neither key leaves the tour; other keys get the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_MENU:
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
