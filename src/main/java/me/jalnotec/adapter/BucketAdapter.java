/*
 * Lists photo album folders (BucketInfo), each row showing the first image's thumbnail, the folder
 * name and its image count. Rows are recycled through a BucketViewHolder stored in the row view's
 * tag. Thumbnails load through a BitmapCache owned by this adapter, which reports to
 * BucketImageCallback. Before each load, the ImageView is tagged with the full image path, so the
 * callback can compare the path it receives against the tag and drop a bitmap whose row now shows
 * another folder.
 */
package me.jalnotec.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.jalnotec.BitmapCache;
import me.jalnotec.ImageDisplayCallback;
import me.jalnotec.R;
import me.jalnotec.item.BucketInfo;

/**
 * 图片相册目录适配器
 */
public class BucketAdapter extends BaseAdapter {
	/**
	 * Log tag built from the simple class name; BucketImageCallback also logs under it.
	 */
	final String tag = getClass().getSimpleName();
	Activity activity;
	/**
	 * Expected to hold BucketInfo elements; a null list gives zero rows.
	 */
	List items;

	/**
	 * Each adapter has its own cache, made in the constructor.
	 */
	BitmapCache imageCache;
	/**
	 * One callback instance serves every row.
	 */
	ImageDisplayCallback imageCallback = new BucketImageCallback(this);

	public BucketAdapter(Activity activity, List items) {
		this.activity = activity;
		this.items = items;

		imageCache = new BitmapCache();
	}

	@Override
	public int getCount() {
		// A null list counts as empty rather than throwing.
		return items == null ? 0 : items.size();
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
		BucketViewHolder holder = null;
		// A view is inflated only when no recycled view is offered; the holder is saved with
		// setTag so reused rows skip the findViewById calls.
		if (convertView == null) {
			holder = new BucketViewHolder(this);

			convertView = View.inflate(activity, R.layout.image_picker_bucket_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.badge = (ImageView) convertView.findViewById(R.id.check);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.count = (TextView) convertView.findViewById(R.id.count);

			convertView.setTag(holder);
		} else {
			holder = (BucketViewHolder) convertView.getTag();
		}

		// Elements must be BucketInfo, or this cast throws ClassCastException.
		BucketInfo item = (BucketInfo) items.get(position);
		// The count is concatenated into a String so setText gets text, not a resource id; for
		// example, 12 becomes "12".
		holder.count.setText(item.count + "");
		holder.title.setText(item.bucketName);
		// The check badge is always hidden in this list.
		holder.badge.setVisibility(View.GONE);

		if (item.imageList != null && item.imageList.size() > 0) {
			String thumbnailPath = item.imageList.get(0).thumbnailPath;
			String path = item.imageList.get(0).imagePath;

			// The tag is set before the load starts, so a callback that arrives later can tell
			// whether the row still wants this path.
			holder.image.setTag(path);
			imageCache.showImage(holder.image, thumbnailPath, path, imageCallback);
		} else {
			// Clears any bitmap left from the recycled row's previous folder.
			holder.image.setImageBitmap(null);
			Log.e(tag, "no images in bucket " + item.bucketName);
		}

		return convertView;
	}
}
