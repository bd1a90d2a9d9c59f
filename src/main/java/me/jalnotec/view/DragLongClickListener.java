/*
 * Each instance keeps the down event of one press. When the grid reports a long click, it copies
 * the cell's size, the grid's row layout and the finger's offsets into the grid's fields, takes a
 * picture of the cell and starts the floating drag view.
 */
package me.jalnotec.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * A long press on a DragGrid cell lifts it: a picture of the cell follows the finger in a
 * window of its own while the cell itself is hidden. The first two cells stay fixed.
 */
class DragLongClickListener implements AdapterView.OnItemLongClickListener {

	final DragGrid grid;
	// Coordinates of the down event that started the press.
	private final int x;
	private final int y;
	private final int rawX;
	private final int rawY;

	DragLongClickListener(DragGrid grid, MotionEvent event) {
		this.grid = grid;
		x = (int) event.getX();
		y = (int) event.getY();
		rawX = (int) event.getRawX();
		rawY = (int) event.getRawY();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning false leaves the long press unconsumed for the two fixed cells.
		if (position <= 1) {
			return false;
		}
		grid.dragPosition = position;
		grid.holdPosition = position;
		// The grid's children are only the visible cells, so the adapter position is shifted by
		// the first visible one.
		ViewGroup item = (ViewGroup) grid.getChildAt(position - grid.getFirstVisiblePosition());
		grid.itemHeight = item.getHeight();
		grid.itemWidth = item.getWidth();
		grid.itemCount = grid.getCount();
		grid.remainder = grid.itemCount % grid.columnCount;
		// Rows rounded up: 10 cells in 4 columns leave a remainder of 2, so 10 / 4 + 1 = 3 rows.
		grid.rowCount = grid.itemCount / grid.columnCount + (grid.remainder != 0 ? 1 : 0);
		// Where the grid sits on screen, and where the finger sits in the cell.
		grid.winViewX = rawX - x;
		grid.winViewY = rawY - y;
		grid.dragOffsetX = x - item.getLeft();
		grid.dragOffsetY = y - item.getTop();
		grid.dragItemView = item;

		// The picture is taken while the cell is still visible; hiding the cell first would
		// capture a blank one.
		Bitmap picture = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
		item.draw(new Canvas(picture));
		grid.vibrator.vibrate(50);
		grid.startDragView(picture, rawX, rawY);
		// The adapter leaves the lifted cell blank until the drop.
		grid.hideDraggedItem();
		item.setVisibility(View.INVISIBLE);
		grid.moving = false;
		// Keeps parent views from taking the following moves away from the grid.
		grid.requestDisallowInterceptTouchEvent(true);
		return true;
	}
}
