/*
 * Touch handling settles on a pull direction once per gesture, then turns finger travel into a
 * label height and a state. setState is the one place where state, label text and, for IDLE and
 * LOADING, label height change together; drag heights are set straight from the touch code.
 * Subclasses supply the inner view and report when it sits at its top or end, while the owner
 * supplies a listener and ends each load with the complete calls. Header and footer keep separate
 * states, so a refresh and a load-more can run at the same time.
 */
package me.jalnotec.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header, the refreshable view and a footer, stacked vertically. Dragging the refreshable view
 * down from its top uncovers the header; released past the header's height it refreshes. Dragging
 * it up from its end uncovers the footer the same way and loads more. The owner closes each with
 * onPullDownRefreshComplete / onPullUpRefreshComplete.
 */
public abstract class PullToRefreshBase extends LinearLayout {

	/**
	 * A drag moves IDLE to PULL to RELEASE, letting go in RELEASE moves to LOADING, and LOADING
	 * returns to IDLE only through the complete calls.
	 */
	static final int IDLE = 0;
	static final int PULL = 1;
	static final int RELEASE = 2;
	static final int LOADING = 3;

	// The label follows the finger at half its distance.
	private static final float FRICTION = 2f;

	View refreshableView;
	private TextView headerView;
	private TextView footerView;
	private int labelHeight;
	private int touchSlop;

	private OnPullRefreshListener refreshListener;
	boolean pullRefreshEnabled = true;
	boolean pullLoadEnabled = false;
	boolean scrollLoadEnabled = false;
	boolean hasMoreData = true;
	int headerState = IDLE;
	int footerState = IDLE;
	private CharSequence lastUpdatedLabel;

	private float downY;
	// 1 while the header is pulled, -1 while the footer is pulled, 0 otherwise.
	private int pullDirection;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 60 dp in pixels, e.g. 120 px at density 2; it is both the release threshold and the
		// height shown while loading.
		labelHeight = (int) (60 * getResources().getDisplayMetrics().density);
		headerView = createLabel(context);
		footerView = createLabel(context);
		// Called from inside this constructor, so the subclass's own field initializers have not
		// run yet when it executes.
		refreshableView = createRefreshableView(context, attrs);
		// Both labels start at height 0 and the weighted middle view takes all the space, so
		// nothing shows until a pull.
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its first row at the top. */
	protected abstract boolean isReadyForPullDown();

	/** True when the refreshable view shows its last row at the bottom. */
	protected abstract boolean isReadyForPullUp();

	private TextView createLabel(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		return label;
	}

	public void setOnRefreshListener(OnPullRefreshListener listener) {
		refreshListener = listener;
	}

	public void setPullRefreshEnabled(boolean enabled) {
		pullRefreshEnabled = enabled;
	}

	public void setPullLoadEnabled(boolean enabled) {
		pullLoadEnabled = enabled;
	}

	public void setScrollLoadEnabled(boolean enabled) {
		scrollLoadEnabled = enabled;
	}

	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
	}

	public void setLastUpdatedLabel(CharSequence label) {
		lastUpdatedLabel = label;
		// Redraws the header text in its current state; in IDLE this also keeps the header's
		// height at 0.
		setState(true, headerState);
	}

	/**
	 * Refreshes as a pull released past the header does: shows the header's loading state and
	 * calls onPullDownToRefresh. Does nothing while pulling down is disabled or a refresh runs.
	 */
	public void doPullRefreshing() {
		if (!pullRefreshEnabled || headerState == LOADING) {
			return;
		}
		setState(true, LOADING);
		if (refreshListener != null) {
			refreshListener.onPullDownToRefresh(this);
		}
	}

	/**
	 * Loads more as a pull released past the footer (or a scroll to the end) does: shows the
	 * footer's loading state and calls onPullUpToRefresh. Does nothing while loading more is
	 * disabled, a load runs, or there is no more data.
	 */
	public void doPullLoading() {
		// Either pull loading or scroll loading enables this, so a list with scroll loading only
		// can still load more.
		if (!(pullLoadEnabled || scrollLoadEnabled) || footerState == LOADING || !hasMoreData) {
			return;
		}
		setState(false, LOADING);
		if (refreshListener != null) {
			refreshListener.onPullUpToRefresh(this);
		}
	}

	public void onPullDownRefreshComplete() {
		setState(true, IDLE);
	}

	public void onPullUpRefreshComplete() {
		setState(false, IDLE);
	}

	private void setState(boolean header, int state) {
		TextView label = header ? headerView : footerView;
		String text;
		if (header) {
			headerState = state;
			// Text for pull, release and refreshing; the last-update line is added on a second
			// line only when a label has been set.
			text = state == LOADING ? "正在刷新..." : state == RELEASE ? "松开后刷新" : "下拉可以刷新";
			if (!TextUtils.isEmpty(lastUpdatedLabel)) {
				text += "\n最后更新: " + lastUpdatedLabel;
			}
		} else {
			footerState = state;
			// The no-more-data text takes priority over pull and release, but not over loading.
			text = state == LOADING ? "正在加载..." : !hasMoreData ? "没有更多数据了"
					: state == RELEASE ? "松开后加载" : "上拉加载更多";
		}
		label.setText(text);
		// PULL and RELEASE keep whatever height the drag set; only the resting states snap the
		// label to 0 or to its full height.
		if (state == IDLE || state == LOADING) {
			setLabelHeight(label, state == IDLE ? 0 : labelHeight);
		}
	}

	private void setLabelHeight(View label, int height) {
		label.getLayoutParams().height = height;
		label.requestLayout();
	}

	private int checkPullDirection(float dy) {
		// The finger must first move past the touch slop, so taps and small jitters stay with the
		// inner view. Pulling up checks pullLoadEnabled only, so scroll loading alone never starts
		// a footer drag.
		if (dy > touchSlop && pullRefreshEnabled && headerState != LOADING && isReadyForPullDown()) {
			return 1;
		}
		if (dy < -touchSlop && pullLoadEnabled && footerState != LOADING && isReadyForPullUp()) {
			return -1;
		}
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Once a direction is found, the gesture is taken from the inner view and the rest of it
		// arrives in onTouchEvent; until then the inner view scrolls normally.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			pullDirection = 0;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && pullDirection == 0) {
			pullDirection = checkPullDirection(ev.getY() - downY);
		}
		return pullDirection != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pullDirection = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			// Covers gestures that the inner view did not consume from the start, where the
			// direction is decided here instead of in onInterceptTouchEvent.
			if (pullDirection == 0) {
				pullDirection = checkPullDirection(ev.getY() - downY);
			}
			if (pullDirection != 0) {
				// Half the travel along the pull direction, floored at 0. Dragging 250 px down
				// gives 125 px, which is past a 120 px label, so the state becomes RELEASE; moving
				// back above the start gives 0 rather than a negative height.
				int height = Math.max(0, (int) ((ev.getY() - downY) * pullDirection / FRICTION));
				boolean header = pullDirection > 0;
				setState(header, height >= labelHeight ? RELEASE : PULL);
				setLabelHeight(header ? headerView : footerView, height);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pullDirection > 0) {
				if (headerState == RELEASE) {
					doPullRefreshing();
				} else {
					setState(true, IDLE);
				}
			} else if (pullDirection < 0) {
				// doPullLoading may refuse, for example when there is no more data, which leaves
				// the footer in RELEASE; the next check then collapses it to IDLE.
				if (footerState == RELEASE) {
					doPullLoading();
				}
				if (footerState != LOADING) {
					setState(false, IDLE);
				}
			}
			// Reset so that the next gesture decides its direction afresh.
			pullDirection = 0;
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
