package me.jalnotec.fragment;

import android.view.View;

class HideBannerRunnable implements Runnable {

	final AdCountUpdater updater;

	HideBannerRunnable(AdCountUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void run() {
		updater.owner.countBar.setVisibility(View.GONE);
	}
	
}
