package me.jalnotec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the image row, looked up once at inflate and kept as the row's tag.
 */
class NewsViewHolder {

	View contentLayout;
	ImageView coverImage;
	ImageView coverBadge;
	TextView authorText;
	TextView summaryText;
	TextView titleText;
	TextView timeText;
	ImageView leftTagImage;
	ImageView rightTagImage;

}
