/*
 * Wraps a plain ListView and answers the base class's edge questions from the list's visible
 * children. Loading by pull goes through the base class's touch code, while loading by scroll
 * comes from the scroll-state callback that this class registers on its own list.
 */
package me.jalnotec.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView. With scroll loading on, reaching the end of the list loads
 * more without a pull.
 */
public class PullToRefreshListView extends PullToRefreshBase implements OnScrollListener {

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registered after super returns, when refreshableView already exists.
		getRefreshableView().setOnScrollListener(this);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context);
	}

	public ListView getRefreshableView() {
		return (ListView) refreshableView;
	}

	@Override
	protected boolean isReadyForPullDown() {
		ListView list = getRefreshableView();
		// An empty list counts as being at both ends, so it can be pulled either way.
		if (list.getChildCount() == 0) {
			return true;
		}
		// The first row must be adapter position 0 and must not be scrolled under the top padding;
		// a partly hidden first row does not count.
		return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullUp() {
		ListView list = getRefreshableView();
		int count = list.getChildCount();
		if (count == 0) {
			return true;
		}
		// The last adapter row must be visible, and its bottom must sit inside the list's bottom
		// padding.
		return list.getLastVisiblePosition() == list.getCount() - 1
				&& list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Runs when a scroll settles or flings, not while the finger drags. doPullLoading checks
		// the loading state again, so repeated events do not start a second load.
		if (scrollLoadEnabled && hasMoreData && scrollState != SCROLL_STATE_TOUCH_SCROLL
				&& isReadyForPullUp()) {
			doPullLoading();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
