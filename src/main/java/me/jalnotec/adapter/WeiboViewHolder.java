/*
 * Holds the nine views of a WeiboAdapter row, found once when the row is inflated, plus a final
 * reference to the adapter that built it.
 */
package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class WeiboViewHolder {
	final WeiboAdapter owner;
	LinearLayout container;
	ImageView avatarImage;
	TextView nickText;
	TextView dateText;
	TextView actionText;
	TextView contentText;
	ImageView pictureImage;
	TextView replyText;
	TextView countText;
	
	WeiboViewHolder(WeiboAdapter weiboAdapter) {
		owner = weiboAdapter;
	}
	
}
