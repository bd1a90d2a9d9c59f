/*
 * Album screen: lists the photo buckets from ImageManager in a grid through BucketAdapter. Back
 * and item clicks go to listener classes that receive this activity.
 */
package me.jalnotec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import java.util.List;

import me.jalnotec.adapter.BucketAdapter;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageManager;

public class TestPicActivity extends BaseActivity  {
	
	private View backView;
	List buckets;
	GridView gridView;
	BucketAdapter gridAdapter;
	ImageManager pictureManager;
	/**
	 * Static, and reassigned by every loadPictures call, so all readers see the bitmap decoded by
	 * the latest instance.
	 */
	public static Bitmap defaultBitmap;

	
	/**
	 * Must run after pictureManager.init and before initViews, which builds the adapter from
	 * buckets.
	 */
	private void loadPictures(){
		setTitleText(R.string.photo_album);
		// The false flag is passed to getBucketList unchanged.
		buckets=pictureManager.getBucketList(false);
		defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picture_icon_small);
	}
	
	private void initViews(){
		backView=findViewById(R.id.back);
		backView.setOnClickListener(new TestPicCloseClickListener(this));
		gridView=(GridView)findViewById(R.id.grid);
		gridAdapter=new BucketAdapter(this,buckets);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new TestPicItemClickListener(this));
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activiy_photoalbum);
		pictureManager=ImageManager.getInstance();
		pictureManager.init(this.getApplicationContext());
		loadPictures();
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back finishes the screen. Every key, back included, returns false without
		// consulting the base class.
		if(keyCode == KeyEvent.KEYCODE_BACK){//监听手机键
			finish();
		}
		return false;
	}


}
