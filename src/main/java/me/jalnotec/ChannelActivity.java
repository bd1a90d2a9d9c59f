/*
 * Lets the user move channels between two grids: their own channels in a DragGrid and the rest in
 * an OtherGridView, both loaded from the shared CategoryCache. A tap adds the item to the other
 * grid's adapter at once and snapshots the tapped view into an ImageView. After 50 ms, a
 * ChannelAnimationRunnable or its Alt variant receives the snapshot, start location, item and
 * position. animateMove flies a view inside an overlay on the window's decor view, and taps are
 * ignored while animating is set. Leaving writes both adapters' lists back to the cache and sets
 * result code 10 if the own list changed.
 */
package me.jalnotec;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.jalnotec.app.AppApplication;
import me.jalnotec.item.CategoryCache;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.view.DragGrid;
import me.jalnotec.view.OtherGridView;

public class ChannelActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	public static String TAG = "ChannelActivity";
	DragGrid myChannelGrid;

	ArrayList otherChannels = new ArrayList();
	ArrayList myChannels = new ArrayList();

	me.jalnotec.adapter.DragGridAdapter myChannelAdapter;
	OtherGridView otherChannelGrid;
	me.jalnotec.adapter.SelectableListAdapter otherChannelAdapter;
	boolean animating = false;

	/**
	 * Positions by left and top margins, so the parent must honour LinearLayout margins;
	 * createOverlay supplies such a LinearLayout.
	 */
	private View addViewAt(ViewGroup parent, View view, int[] location) {
		int x = location[0];
		int y = location[1];
		parent.addView(view);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		view.setLayoutParams(layoutParams);
		return view;
	}

	/**
	 * The old cache is destroyed first so the snapshot reflects the view's current drawing, and
	 * the bitmap is taken before caching is turned off.
	 */
	private ImageView createDragImage(View view) {
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);

		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);

		ImageView image = new ImageView(this);
		image.setImageBitmap(bitmap);
		return image;
	}

	/**
	 * Both grids send item clicks to this activity, which tells them apart by parent id.
	 */
	private void loadChannels() {
		this.myChannels = (ArrayList) CategoryCache
				.getInstance(
						AppApplication.getInstance().getDataManager())
				.getMyChannels();
		this.otherChannels = (ArrayList) CategoryCache
				.getInstance(
						AppApplication.getInstance().getDataManager())
				.getOtherChannels();
		this.myChannelAdapter = new me.jalnotec.adapter.DragGridAdapter(this, this.myChannels);
		this.myChannelGrid.setAdapter(this.myChannelAdapter);

		this.otherChannelAdapter = new me.jalnotec.adapter.SelectableListAdapter(this,
				this.otherChannels);
		this.otherChannelGrid.setAdapter(this.otherChannelAdapter);

		this.otherChannelGrid.setOnItemClickListener(this);
		this.myChannelGrid.setOnItemClickListener(this);
	}

	/**
	 * The view is first placed in the overlay at its current window position. TranslateAnimation
	 * takes fromX, toX, fromY, toY, so from (100,400) and to (30,120) pass 100, 30, 400, 120.
	 * Because fill-after is false, the view returns to its start when the 300 ms run ends, and
	 * ChannelAnimationListener gets the overlay, the moved view and the grid.
	 */
	final void animateMove(View view, int[] from, int[] to,
			me.jalnotec.item.ChannelItem item, GridView grid) {
		int[] location = new int[2];
		view.getLocationInWindow(location);

		ViewGroup viewGroup = createOverlay();
		View moveView = addViewAt(viewGroup, view, location);
		TranslateAnimation animation = new TranslateAnimation(from[0], to[0],
				from[1], to[1]);
		animation.setDuration(300L);

		AnimationSet set = new AnimationSet(true);
		set.setFillAfter(false);
		set.addAnimation(animation);
		moveView.startAnimation(set);

		set.setAnimationListener(new ChannelAnimationListener(this, viewGroup,
				moveView, grid));
	}

	private void findViews() {
		this.myChannelGrid = ((DragGrid) findViewById(R.id.user_grid));
		this.otherChannelGrid = ((OtherGridView) findViewById(R.id.other_grid));
	}

	/**
	 * A full-size LinearLayout added to the decor view, so moving views draw above all activity
	 * content.
	 */
	private ViewGroup createOverlay() {
		ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		viewGroup.addView(linearLayout);

		return linearLayout;
	}

	/**
	 * Clears first, then stores both lists, so the cache holds exactly the adapters' current
	 * contents and order.
	 */
	private void saveChannels() {
		CategoryCache.getInstance(
				AppApplication.getInstance().getDataManager()).clear();
		CategoryCache.getInstance(
				AppApplication.getInstance().getDataManager()).setMyChannels(
				this.myChannelAdapter.getItems());
		CategoryCache.getInstance(
				AppApplication.getInstance().getDataManager()).setOtherChannels(
				this.otherChannelAdapter.getItems());
	}

	@Override
	public void doBack(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		saveChannels();
		// Both branches call super; only a changed own list sets result 10 with an intent naming
		// MainActivity.
		if (this.myChannelAdapter.hasChanged()) {
			setResult(10, new Intent(getApplicationContext(), MainActivity.class));
			super.onBackPressed();
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel);
		findViews();
		loadChannels();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_channel, menu);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (this.animating) {
			return;
		}

		int[] startLocation = new int[2];

		switch (parent.getId()) {
		case R.id.user_grid:
			// Items at positions 0 and 1 of the own grid can't be moved out.
			if (position <= 1)
				break;

			ImageView moveImage = createDragImage(view);
			if (moveImage == null) {
				return;
			}

			TextView imageText = (TextView) view
					.findViewById(R.id.image_text_v);
			imageText.getLocationInWindow(startLocation);

			me.jalnotec.item.ChannelItem item = ((me.jalnotec.adapter.DragGridAdapter) parent
					.getAdapter()).getItemAt(position);
			this.otherChannelAdapter.setHideLast(false);

			// The item is added to the target adapter now, and the runnable is posted 50 ms later,
			// so it runs after this click handler returns.
			this.otherChannelAdapter.addItem(item);
			new Handler().postDelayed(new ChannelAnimationRunnable(this,
					moveImage, startLocation, item, position), 50L);
			break;

		case R.id.other_grid:
			ImageView imageView = createDragImage(view);

			if (imageView == null) {
				return;
			}

			TextView textView = (TextView) view
					.findViewById(R.id.image_text_v);
			textView.getLocationInWindow(startLocation);

			me.jalnotec.item.ChannelItem otherItem = ((me.jalnotec.adapter.SelectableListAdapter) parent
					.getAdapter()).getItemAt(position);
			this.myChannelAdapter.setHideLast(false);

			this.myChannelAdapter.addItem(otherItem);
			new Handler().postDelayed(
					new ChannelAnimationRunnableAlt(this, imageView,
							startLocation, otherItem, position), 50L);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through onBackPressed so the channels are saved; super.onKeyDown then runs as
		// well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}
}
