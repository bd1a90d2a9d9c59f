/*
 * Grid adapter for the user's own channels, which can be reordered by dragging. Every add, remove
 * or exchange sets a flag that hasChanged reports. While a drag runs (showDropItem false), the
 * cell at the last drop position shows a blank label.
 */
package me.jalnotec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import me.jalnotec.R;
import me.jalnotec.item.ChannelItem;

/**
 * "My channels" adapter of the drag-sortable grid: SelectableListAdapter plus drag reordering and
 * a changed flag.
 */
public class DragGridAdapter extends SelectableListAdapter {
	/** False while a cell is dragged: the cell at holdPosition stays blank until the drop. */
	boolean showDropItem = true;
	/**
	 * Index the dragged item was last moved to; -1 when no drag is in progress.
	 */
	private int holdPosition = -1;
	/**
	 * Set by every edit and never reset in this class, so hasChanged reports any edit since the
	 * adapter was built.
	 */
	private boolean changed = false;

	public DragGridAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public void addItem(ChannelItem item) {
		changed = true;
		super.addItem(item);
	}

	@Override
	public void removeSelected() {
		changed = true;
		super.removeSelected();
	}

	/**
	 * Passing true ends the drag and clears holdPosition, so no cell stays blank.
	 */
	public void setEditMode(boolean showDropItem) {
		this.showDropItem = showDropItem;
		if (showDropItem) {
			holdPosition = -1;
		}
	}

	/**
	 * Moves the dragged item from dragPosition to dropPosition.
	 */
	public void exchange(int dragPosition, int dropPosition) {
		holdPosition = dropPosition;
		// The item is removed first, which shifts later items down, and then inserted at
		// dropPosition; moving index 1 to 3 in [A,B,C,D] gives [A,C,D,B].
		items.add(dropPosition, items.remove(dragPosition));
		changed = true;
		notifyDataSetChanged();
	}

	public boolean hasChanged() {
		return changed;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_item, null);
		TextView labelView = (TextView) v.findViewById(R.id.image_text_v);
		labelView.setText(getItemAt(position).getName());
		// The dragged cell, a last cell still being animated in and the cell being moved out
		// show no label.
		if ((!showDropItem && position == holdPosition)
				|| (!hideLast && position == items.size() - 1)
				|| selectedPosition == position) {
			labelView.setText("");
		}
		return v;
	}
}
