/*
 * Caches the nine views of NewsAdapter's image row, left and right halves side by side, so a
 * recycled row binds without findViewById.
 */
package me.jalnotec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {

	View contentLayout;
	ImageView coverImage;
	ImageView rightCoverImage;
	TextView subjectText;
	TextView rightSubjectText;
	TextView viewsText;
	TextView rightViewsText;
	ImageView leftTagImage;
	ImageView rightTagImage;

}
