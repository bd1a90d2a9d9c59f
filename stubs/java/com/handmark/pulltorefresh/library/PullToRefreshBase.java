// Stand-in for handmark PullToRefresh's PullToRefreshBase (the library is served only as an apklib):
// a LinearLayout holding the refreshable view. A drag down from its top or up from its end, or a
// call to setRefreshing() / setRefreshingFromEnd(), calls the OnRefreshListener2, and no further
// refresh starts until onRefreshComplete(). There is no header or footer indicator.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener2<V extends View> {

		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	/**
	 * Starts as BOTH and ignores any ptrMode layout attribute, unlike the PullToRefresh library,
	 * whose default mode is PULL_FROM_START and which reads ptrMode from XML.
	 */
	private Mode mode = Mode.BOTH;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private float downY;
	private boolean readyForStart, readyForEnd;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void setRefreshing() {
		pull(true);
	}

	public void setRefreshingFromEnd() {
		pull(false);
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	private void pull(boolean fromStart) {
		Mode allowed = fromStart ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
		if (refreshing || (mode != allowed && mode != Mode.BOTH)) {
			return;
		}
		refreshing = true;
		if (listener != null) {
			if (fromStart) {
				listener.onPullDownToRefresh(this);
			} else {
				listener.onPullUpToRefresh(this);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			readyForStart = isReadyForPullStart();
			readyForEnd = isReadyForPullEnd();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float distance = ev.getY() - downY;
			int pullLength = 4 * ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (distance > pullLength && readyForStart) {
				pull(true);
			} else if (-distance > pullLength && readyForEnd) {
				pull(false);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
