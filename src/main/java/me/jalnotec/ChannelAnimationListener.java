/*
 * Ends a channel move animation on the channel page. animating is true while the animation runs;
 * at the end the floating view is removed from its parent group and both channel adapters are
 * updated.
 */
package me.jalnotec;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import me.jalnotec.view.DragGrid;

class ChannelAnimationListener implements Animation.AnimationListener {

	final ChannelActivity activity;
	private final View view;
	private final ViewGroup viewGroup;
	private final GridView gridView;

	ChannelAnimationListener(final ChannelActivity activity,
			final ViewGroup viewGroup, final View view, final GridView gridView) {
		this.activity = activity;
		this.viewGroup = viewGroup;
		this.view = view;
		this.gridView = gridView;
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
		this.viewGroup.removeView(this.view);
		// For a DragGrid source, the other adapter gets setHideLast(true) and a refresh, and my
		// adapter drops its selected item; for any other grid the two adapters swap roles.
		if (this.gridView instanceof DragGrid) {
			this.activity.otherChannelAdapter.setHideLast(true);
			this.activity.otherChannelAdapter.notifyDataSetChanged();
			this.activity.myChannelAdapter.removeSelected();
		} else {
			this.activity.myChannelAdapter.setHideLast(true);
			this.activity.myChannelAdapter.notifyDataSetChanged();
			this.activity.otherChannelAdapter.removeSelected();
		}
		this.activity.animating = false;
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {

	}

	@Override
	public void onAnimationStart(final Animation animation) {
		this.activity.animating = true;
	}

}
