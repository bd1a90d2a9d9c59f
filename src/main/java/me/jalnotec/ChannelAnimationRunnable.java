/*
 * Starts moving a channel item from my channels to the other channels. It uses the window position
 * of the other grid's last visible cell as the end point, calls animateMove from the given start
 * location, then marks the index as selected in my adapter.
 */
package me.jalnotec;

import android.widget.ImageView;

import me.jalnotec.item.ChannelItem;

/**
 * 将频道项从我的频道移到其他频道
 */
class ChannelAnimationRunnable implements Runnable {

	final ChannelActivity activity;
	private final int index;
	private final ChannelItem item;

	private final int[] location;
	private final ImageView image;

	ChannelAnimationRunnable(final ChannelActivity activity,
			final ImageView image, final int[] location,
			final ChannelItem item, final int index) {
		this.activity = activity;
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
			// 获取终点的坐标
			this.activity.otherChannelGrid.getChildAt(
					this.activity.otherChannelGrid.getLastVisiblePosition())
					.getLocationInWindow(endLocation);
			this.activity.animateMove(this.image, this.location,
					endLocation, this.item, this.activity.myChannelGrid);
			this.activity.myChannelAdapter.setSelectedPosition(this.index);
		} catch (final Exception e) {
		}
	}

}
