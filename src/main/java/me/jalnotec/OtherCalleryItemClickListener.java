/*
 * Collects the URL of every photo that the tapped grid's adapter holds, in adapter order, and
 * opens ActivityPicViewer at the tapped index.
 */
package me.jalnotec;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import me.jalnotec.item.PhotoInfo;
import me.jalnotec.view.UIHelper;

/**
 * A tap on a photo of another user's album shows the album's large photos in the viewer, which
 * also saves them.
 */
class OtherCalleryItemClickListener implements AdapterView.OnItemClickListener {

	final OtherCalleryActivity activity;

	OtherCalleryItemClickListener(OtherCalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<String> urls = new ArrayList<String>();
		// Items are read through parent, so the list keeps the adapter's own order and position
		// indexes it directly; every item must be a PhotoInfo or the cast fails.
		for (int i = 0; i < parent.getCount(); i++) {
			urls.add(((PhotoInfo) parent.getItemAtPosition(i)).getUrl());
		}
		UIHelper.showPictures(activity, ActivityPicViewer.class, urls, position);
	}
}
