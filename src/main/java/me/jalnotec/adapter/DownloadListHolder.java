/*
 * Views of one download row, cached in its tag by DownloadListAdapter.
 */
package me.jalnotec.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class DownloadListHolder
{
	ImageView icon;
	TextView title;
	TextView subtitle;
	Button button;

}
