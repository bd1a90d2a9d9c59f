/*
 * Row views for GameListAdapter, cached in each row's tag.
 */
package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GameListHolder
{
	ImageView icon;
	TextView title;
	TextView playerCount;
}
