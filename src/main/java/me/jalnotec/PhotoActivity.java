/*
 * Full-screen pager over the images held in ImageUtil's shared lists, with a bottom bar that fades
 * in and out and a confirm dialog for deleting the current picture. onCreate copies the shared
 * bitmaps and paths into local lists, builds one PhotoView per bitmap for PhotoPagerAdapter and
 * opens the page named by the "ID" extra. Deleting the last photo empties the shared state and
 * closes the screen. Any other delete removes the item from every list, writes the shortened lists
 * back to ImageUtil and deletes image files by name.
 */
package me.jalnotec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.BitmapUtils;
import me.jalnotec.util.ImageUtil;
import me.jalnotec.view.ConfirmDialog;

import uk.co.senab.photoview.PhotoView;

public class PhotoActivity extends BaseActivity {

	private ViewPager		viewPager;
	/**
	 * One PhotoView per bitmap, in the same order as bitmaps and paths. The three lists share
	 * indexes, so a removal must hit all of them at the same position.
	 */
	private ArrayList		photoViews		= null;
	public List<Bitmap>	bitmaps			= new ArrayList<Bitmap>();
	public List<String>		paths			= new ArrayList<String>();
	/**
	 * The delete branch reads this as the position to remove from all three lists.
	 */
	int index;						// 图像编号
	/**
	 * Starts as ImageUtil.index, drops by one per deletion and is written back to ImageUtil.
	 */
	public int				loadedIndex;
	/**
	 * Collects the base names (no folder, no extension) of every photo deleted on this screen.
	 */
	public List<String>		deletedNames	= new ArrayList<String>();
	ConfirmDialog			delDialog;
	private Button 			btnOk;
	private Button 	    	btnCancel;

	private ViewGroup	    bottomBar;
	private View	        btnClose;
	private PhotoPagerAdapter	myPagerAdapter;
	private Context			context			= this;
	boolean					barVisible		= false;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);

		bottomBar = (ViewGroup) findViewById(R.id.bottom_bar);
		bottomBar.setBackgroundResource(R.drawable.bottom_bar_bg);

		// The loops fill new local lists, so the later write-back replaces ImageUtil's lists with
		// these local ones.
		for (int i = 0; i < ImageUtil.imageList.size(); i++) {
			bitmaps.add(ImageUtil.imageList.get(i));
		}
		for (int i = 0; i < ImageUtil.pathList.size(); i++) {
			paths.add(ImageUtil.pathList.get(i));
		}
		loadedIndex = ImageUtil.index;
		
		delDialog = new ConfirmDialog(this, "确定删除图片？", "确认", "取消");
		btnOk = delDialog.getConfirmButton();
		btnCancel = delDialog.getCancelButton();

		findViewById(R.id.btn_edit).setOnClickListener(new PhotoMenuClickListener(this));
		btnClose=findViewById(R.id.btn_back);
		btnClose.setOnClickListener(this);
		btnClose.setOnClickListener(new PhotoCloseClickListener(this));
		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		
		viewPager = (ViewPager) findViewById(R.id.photoListViewPager);
		viewPager.setOnPageChangeListener(pageChangeListener);
		for (int i = 0; i < bitmaps.size(); i++) {
			addPhotoView(bitmaps.get(i));
		}
		myPagerAdapter = new PhotoPagerAdapter(this, photoViews);
		viewPager.setAdapter(myPagerAdapter);
		// The "ID" extra selects the starting page; it defaults to 0.
		int currentItem = this.getIntent().getIntExtra("ID", 0);
		viewPager.setCurrentItem(currentItem);
		showBottomBar();
	}

	/**
	 * Fades the bar from transparent to opaque over 500 ms. fillAfter keeps the final alpha, and
	 * barVisible records the new state.
	 */
	final void showBottomBar(){
		AlphaAnimation animation = new AlphaAnimation(0, 1);
		animation.setFillAfter(true);
		animation.setDuration(500);
		bottomBar.startAnimation(animation);
		barVisible = true;
		bottomBar.setVisibility(View.VISIBLE);
	}
	private ViewPager.OnPageChangeListener	pageChangeListener	= new PhotoPageChangeListener(this);
	private void addPhotoView(Bitmap bitmap) {
		save(R.drawable.pyq);
		// The list is created on the first added view.
		if (photoViews == null) {
			photoViews = new ArrayList();
		}
		PhotoView photoView = new PhotoView(this);
		photoView.setBackgroundColor(Color.BLACK);
		photoView.setImageBitmap(bitmap);
		Log.e("initListViews", "initListViews");
		photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		photoView.setOnPhotoTapListener(new PhotoTapListener2(this));
		photoViews.add(photoView);
	}

	/**
	 * Reverse fade from opaque to transparent over 500 ms, then marks the bar hidden.
	 */
	final void hideBottomBar() {
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setFillAfter(true);
		animation.setDuration(500);
		bottomBar.startAnimation(animation);
		barVisible = false;
		bottomBar.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.dialog_confirm_yes :
				// Deleting the only remaining photo clears ImageUtil's lists and the bitmap cache,
				// resets its index to 0 and closes the screen rather than leaving an empty pager.
				if (photoViews.size() == 1) {
					ImageUtil.imageList.clear();
					ImageUtil.pathList.clear();
					ImageUtil.index = 0;
					BitmapUtils.clearCache();
					finish();
				} else {
					// Worked example: the path /a/b/img_3.jpg gives the filename img_3, which is
					// later deleted as img_3.JPEG.
					String filename = paths.get(index).substring(paths.get(index).lastIndexOf("/") + 1, paths.get(index).lastIndexOf("."));
					bitmaps.remove(index);
					paths.remove(index);
					deletedNames.add(filename);
					loadedIndex -= 1;
					// Pager views are cleared and the adapter gets the shortened list before
					// notifyDataSetChanged, so the pages are rebuilt from the new photoViews.
					viewPager.removeAllViews();
					photoViews.remove(index);

					myPagerAdapter.setItems(photoViews);
					myPagerAdapter.notifyDataSetChanged();
					ImageUtil.imageList = bitmaps;
					ImageUtil.pathList = paths;
					ImageUtil.index = loadedIndex;
					// Each deletion passes every name gathered so far to deleteFile, not only the
					// newest one.
					for (int i = 0; i < deletedNames.size(); i++) {
						BitmapUtils.deleteFile(deletedNames.get(i) + ".JPEG");
					}
				}
				if(delDialog != null){
					delDialog.dismiss();
				}
				break;
			case R.id.dialog_confirm_no: 
				delDialog.dismiss();
				break;
		}
	}

}
