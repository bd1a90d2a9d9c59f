/*
 * Shows a list of ChannelItem names, blanking the label at the selected position and, when
 * hideLast is false, at the last position. Selection is a plain index: setSelectedPosition marks
 * it, and removeSelected deletes that entry and clears the mark, each then redrawing the list.
 */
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

public class SelectableListAdapter extends BaseAdapter {
	public List items;
	private Context context;
	private TextView labelView;
	/**
	 * -1 means nothing is selected; removeSelected needs a valid index here, since an index
	 * outside the list makes remove throw.
	 */
	public int selectedPosition = -1;
	boolean hideLast = true;

	public SelectableListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public List getItems() {
		return items;
	}

	public ChannelItem getItemAt(int pos) {
		
		// Returns null for a null or empty list before any index check; a non-empty list still
		// throws for an out-of-range pos.
		return (items == null || items.size() == 0)? null:(ChannelItem) items.get(pos);
	}

	public void addItem(ChannelItem item) {
		items.add(item);
		notifyDataSetChanged();
	}

	public void setHideLast(boolean hideLast) {
		this.hideLast = hideLast;
		
	}

	public void removeSelected() {
		items.remove(selectedPosition);
		selectedPosition=-1;
		notifyDataSetChanged();
		
	}
	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return items == null? 0:items.size() ;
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
		// A new row is inflated on every call; convertView is never reused.
		View v = LayoutInflater.from(context).inflate(
				R.layout.tlistview_hidden_image_item, null);
		labelView = (TextView) v.findViewById(R.id.txt_channel);
		ChannelItem item = getItemAt(position);
		labelView.setText(item.getName());
		if (!hideLast) {
			if(position ==  (items.size()-1)){
				labelView.setText("");}
		}
		if (selectedPosition == position) {
			labelView.setText("");
		}
		return v;
	}

}
