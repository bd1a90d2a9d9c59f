package me.jalnotec.fragment;

import android.view.View;

class HideBannerRunnable implements Runnable {

	final AdCountUpdater owner;

	HideBannerRunnable(AdCountUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.emptyView.setVisibility(View.GONE);
	}
	
}
