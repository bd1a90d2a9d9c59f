/*
 * Starts moving a channel item from the other channels into my channels. It uses the window
 * position of my grid's last visible cell as the end point, calls animateMove from the given start
 * location, then marks the index as selected in the other adapter.
 */
package me.jalnotec;

import android.widget.ImageView;

import me.jalnotec.item.ChannelItem;

/**
 * 将频道项从其他频道移到我的频道
 */
class ChannelAnimationRunnableAlt implements Runnable {

	final ChannelActivity activity;
	private final int index;
	private final ChannelItem item;

	private final int[] location;
	private final ImageView image;

	ChannelAnimationRunnableAlt(final ChannelActivity channelActivity,
			final ImageView image, final int[] location,
			final ChannelItem item, final int index) {
		this.activity = channelActivity;
		this.image = image;
		this.location = location;
		this.item = item;
		this.index = index;
	}

	@Override
	public void run() {
		// If the lookup or animateMove throws, the exception is swallowed and no index is
		// selected.
		try {
			final int[] endLocation = new int[2];
			this.activity.myChannelGrid.getChildAt(
					this.activity.myChannelGrid.getLastVisiblePosition())
					.getLocationInWindow(endLocation);
			this.activity.animateMove(this.image, this.location,
					endLocation, this.item, this.activity.otherChannelGrid);
			this.activity.otherChannelAdapter.setSelectedPosition(this.index);
		} catch (final Exception e) {
		}
	}

}
