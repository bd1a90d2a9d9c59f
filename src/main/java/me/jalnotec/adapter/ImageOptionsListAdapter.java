/*
 * List adapter for GameInfo rows in the popup_photo_item layout that also loads each item's
 * trimmed avatar URL into the icon. getView reuses rows through an ImageOptionsListHolder stored
 * in the view tag and sets the name, description and a fixed badge on each bind.
 */
package me.jalnotec.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import me.jalnotec.R;
import me.jalnotec.item.GameInfo;

public class ImageOptionsListAdapter extends BaseAdapter
{
	/**
	 * Read with a GameInfo cast, so every element must be a GameInfo; getCount dereferences it, so
	 * it must not be null.
	 */
	private List items;
	private LayoutInflater inflater = null;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Decodes stretched to the view size in RGB_565 at two bytes per pixel instead of four, so a
	 * 200 by 200 icon takes 80,000 bytes rather than 160,000. It resets the view before each load
	 * so a recycled row does not keep its old picture, caches in memory and on disk, and shows
	 * ic_empty for loading, empty and failed images.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty)//
			.showImageForEmptyUri(R.drawable.ic_empty)//
			.showImageOnFail(R.drawable.ic_empty)//
			.cacheInMemory(true).cacheOnDisc(true)//
			.considerExifParams(true)//
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)//
			.bitmapConfig(Bitmap.Config.RGB_565)//
			.considerExifParams(true).resetViewBeforeLoading(true)//
			.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20))//
			.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))//
			.build();

	public ImageOptionsListAdapter(final Activity context, final List items) {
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
		// Ids are positions, so they shift when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		ImageOptionsListHolder holder;
		View view;
		// A new row is inflated and its views looked up only when none can be recycled; recycled
		// rows get their holder back from the tag.
		if (convertView == null)
		{

			view = inflater.inflate(R.layout.popup_photo_item, null);
			holder = new ImageOptionsListHolder();
			holder.icon = (ImageView) view.findViewById(R.id.popup_photo_item_icon);
			holder.title = (TextView) view.findViewById(R.id.popup_photo_item_title);
			holder.subtitle = (TextView) view.findViewById(R.id.popup_photo_item_subtitle);
			holder.badge = (ImageView) view.findViewById(R.id.popup_photo_item_badge);
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (ImageOptionsListHolder) view.getTag();
		}
		final GameInfo item = (GameInfo) items.get(position);
		// The image URL is trimmed before loading, so getAvatar must not return null.
		ImageLoader.getInstance().displayImage(item.getAvatar().trim(), holder.icon, displayOptions);
		holder.title.setText(item.getName());
		holder.subtitle.setText(item.getDescription());
		// The badge is set on each bind, so recycled rows show item_badge no matter what they held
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
