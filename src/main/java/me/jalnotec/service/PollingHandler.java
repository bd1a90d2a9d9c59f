/*
 * Calls PollingService.requestNews on this handler's thread whenever message 1 arrives, letting
 * PollingThread trigger a request without running it itself.
 */
package me.jalnotec.service;

import android.os.Handler;
import android.os.Message;

class PollingHandler extends Handler {

	final PollingService service;

	PollingHandler(PollingService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			service.requestNews();
		}
	}
}
