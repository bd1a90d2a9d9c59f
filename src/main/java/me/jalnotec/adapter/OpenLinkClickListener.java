/*
 * Opens a DetailsAdapter row's second, right-hand story. It copies the item's right aid, mid, link
 * and comment link plus the adapter's title into a Bundle, then starts DetailsActivity or
 * DetailsReportActivity, chosen by detailsMode, through BaseActivity.openActivity.
 */
package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;

import me.jalnotec.DetailsActivity;
import me.jalnotec.DetailsReportActivity;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.NewsItem;

class OpenLinkClickListener implements View.OnClickListener {
	final DetailsAdapter adapter;
	/**
	 * Captured when the row binds, so the tap opens the right story shown at that moment.
	 */
	private final NewsItem item;

	OpenLinkClickListener(DetailsAdapter adapter, NewsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putString("aid", item.getRightAid());
		extras.putString("mid", item.getRightMid());
		extras.putString("link", item.getRightLink());
		extras.putString("link_comment", item.getRightLinkComment());
		// Uses the same "tittle" key as OpenDetailsClickListener.
		extras.putString("tittle", adapter.title);
		// The adapter's activity must be a BaseActivity for the casts below.
		if(adapter.detailsMode) {
			((BaseActivity) adapter.activity).openActivity(DetailsActivity.class, extras, 0);
		} else {
			((BaseActivity) adapter.activity).openActivity(DetailsReportActivity.class, extras, 0);
		}
	}
}
