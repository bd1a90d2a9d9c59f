/*
 * Runnable that reruns MainActivity.refresh on the UI thread after a new message event.
 */
package me.jalnotec.hx.chatui.activity;

class ConversationRefreshRunnable implements Runnable {

	final MainActivity activity;

	ConversationRefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refresh();
	}
}
