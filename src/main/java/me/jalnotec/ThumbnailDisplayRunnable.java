/*
 * Passes a ThumbnailLoader's bitmap, the target view and the URL to the display callback, on the
 * thread of whichever handler it is posted to.
 */
package me.jalnotec;

import android.widget.ImageView;

class ThumbnailDisplayRunnable implements Runnable {

	final ThumbnailLoader loader;
	private final ImageDisplayCallback callback;
	private final String url;
	private final ImageView view;

	ThumbnailDisplayRunnable(final ThumbnailLoader loader,
			final ImageDisplayCallback callback, final ImageView view,
			final String url) {
		this.loader = loader;
		this.callback = callback;
		this.view = view;
		this.url = url;
	}

	@Override
	public void run() {
		this.callback.display(this.view, this.loader.bitmap, this.url);
	}

}
