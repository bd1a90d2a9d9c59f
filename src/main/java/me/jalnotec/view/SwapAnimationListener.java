/*
 * Shares state with DragGrid by writing its moving flag and its hold, drop and drag positions.
 */
package me.jalnotec.view;

import android.view.animation.Animation;

import me.jalnotec.adapter.DragGridAdapter;

/**
 * Cell animations of a DragGrid reorder. While they run the grid does not start another; when
 * the last one (the cell moving onto the drop position) ends, the adapter moves the dragged item
 * there.
 */
class SwapAnimationListener implements Animation.AnimationListener {

	final DragGrid grid;

	SwapAnimationListener(DragGrid grid) {
		this.grid = grid;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		grid.moving = true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Only the animation whose toString matches grid.lastAnimationId commits the move; the
		// other animations end without doing anything.
		if (animation.toString().equals(grid.lastAnimationId)) {
			((DragGridAdapter) grid.getAdapter()).exchange(grid.holdPosition, grid.dropPosition);
			// Hold and drag now point at the drop cell, ready for the next step.
			grid.holdPosition = grid.dropPosition;
			grid.dragPosition = grid.dropPosition;
			grid.moving = false;
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
