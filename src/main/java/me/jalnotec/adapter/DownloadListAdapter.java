/*
 * List adapter for AppBean rows, each with a cover icon, subject, description and download button.
 * getView recycles rows through a DownloadListHolder kept in the view tag, loads the cover with
 * the shared ImageLoader and rounded-corner options, and gives each button a DownloadClickListener
 * bound to that row's item.
 */
package me.jalnotec.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import me.jalnotec.R;
import me.jalnotec.item.AppBean;

public class DownloadListAdapter extends BaseAdapter
{
	/**
	 * Elements are cast to AppBean when read, so the list must hold only AppBean objects; getCount
	 * dereferences it, so it must not be null.
	 */
	private ArrayList items;
	/**
	 * Package-visible so that DownloadClickListener can start the download service from it.
	 */
	Activity activity;
	private LayoutInflater inflater = null;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Shows ic_empty while loading, for an empty URI and on failure, caches in memory and on disk,
	 * and rounds the corners with a radius of 20.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()//
			.showImageOnLoading(R.drawable.ic_empty)//
			.showImageForEmptyUri(R.drawable.ic_empty)//
			.showImageOnFail(R.drawable.ic_empty)//
			.cacheInMemory(true)//
			.cacheOnDisk(true)//
			.considerExifParams(true)//
			.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20))//
			.build();

	public DownloadListAdapter(final Activity context, final ArrayList items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		activity = context;
	}

	public AppBean getItemAt(final int position)
	{
		return (AppBean) items.get(position);
	}

	public void setItems(final ArrayList items)
	{
		this.items = items;
		// Replacing the list and then notifying makes the attached list view call getCount and
		// getView again against the new data.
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
		// Ids are positions, so a row's id changes when items are inserted before it.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		DownloadListHolder holder;
		View view;
		if (convertView == null)
		{

			view = inflater.inflate(R.layout.game_info_download_item, null);
			holder = new DownloadListHolder();
			holder.icon = (ImageView) view.findViewById(R.id.ItemIcon);
			holder.title = (TextView) view.findViewById(R.id.ItemTitle);
			holder.subtitle = (TextView) view.findViewById(R.id.ItemSubTitle);
			holder.button = (Button) view.findViewById(R.id.download_button);
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (DownloadListHolder) view.getTag();
		}
		final AppBean item = (AppBean) items.get(position);
		imageLoader.displayImage(item.getCoverpic(), holder.icon, displayOptions);
		imageLoader.displayImage(item.getCoverpic(), holder.icon, displayOptions, new DownloadImageListener(this));
		holder.title.setText(item.getSubject());
		holder.subtitle.setText(item.getDescription());
		// A fresh listener is set on each bind because a recycled button would otherwise download
		// the item it showed last.
		holder.button.setOnClickListener(new DownloadClickListener(this, item));
		return view;
	}

	@Override
	public void unregisterDataSetObserver(final DataSetObserver observer)
	{
		// The framework observable throws IllegalArgumentException for a null observer, so a null
		// one is ignored here instead.
		if (observer != null)
		{
			super.unregisterDataSetObserver(observer);
		}
	}
}
