/*
 * List adapter that shows each ActivityItem2 of a caller-supplied list as a row with a rounded
 * avatar and three text fields. getView inflates a row or reuses a recycled one, and keeps its
 * widgets in a ListItemHolder stored as the view's tag. It fills the texts from the item and asks
 * the shared ImageLoader for the avatar. Taps on the avatar and on the subtitle go to listeners
 * that receive this adapter and the row's item.
 */
package me.jalnotec.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import me.jalnotec.R;
import me.jalnotec.item.ActivityItem2;

public class ItemListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * Shows the same empty drawable while loading, for an empty uri and on failure. Caches in
	 * memory and on disk, applies EXIF orientation and rounds corners with radius 20.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.ic_empty)
	.showImageForEmptyUri(R.drawable.ic_empty)
	.showImageOnFail(R.drawable.ic_empty)
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.considerExifParams(true)
	.displayer(new RoundedBitmapDisplayer(20)).build();

	
	/**
	 * Raw list kept by reference. Every entry must be an ActivityItem2, or the casts in getItemAt
	 * and getView throw ClassCastException.
	 */
	private ArrayList items;
	
	/**
	 * Package-visible so the click listeners can reach it. LoginOrProfileClickListener casts it to
	 * BaseActivity.
	 */
	Activity activity;
	
	public ItemListAdapter(Activity activity,	ArrayList items) {
		this.items = items;
		inflater = LayoutInflater.from(activity);
		this.activity = activity;

	}
	public ActivityItem2 getItemAt(int index) {
		return (ActivityItem2) this.items.get(index);
	}
	@Override
	public int getCount() {
		return  items.size();
	}
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id refers to a different item once the list
		// changes.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ListItemHolder holder = null;

		// Only a freshly inflated row needs its widgets looked up. A recycled row already carries
		// its holder as its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_admirable_vote, null);
			holder = new ListItemHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.admirable_vote_item_icon);
			holder.title = (TextView) convertView.findViewById(R.id.admirable_vote_item_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.admirable_vote_item_subtitle);
			holder.status = (TextView) convertView.findViewById(R.id.admirable_vote_item_status);
			convertView.setTag(holder);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}
		ActivityItem2 rowItem = (ActivityItem2) items.get(position);
		holder.title.setText(rowItem.getTitle());
		holder.subtitle.setText(rowItem.getNickName());
		holder.status.setText(rowItem.getDatetime());
		
		// Runs on every bind, recycled rows included, so a reused icon is pointed at this row's
		// avatar uri.
		ImageLoader.getInstance().displayImage(rowItem.getAvatar(),holder.icon,displayOptions);

		// Fresh listeners are attached on each bind, replacing the ones bound to the row's
		// previous item.
		holder.icon.setOnClickListener(new LoginOrProfileClickListener(this, rowItem));
		holder.subtitle.setOnClickListener(new OpenGameDetailsListener(this, rowItem));
		
		return convertView;

	}

	// Ignores null observers instead of letting the superclass fail on them
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
