/*
 * Adapter for a sectioned list of CityItem names with a pinned section header. A LetterIndexer
 * maps positions to sections and sections to their first positions. getView shows the section
 * title only on the first row of each section, and the adapter also acts as the scroll listener,
 * asking a PinnedHeaderListView to reconfigure its header for the first visible row.
 */
package me.jalnotec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.jalnotec.R;
import me.jalnotec.item.CityItem;
import me.jalnotec.view.LetterIndexer;
import me.jalnotec.view.PinnedHeaderListView;
import me.jalnotec.view.PinnedSectionListener;

public class PinnedSectionAdapter extends BaseAdapter implements PinnedSectionListener, OnScrollListener
{
	private List items;
	private LetterIndexer sectionIndexer;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Compared in getPinnedHeaderState; it starts at -1, and that method only ever sets it back to
	 * -1.
	 */
	private int lastPinnedPosition = -1;

	public PinnedSectionAdapter(final List list, final LetterIndexer indexer, final Context context)
	{
		super();
		items = list;
		sectionIndexer = indexer;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Returns 0 for a negative position. Otherwise, while lastPinnedPosition is -1, it returns 2
	 * for the row just before the next section begins and 1 for any other row. Example: with
	 * sections starting at 0 and 5, position 4 gives 2 and position 2 gives 1.
	 */
	@Override
	public int getPinnedHeaderState(final int position)
	{
		if (position < 0)
		{
			return 0;
		}
		if (lastPinnedPosition == -1 || lastPinnedPosition != position)
		{
			lastPinnedPosition = -1;
			final int section = sectionIndexer.getSectionForPosition(position);
			final int nextSectionPosition = sectionIndexer.getPositionForSection(section + 1);
			// When getPositionForSection returns -1 for the following section, the result is 1
			// rather than 2.
			if (nextSectionPosition != -1 && position == nextSectionPosition - 1)
			{
				return 2;
			}
			return 1;
		}
		return 0;
	}

	@Override
	public void configurePinnedHeader(final View header, final int position, final int alpha)
	{
		final int section = sectionIndexer.getSectionForPosition(position);
		// The section must index into getSections() and that entry must be a String, or this line
		// throws.
		final String title = (String) (sectionIndexer.getSections()[section]);
		((TextView) header.findViewById(R.id.header)).setText(title);
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty, but getItem and getView still need a real list.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(final int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(final int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		TextPair holder;
		View view;
		if (convertView == null)
		{
			view = inflater.inflate(R.layout.city_item, null);
			holder = new TextPair();
			holder.first = (TextView) view.findViewById(R.id.header);
			holder.second = (TextView) view.findViewById(R.id.item);
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (TextPair) view.getTag();
		}
		// Every element must be a CityItem, since it is cast here.
		final CityItem city = (CityItem) items.get(position);
		final int section = sectionIndexer.getSectionForPosition(position);
		// 每组的第一项显示分组标题
		if (sectionIndexer.getPositionForSection(section) == position)
		{
			holder.first.setVisibility(View.VISIBLE);
			holder.first.setText((String) sectionIndexer.getSections()[section]);
		}
		else
		{
			// Hiding is needed because a recycled row may still show the header from the row it
			// displayed last.
			holder.first.setVisibility(View.GONE);
		}
		holder.second.setText(city.getName());
		return view;
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
	{
		// Only a PinnedHeaderListView has a header to reconfigure; any other list view is left
		// unchanged.
		if (view instanceof PinnedHeaderListView)
		{
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState)
	{
	}

}
