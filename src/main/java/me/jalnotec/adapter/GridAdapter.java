/*
 * Shows ImageInfo pictures in a grid for picking, with a check mark and overlay on selected ones.
 * Cells are recycled through GridViewHolder, and thumbnails load through this adapter's
 * BitmapCache. GridImageCallback checks each loaded bitmap against the cell's path tag. Selection
 * state lives in three places that GridItemClickListener keeps in step: each item's isSelected,
 * selectedCount, and the selected map. That listener also reports the count to selectionListener
 * and sends message 0 to handler when the limit is hit.
 */
package me.jalnotec.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jalnotec.BitmapCache;
import me.jalnotec.ImageDisplayCallback;
import me.jalnotec.R;
import me.jalnotec.item.ImageInfo;

/**
 * 图片选择适配器
 */
public class GridAdapter extends BaseAdapter {
	final String tag = getClass().getSimpleName();
	Activity activity;
	List items;
	/**
	 * Maps each selected image path to itself, so it works as a set of paths.
	 */
	public Map<String, String> selected = new HashMap<String, String>();
	/**
	 * Counts the items selected in this adapter. GridItemClickListener adds this to
	 * ImageUtil.pathList's size to enforce a total of 5.
	 */
	int selectedCount = 0;
	/**
	 * Receives a message with what 0 when an unselected image is tapped at the limit.
	 */
	Handler handler;

	BitmapCache imageCache;
	ImageDisplayCallback imageCallback = new GridImageCallback(this);

	/**
	 * May stay null; it is checked before each notification.
	 */
	SelectionListener selectionListener = null;

	public GridAdapter(Activity activity, List items, Handler handler) {
		this.activity = activity;
		this.items = items;
		this.imageCache = new BitmapCache();
		this.handler = handler;
	}

	public void setSelectionListener(SelectionListener listener) {
		selectionListener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder = null;
		if (convertView == null) {
			holder = new GridViewHolder(this);

			convertView = View.inflate(activity, R.layout.image_grid_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.check = (ImageView) convertView.findViewById(R.id.check);
			holder.overlay = (TextView) convertView
					.findViewById(R.id.image_overlay);

			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		ImageInfo item = (ImageInfo) items.get(position);
		String path = item.imagePath;
		// The path tag is set before the load, so GridImageCallback can discard bitmaps meant for
		// this cell's previous image.
		holder.image.setTag(path);
		imageCache.showImage(holder.image, item.thumbnailPath, path, imageCallback);

		// The check mark and overlay are redrawn from item.isSelected on every bind, so recycled
		// cells never keep another image's state.
		if (item.isSelected) {
			holder.check.setImageResource(R.drawable.image_picker_checked);
			holder.overlay.setBackgroundResource(R.drawable.image_overlay_selected);
		} else {
			// Resource id -1 resolves to no drawable, which clears the check mark.
			holder.check.setImageResource(-1);
			holder.overlay.setBackgroundColor(Color.TRANSPARENT);
		}
		// Each bind makes a new listener that captures this position, item and holder.
		holder.image.setOnClickListener(new GridItemClickListener(this, position, item, holder));

		return convertView;
	}
}
