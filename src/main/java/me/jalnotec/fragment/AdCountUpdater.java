package me.jalnotec.fragment;

import android.os.Handler;
import android.view.View;

import me.jalnotec.R;

class AdCountUpdater implements Runnable {

	private final String count;
	final NewsFragment owner;

	AdCountUpdater(NewsFragment owner, String count) {
		super();
		this.owner = owner;
		this.count = count;
	}

	@Override
	public void run() {
		owner.countText.setText(String.format(owner.getString(R.string.new_message_tip), count));
		if (Integer.parseInt(count) > 0)
			owner.countBar.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new HideBannerRunnable(this), 10000);
	}
	
}
