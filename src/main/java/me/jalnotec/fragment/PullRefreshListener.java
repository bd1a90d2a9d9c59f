package me.jalnotec.fragment;

import me.jalnotec.ui.PullToRefreshBase;
import me.jalnotec.ui.PullToRefreshListener;

class PullRefreshListener implements PullToRefreshListener {

	final NewsFragment owner;

	PullRefreshListener(NewsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		owner.reload();
	}

	@Override
	public void onLoadMore(PullToRefreshBase refreshView) {
		owner.paging.setRefresh(false);
		owner.loadList(String.valueOf(owner.channelId));
	}
	
}
