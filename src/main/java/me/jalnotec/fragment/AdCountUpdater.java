package me.jalnotec.fragment;

import android.os.Handler;
import android.view.View;

import me.jalnotec.R;

class AdCountUpdater implements Runnable {

	private final String text;
	final NewsFragment owner;

	AdCountUpdater(NewsFragment owner, String text) {
		super();
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void run() {
		owner.retryButton.setText(String.format(owner.getString(R.string.new_message_tip), text));
		if (Integer.parseInt(text) > 0)
			owner.emptyView.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new HideBannerRunnable(this), 10000);
	}
	
}
