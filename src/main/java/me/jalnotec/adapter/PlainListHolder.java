/*
 * Views of one row for PlainListAdapter, cached in that row's tag.
 */
package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PlainListHolder
{
	ImageView icon;
	TextView title;
	TextView subtitle;
	ImageView badge;

}
