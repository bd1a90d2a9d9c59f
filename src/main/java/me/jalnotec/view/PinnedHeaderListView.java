/*
 * Keeps one header view outside the list's children. onMeasure and onLayout size it and place it
 * at the top, configureHeaderView asks the adapter how it should show for a position and then
 * moves or fades it, and dispatchDraw paints it after the rows. headerVisible is the state that
 * passes from the configure step to drawing.
 */
package me.jalnotec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that draws the title of the section at its top over the rows. The next section's
 * title pushes it up. The adapter must be a PinnedSectionListener, and its scroll callback calls
 * configureHeaderView with the first visible row.
 */
public class PinnedHeaderListView extends ListView {

	private static final int MAX_ALPHA = 255;

	private PinnedSectionListener pinnedAdapter;
	private View headerView;
	private boolean headerVisible;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinnedHeaderView(View view) {
		headerView = view;
		if (headerView != null) {
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// A ClassCastException here means the adapter does not implement PinnedSectionListener.
		pinnedAdapter = (PinnedSectionListener) adapter;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// The header is not a child, so ListView's own measure pass never reaches it.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
			// Reapplies the state for the current first row after every layout.
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	public void configureHeaderView(int position) {
		if (headerView == null) {
			return;
		}
		int width = headerView.getMeasuredWidth();
		int height = headerView.getMeasuredHeight();
		switch (pinnedAdapter.getPinnedHeaderState(position)) {
		case PinnedSectionListener.PINNED_HEADER_GONE:
			headerVisible = false;
			break;
		case PinnedSectionListener.PINNED_HEADER_VISIBLE:
			pinnedAdapter.configurePinnedHeader(headerView, position, MAX_ALPHA);
			// Lays the header out again only when it was moved, so steady scrolling does no extra
			// layout.
			if (headerView.getTop() != 0) {
				headerView.layout(0, 0, width, height);
			}
			headerVisible = true;
			break;
		case PinnedSectionListener.PINNED_HEADER_PUSHED_UP:
			View firstView = getChildAt(0);
			int y = 0;
			int alpha = MAX_ALPHA;
			// A first row that ends above the header's bottom is the next section's title pushing
			// in: with height 40 and a bottom of 30, y is -10 and alpha is 255 * 30 / 40 = 191.
			if (firstView != null && firstView.getBottom() < height) {
				y = firstView.getBottom() - height;
				alpha = MAX_ALPHA * (height + y) / height;
			}
			pinnedAdapter.configurePinnedHeader(headerView, position, alpha);
			if (headerView.getTop() != y) {
				headerView.layout(0, y, width, height + y);
			}
			headerVisible = true;
			break;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			drawChild(canvas, headerView, getDrawingTime());
		}
	}
}
