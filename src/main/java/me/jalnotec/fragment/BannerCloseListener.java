/*
 * Click handler for the detail banner that stores detail UI status "1" and hides the fragment's
 * banner view.
 */
package me.jalnotec.fragment;

import android.view.View;

import me.jalnotec.app.SettingsStore;

class BannerCloseListener implements View.OnClickListener{
	final WebFragment2 fragment;
	BannerCloseListener(WebFragment2 fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		SettingsStore.setDetailUi(fragment.getActivity(), "1");
		fragment.bannerView.setVisibility(View.GONE);
	}
}
