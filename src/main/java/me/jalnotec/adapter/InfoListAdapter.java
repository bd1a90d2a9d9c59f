/*
 * Lists InfoItem notifications, each row showing a title, content text and an unread icon. Rows
 * are recycled through an InfoViewHolder kept in the view's tag. Binding runs inside a try block,
 * so a bad element leaves the row as it was inflated or recycled instead of throwing. The icon is
 * shown only when the status is exactly "0", and unregistering a null observer is ignored.
 */
package me.jalnotec.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.jalnotec.R;
import me.jalnotec.item.InfoItem;

/**
 * 通知适配器
 */
public class InfoListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Activity activity;
	/**
	 * Expected to hold InfoItem elements; must be non-null, since getCount reads its size.
	 */
	private List items;

	public InfoListAdapter(Activity activity, List items) {
		this.activity = activity;
		this.items = items;
		
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int location) {
		// Returns the raw list element, unlike the grid and bucket adapters.
		return items.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoViewHolder holder;
		// A row is inflated only when no recycled view is offered; the holder is saved in the tag
		// for reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.node_notification, null);

			holder = new InfoViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.info_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.info_subtitle);
			holder.icon = (ImageView) convertView.findViewById(R.id.unread_icon);

			convertView.setTag(holder);
		} else {
			holder = (InfoViewHolder) convertView.getTag();
		}
		// Any exception is printed and the row is still returned, so it may keep a recycled row's
		// old text.
		try {
			InfoItem infoItem = (InfoItem) items.get(position);
			String title = infoItem.getTitle();
			String subtitle = infoItem.getContent();

			holder.title.setText(title);
			holder.subtitle.setText(subtitle);
			// The equals call is made on the constant, so a null status is safe and simply counts
			// as read; INVISIBLE keeps the icon's space.
			if ("0".equals(infoItem.getStatus()))
				holder.icon.setVisibility(View.VISIBLE);
			else
				holder.icon.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Skips null observers, which the superclass's observable would reject with an exception.
		if (observer != null)
			super.unregisterDataSetObserver(observer);
	}
}
