/*
 * Timer task that sends message 1 to the welcome screen's handler, so the next page is opened by
 * that handler rather than on the timer thread.
 */
package me.jalnotec;

import java.util.TimerTask;

class WelcomeTimerTask extends TimerTask {

	final Welcome activity;
	
	WelcomeTimerTask(Welcome welcome) {
		super();
		this.activity = welcome;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(1);
	}

}
