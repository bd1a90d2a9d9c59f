/*
 * Holds the image, check mark and overlay views of one grid cell for reuse.
 */
package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图片选择 holder
 */
class GridViewHolder {
	final GridAdapter adapter;

	ImageView image;
	ImageView check;
	TextView overlay;

	GridViewHolder(GridAdapter adapter) {
		this.adapter = adapter;
	}
}
