package me.jalnotec;

import android.view.ViewTreeObserver;

/**
 * After every global layout pass, hands the scroll view's current offset to onScroll.
 */
class OtherUserInfoScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final OtherUserInfoActivity activity;
	
	OtherUserInfoScrollListener(OtherUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		activity.onScroll(activity.scrollView.getScrollY());
	}

}
