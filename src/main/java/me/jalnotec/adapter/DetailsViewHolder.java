/*
 * Holds the main-story and second-story child views of one DetailsAdapter row, so recycled rows
 * skip view lookups.
 */
package me.jalnotec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class DetailsViewHolder {
	View container;
	ImageView cover;
	ImageView avatar;
	TextView tagOne;
	TextView tagTwo;
	TextView titleText;
	TextView subtitleText;
	ImageView iconOne;
	ImageView iconTwo;
}
