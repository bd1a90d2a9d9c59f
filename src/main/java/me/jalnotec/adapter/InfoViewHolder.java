/*
 * Holds the title, subtitle and unread icon views of one notification row.
 */
package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Notification Information holder
 */
class InfoViewHolder {
	public TextView title;

	public TextView subtitle;

	public ImageView icon;
}
