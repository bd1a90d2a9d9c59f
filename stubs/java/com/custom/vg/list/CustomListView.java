// Stand-in for com.custom.vg.list.CustomListView (not served by any registry): a layout that puts
// its adapter's item views side by side and wraps them into rows, dividerWidth apart within a row
// and dividerHeight apart between rows. A click on an item view goes to the OnItemClickListener.
package com.custom.vg.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CustomListView extends ViewGroup {

	private CustomAdapter adapter;
	private OnItemClickListener listener;
	private int dividerHeight;
	private int dividerWidth;

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The item views are taken from the adapter once, here. */
	public void setAdapter(CustomAdapter adapter) {
		this.adapter = adapter;
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			View item = adapter.getView(i, null, this);
			item.setOnClickListener(view -> {
				if (listener != null) {
					listener.onItemClick(null, view, position, this.adapter.getItemId(position));
				}
			});
			addView(item);
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public void setDividerHeight(int dividerHeight) {
		this.dividerHeight = dividerHeight;
		requestLayout();
	}

	public void setDividerWidth(int dividerWidth) {
		this.dividerWidth = dividerWidth;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int rowWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: width - getPaddingLeft() - getPaddingRight();
		int height = placeRows(rowWidth, false) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		placeRows(r - l - getPaddingLeft() - getPaddingRight(), true);
	}

	/** Returns the height of the rows; lays the children out as well when layout is true. */
	private int placeRows(int rowWidth, boolean layout) {
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			if (x > 0 && x + w > rowWidth) {
				x = 0;
				y += rowHeight + dividerHeight;
				rowHeight = 0;
			}
			if (layout) {
				child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
			}
			x += w + dividerWidth;
			rowHeight = Math.max(rowHeight, h);
		}
		return y + rowHeight;
	}
}
