/*
 * Views of one popup_photo_item row, cached in the tag for ImageListAdapter.
 */
package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageListHolder
{
	ImageView icon;
	TextView title;
	TextView subtitle;
	ImageView badge;
}
