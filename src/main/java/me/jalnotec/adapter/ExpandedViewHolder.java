/*
 * Groups the image and text widgets of one expanded feed row, plus the FeedAdapter fixed at
 * construction.
 */
package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ExpandedViewHolder {
	ImageView avatar;
	TextView comments;
	final FeedAdapter adapter;
	TextView likes;
	TextView content;
	TextView name;
	ImageView photo;
	TextView time;
	TextView title;
	ImageView thumbnail;

	ExpandedViewHolder(FeedAdapter adapter) {
		this.adapter = adapter;
	}
}
