/*
 * Plain holder for a row's icon, title, subtitle and status views.
 */
package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder
{
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView status;

}
