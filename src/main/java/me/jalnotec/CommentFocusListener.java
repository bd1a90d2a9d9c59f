/*
 * Ties the soft keyboard to the comment input's focus: gaining focus shows the keyboard for that
 * view, and losing focus hides it using the view's window token.
 */
package me.jalnotec;

import android.view.View;

/**
 * 输入框焦点监听
 */
class CommentFocusListener implements View.OnFocusChangeListener {

	final ActivityAllComment activity;

	CommentFocusListener(final ActivityAllComment activityAllComment) {
		this.activity = activityAllComment;
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		if (hasFocus) {
			this.activity.inputMethodManager.showSoftInput(v, 0);
		} else {
			this.activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

}
