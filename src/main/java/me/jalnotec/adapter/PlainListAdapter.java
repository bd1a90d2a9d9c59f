/*
 * List adapter for GameInfo rows in the app_info_download_list_item layout that shows the name,
 * the description and a fixed badge. getView recycles rows through a PlainListHolder kept in the
 * view tag, so child views are looked up once per inflated row.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import me.jalnotec.R;
import me.jalnotec.item.GameInfo;

public class PlainListAdapter extends BaseAdapter
{
	/**
	 * Read with a GameInfo cast, so every element must be a GameInfo; getCount dereferences it, so
	 * it must not be null.
	 */
	private List items;
	private LayoutInflater inflater = null;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()//
			.showImageOnLoading(R.drawable.ic_empty)//
			.showImageForEmptyUri(R.drawable.ic_empty)//
			.showImageOnFail(R.drawable.ic_empty)//
			.cacheInMemory(true)//
			.cacheOnDisk(true)//
			.considerExifParams(true)//
			.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20))//
			.build();

	public PlainListAdapter(final Activity context, final List items)
	{
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public GameInfo getItemAt(final int position)
	{
		return (GameInfo) items.get(position);
	}

	public void setItems(final List items)
	{
		this.items = items;
		// Notifying after the swap makes the list view rebuild its visible rows from the new list.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(final int position)
	{
		return getItemAt(position);
	}

	@Override
	public long getItemId(final int position)
	{
		// Ids are positions, so a row's id changes when items are added before it.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		PlainListHolder holder;
		View view;
		// A row is inflated only when none can be recycled; a recycled row keeps its holder in the
		// tag.
		if (convertView == null)
		{

			view = inflater.inflate(R.layout.app_info_download_list_item, null);
			holder = new PlainListHolder();
			holder.icon = (ImageView) view.findViewById(R.id.popup_photo_item_icon);
			holder.title = (TextView) view.findViewById(R.id.popup_photo_item_title);
			holder.subtitle = (TextView) view.findViewById(R.id.popup_photo_item_subtitle);
			holder.badge = (ImageView) view.findViewById(R.id.popup_photo_item_badge);
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (PlainListHolder) view.getTag();
		}
		final GameInfo item = (GameInfo) items.get(position);
		holder.title.setText(item.getName());
		holder.subtitle.setText(item.getDescription());
		// The badge is set on each bind, so recycled rows show item_badge whatever they held
		// before.
		holder.badge.setImageResource(R.drawable.item_badge);
		return view;
	}

	@Override
	public void unregisterDataSetObserver(final DataSetObserver observer)
	{
		// A null observer would make the framework observable throw, so it is skipped.
		if (observer != null)
		{
			super.unregisterDataSetObserver(observer);
		}
	}
}
