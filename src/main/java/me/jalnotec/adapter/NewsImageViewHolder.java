/*
 * Caches the three views of NewsAdapter's text row so a recycled row skips findViewById.
 */
package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class NewsImageViewHolder {

	LinearLayout container;
	ImageView thumbnail;
	TextView label;

}
