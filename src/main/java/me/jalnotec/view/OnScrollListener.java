/*
 * Callback receiving MyScrollView's new vertical scroll offset, in pixels.
 */
package me.jalnotec.view;

/**
 * Scroll position of a MyScrollView.
 */
public interface OnScrollListener {

	void onScroll(int scrollY);
}
