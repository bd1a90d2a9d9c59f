/*
 * Holds the four child views of one bucket row, so BucketAdapter can rebind recycled rows without
 * lookups.
 */
package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图片相册目录 holder
 */
class BucketViewHolder {
	final BucketAdapter adapter;
	ImageView image;
	ImageView badge;
	TextView title;
	TextView count;

	BucketViewHolder(BucketAdapter adapter) {
		this.adapter = adapter;
	}
}
