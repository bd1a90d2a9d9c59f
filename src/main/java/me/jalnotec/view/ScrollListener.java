/*
 * Callback for a page's scroll change, receiving the new and the old offsets.
 */
package me.jalnotec.view;

/**
 * Scroll change of a web page, with the same arguments as View.onScrollChanged.
 */
public interface ScrollListener {

	void onScrollChanged(int l, int t, int oldl, int oldt);
}
