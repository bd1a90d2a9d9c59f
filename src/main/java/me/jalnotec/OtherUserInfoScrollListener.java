package me.jalnotec;

import android.view.ViewTreeObserver;

/**
 * After every global layout pass, hands the scroll view's current offset to onScrollStick.
 */
class OtherUserInfoScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final OtherUserInfoActivity activity;
	
	OtherUserInfoScrollListener(OtherUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		activity.onScrollStick(activity.scrollView.getScrollY());
	}

}
