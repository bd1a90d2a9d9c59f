/*
 * A plain holder of public view references for one item, filled once and then read directly.
 */
package me.jalnotec.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemViewHolder {
	public View root;
	public ImageView cover;
	public TextView title;
	public TextView subtitle;
	public LinearLayout container;
	public ImageView icon;
}
