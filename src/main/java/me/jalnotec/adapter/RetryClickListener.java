package me.jalnotec.adapter;

import android.view.View;

/**
 * 点击重新加载图片
 */
class RetryClickListener implements View.OnClickListener {
	final ImagePagerAdapter adapter;
	private final int position;

	RetryClickListener(ImagePagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Loads the image of the captured page position again.
	 */
	@Override
	public void onClick(View arg0) {
		adapter.loadImage(position);
	}
}
