/*
 * List adapter for GameModel rows showing an icon, a title and the player count followed by the
 * suffix 人在玩. getView reuses rows through a GameListHolder stored in the view tag and loads each
 * icon URL with the shared ImageLoader and rounded-corner options that use ic_empty for loading,
 * empty and failed images.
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

public class GameListAdapter extends BaseAdapter
{
	/**
	 * Read with a GameModel cast, so every element must be a GameModel; getCount dereferences it,
	 * so it must not be null.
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

	public GameListAdapter(final Activity context, final List items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public GameModel getItemAt(final int position)
	{
		return (GameModel) items.get(position);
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
		// Ids are positions, so they shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		GameListHolder holder;
		View view;
		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// child views are looked up once; recycled rows get their holder back from the tag.
		if (convertView == null)
		{

			view = inflater.inflate(R.layout.category_game_item, null);
			holder = new GameListHolder();
			holder.icon = (ImageView) view.findViewById(R.id.popup_photo_item_icon);
			holder.title = (TextView) view.findViewById(R.id.game_item_title);
			holder.playerCount = (TextView) view.findViewById(R.id.game_item_palyercount);
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (GameListHolder) view.getTag();
		}
		final GameModel item = (GameModel) items.get(position);
		ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.icon, displayOptions);
		holder.title.setText(item.getTitle());
		// The count is a String, so a null count is shown as null followed by the suffix; for "12"
		// the text reads 12人在玩.
		holder.playerCount.setText(item.getPlayerCount() + "人在玩");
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
