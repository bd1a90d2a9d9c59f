package me.jalnotec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.jalnotec.R;
import me.jalnotec.item.ChannelItem;

/**
 * "My channels" adapter of the drag-sortable grid. Same editing calls as SelectableListAdapter,
 * plus drag reordering and a changed flag.
 */
public class DragGridAdapter extends BaseAdapter {
	public List items;
	private Context context;
	public int selectedPosition = -1;
	boolean hideLast = true;
	/** False while a cell is dragged: the cell at holdPosition stays blank until the drop. */
	boolean showDropItem = true;
	private int holdPosition = -1;
	private boolean changed = false;

	public DragGridAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public List getItems() {
		return items;
	}

	public ChannelItem getItemAt(int pos) {
		return (items == null || items.size() == 0) ? null : (ChannelItem) items.get(pos);
	}

	public void addItem(ChannelItem item) {
		items.add(item);
		changed = true;
		notifyDataSetChanged();
	}

	public void setHideLast(boolean hideLast) {
		this.hideLast = hideLast;
	}

	public void removeSelected() {
		items.remove(selectedPosition);
		selectedPosition = -1;
		changed = true;
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
		notifyDataSetChanged();
	}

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
		items.add(dropPosition, items.remove(dragPosition));
		changed = true;
		notifyDataSetChanged();
	}

	public boolean hasChanged() {
		return changed;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.channel_item, null);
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
