/*
 * Runnable that calls ChatActivity.refresh, posted to the UI thread when a new message from the
 * partner arrives.
 */
package me.jalnotec.hx.chatui.activity;

class ChatRefreshRunnable implements Runnable {

	final ChatActivity activity;

	ChatRefreshRunnable(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refresh();
	}
}
