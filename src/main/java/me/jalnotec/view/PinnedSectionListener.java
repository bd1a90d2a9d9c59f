/*
 * The three header states that getPinnedHeaderState returns, plus configurePinnedHeader, which
 * fills the header view for a row.
 */
package me.jalnotec.view;

import android.view.View;

/**
 * Adapter side of a PinnedHeaderListView: tells how the pinned header shows for a position and
 * fills it.
 */
public interface PinnedSectionListener {

	int PINNED_HEADER_GONE = 0;
	int PINNED_HEADER_VISIBLE = 1;
	// The next section's title is pushing the header up.
	int PINNED_HEADER_PUSHED_UP = 2;

	int getPinnedHeaderState(int position);

	/**
	 * alpha runs from 0 to 255 and is full unless the header is being pushed up.
	 */
	void configurePinnedHeader(View header, int position, int alpha);
}
