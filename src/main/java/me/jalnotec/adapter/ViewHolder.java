/*
 * Keeps one compact feed row's image and text widgets together with the FeedAdapter fixed at
 * construction.
 */
package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView avatar;
	TextView count;
	final FeedAdapter adapter;
	TextView name;
	TextView content;
	TextView time;
	ImageView thumbnail;

	ViewHolder(FeedAdapter adapter) {
		this.adapter = adapter;
	}
}
