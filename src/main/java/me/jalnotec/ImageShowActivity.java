/*
 * Shows a set of image URLs, taken from the "infos" intent extra, in a swipeable pager with an
 * "n/total" counter. The views are looked up first, then the data is read and the counter set, and
 * the adapter is attached last.
 */
package me.jalnotec;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import me.jalnotec.adapter.ImagePagerAdapter;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.view.imageshow.ImageShowViewPager;

/**
 * 用来显示一组图片的easy_activity
 * 
 */
public class ImageShowActivity extends BaseActivity {
	private ImageShowViewPager pager;
	private ImagePagerAdapter pagerAdapter;
	ArrayList imageUrls;
	TextView counterView;
	private ImageView imageView;

	private void initData() {
		imageUrls = getIntent().getStringArrayListExtra("infos");
		// The counter starts at the first image, for example "1/5" for five URLs.
		counterView.setText("1/" + imageUrls.size());
	}

	private void initViews() {
		pager = (ImageShowViewPager) findViewById(R.id.view_pager_obj);
		counterView = (TextView) findViewById(R.id.tv_num_obj);
		imageView = (ImageView) findViewById(R.id.iv_obj_image);
		pager.setOnPageChangeListener(new ImageShowPageListener(this));

	}

	private void setupAdapter() {
		// With no URLs the pager is left without an adapter.
		if (imageUrls == null || imageUrls.size() == 0)
			return;

		pagerAdapter = new ImagePagerAdapter(getApplicationContext(), imageUrls);
		pager.setAdapter(pagerAdapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.easy_show_obj_image);
		initViews();
		// Runs after initViews because it writes to counterView, which is found there.
		initData();
		setupAdapter();
	}

}
