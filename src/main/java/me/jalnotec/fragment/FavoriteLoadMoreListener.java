/*
 * Footer tap for the favorites list: shows the loading text, then asks for the page that the
 * previous render already advanced the pager to.
 */
package me.jalnotec.fragment;

import android.view.View;

class FavoriteLoadMoreListener implements android.view.View.OnClickListener {
	
	final FavoriteListFragment fragment;

	FavoriteLoadMoreListener(FavoriteListFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		fragment.footerText.setText("加载中。。。");
		fragment.loadFavorites();
		}
}
