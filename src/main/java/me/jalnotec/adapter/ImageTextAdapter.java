/*
 * Binds a list of AppBean entries to rows that show a subject, a view count, a cover image and a
 * coloured tag. getView reuses row views through an ItemViewHolder stored as the view's tag.
 * updateItems swaps in a new list together with two flags, one showing or hiding the tag container
 * and one skipping image loads, and then asks the list to redraw.
 */
package me.jalnotec.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import me.jalnotec.R;
import me.jalnotec.item.AppBean;
import me.jalnotec.item.ItemViewHolder;
import me.jalnotec.util.ImageOptions;

public class ImageTextAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private ArrayList items;
	private DisplayImageOptions displayOptions;
	/**
	 * Read on every getView; false, the default, makes the container INVISIBLE, which keeps its
	 * space in the row.
	 */
	private boolean showFlag = false;
	/**
	 * When true no cover load starts, so a recycled row keeps whatever cover it last showed.
	 */
	private boolean skipImages = false;

	public ImageTextAdapter(Activity context, ArrayList items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		displayOptions = ImageOptions.avatarDisplayOptions();
	}

	/**
	 * Casts without a check, so a non-AppBean entry throws ClassCastException and an out-of-range
	 * position throws from the list.
	 */
	public AppBean getItemAt(int position) {
		return (AppBean) items.get(position);
	}

	public void updateItems(ArrayList list, boolean show, boolean skipImages) {
		showFlag = show;
		items = list;
		this.skipImages = skipImages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids don't follow an entry across updateItems.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the layout's root layout parameters are not applied.
			convertView = inflater.inflate(R.layout.layout_list_item, null);
			holder = new ItemViewHolder();
			holder.root = convertView.findViewById(R.id.navigationItemRoot);
			holder.cover = (ImageView) convertView.findViewById(R.id.imageIcon);
			holder.title = (TextView) convertView
					.findViewById(R.id.textView2xx1);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.appItemIconContainer);
			holder.icon = (ImageView) convertView.findViewById(R.id.appItemIcon);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.appItemDiscription);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		AppBean pagesItem = (AppBean) items.get(position);
		holder.title.setText(pagesItem.getSubject());
		holder.subtitle.setText(pagesItem.getViews());
		if (showFlag)
			holder.container.setVisibility(android.view.View.VISIBLE);
		else
			holder.container.setVisibility(android.view.View.INVISIBLE);
		if (!skipImages) {
			imageLoader
					.displayImage(pagesItem.getCoverpic(), holder.cover, displayOptions);
		}
		
		// getType() must be a numeric string; null or empty throws here, since nothing checks for empty
		// first. Values outside 0 to 3 leave the background unchanged.
		int tagValue = Integer.valueOf(pagesItem.getType());
		switch (tagValue) {
		case 0:
			holder.icon.setBackgroundResource(android.R.color.transparent);
			break;
		case 1:
			holder.icon.setBackgroundResource(R.drawable.news_tag_red);
			break;
		case 2:
			holder.icon.setBackgroundResource(R.drawable.news_tag_green);
			break;
		case 3:
			holder.icon.setBackgroundResource(R.drawable.news_tag_blue);
			break;
		}

		return convertView;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored here instead of being handed to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
