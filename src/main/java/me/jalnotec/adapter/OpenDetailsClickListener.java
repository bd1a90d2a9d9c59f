/*
 * Opens a DetailsAdapter row's main story. It copies the item's aid, mid, link and comment link
 * plus the adapter's title into a Bundle, then starts DetailsActivity or DetailsReportActivity,
 * chosen by detailsMode, through BaseActivity.openActivity.
 */
package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.DetailsActivity;
import me.jalnotec.DetailsReportActivity;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.NewsItem;

class OpenDetailsClickListener implements View.OnClickListener {
	final DetailsAdapter adapter;
	/**
	 * Captured when the row binds, so the tap opens the item shown at that moment.
	 */
	private final NewsItem item;

	OpenDetailsClickListener(DetailsAdapter adapter, NewsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putString("aid", item.getAid());
		extras.putString("mid", item.getMid());
		extras.putString("link", item.getLink());
		extras.putString("link_comment", item.getLinkComment());
		// The key is spelled "tittle"; receivers must read it under that exact name.
		extras.putString("tittle", adapter.title);
		// The adapter's activity must be a BaseActivity for the casts below.
		if(adapter.detailsMode) {
			((BaseActivity) adapter.activity).openActivity(DetailsActivity.class, extras, 0);
		} else {
			((BaseActivity) adapter.activity).openActivity(DetailsReportActivity.class, extras, 0);
		}
	}
}
