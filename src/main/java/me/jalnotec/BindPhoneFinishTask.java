/*
 * Timer task that closes the phone-binding activity when it fires, running on the Timer's own
 * thread.
 */
package me.jalnotec;

import java.util.TimerTask;

class BindPhoneFinishTask extends TimerTask {

	final ActivityBindPhone activity;
	
	BindPhoneFinishTask(ActivityBindPhone activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}

}
