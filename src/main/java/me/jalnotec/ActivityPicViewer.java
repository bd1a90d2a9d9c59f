/*
 * Shows a swipeable pager of images whose URLs come from the launching intent, with a page
 * indicator, a close button and a download button for the image currently shown. onCreate wires
 * the views first, then reads the URLs and binds the adapter, and last creates the handler that
 * downloadCurrent passes to ImageUtils.downloadImage.
 */
package me.jalnotec;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import me.jalnotec.adapter.ImagePagerAdapter;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageUtils;
import me.jalnotec.view.imageshow.ImageShowViewPager;

@SuppressLint("HandlerLeak")
public class ActivityPicViewer extends BaseActivity implements View.OnClickListener
{
	TextView pageIndicator;
	private static String TAG = "ActivityCoverDownload";
	private Handler handler;

	/**
	 * Holds the intent's "infos" list; downloadCurrent reads the entry at currentIndex.
	 */
	ArrayList imageUrls;
	private ImagePagerAdapter adapter;

	private ImageView downloadButton;
	private View closeButton;

	private ImageShowViewPager viewPager;

	private boolean clickedOnce = true;
	/**
	 * Index of the image to download; it starts at the first image.
	 */
	int currentIndex = 0;

	/**
	 * parse intent data
	 */
	private void loadImageUrls()
	{
		// The intent must carry a string list under "infos". With five URLs the indicator reads
		// "1/5". This method uses pageIndicator, so it must run after initViews.
		imageUrls = this.getIntent().getStringArrayListExtra("infos");
		pageIndicator.setText("1/" + imageUrls.size());
		pageIndicator.setVisibility(View.VISIBLE);
	}

	private void initViews()
	{
		viewPager = (ImageShowViewPager) findViewById(R.id.vpPicViewer);
		viewPager.setOnClickListener(this);
		pageIndicator = (TextView) findViewById(R.id.tvPageNumbers);
		downloadButton = (ImageView) this.findViewById(R.id.ivTitleBtnRightDownload);
		viewPager.setOnPageChangeListener(new PicViewerPageListener(this));
		downloadButton.setOnClickListener(this);
		closeButton = this.findViewById(R.id.ivTitleBtnLeft);
		closeButton.setOnClickListener(this);
	}

	/**
	 * bind pager adapter
	 */
	private void setupAdapter()
	{
		// When the list is null or empty, the pager is left without an adapter.
		if (null != imageUrls && imageUrls.size() != 0)
		{
			adapter = new ImagePagerAdapter(getApplicationContext(), imageUrls);
			viewPager.setAdapter(adapter);
		}
	}

	/**
	 * download the currently viewed image
	 */
	private void downloadCurrent()
	{
		Toast.makeText(this, "正在准备下载，请稍候！", Toast.LENGTH_SHORT).show();
		// The cast is needed because imageUrls is a raw list.
		ImageUtils.downloadImage((String) imageUrls.get(currentIndex), handler);
	}

	@Override
	public void onClick(View v)
	{
		clickedOnce = false;
		if (v.getId() == R.id.ivTitleBtnRightDownload)
		{
			downloadCurrent();
		}
		if (v.getId() == R.id.ivTitleBtnLeft)
		{
			finish();
		}
		// After handling its own buttons, every click is also passed to the base class.
		super.onClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_pictrue_pager);
		initViews();
		loadImageUrls();
		setupAdapter();
		handler = new PicViewerHandler(this);		//bind handler
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key finishes the activity; false is returned for every key, back included.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.finish();
		}
		return false;
	}
}
