/*
 * Performs one polling tick per run and counts ticks on the service. When a request is due and the
 * network is up, it clears pendingItems, resets needNotify, and posts message 1 so the request
 * runs on the handler's thread.
 */
package me.jalnotec.service;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.util.ImageUtils;

class PollingThread extends Thread {

	final PollingService service;

	PollingThread(PollingService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.pollTicks++;
		service.runCount++;
		// the first runs poll right away, later runs only every 300th tick
		if (service.runCount < 10 && SettingsStore.getFristRunning(service) != 1) {
			if (ImageUtils.isNetworkAvailable(service)) {
				if (service.pendingItems.size() != 0) {
					service.pendingItems.clear();
				}
				service.needNotify = true;
				service.pollHandler.sendEmptyMessage(1);
			}
		} else if (service.pollTicks % 300 == 0 && ImageUtils.isNetworkAvailable(service)) {
			if (service.pendingItems.size() != 0) {
				service.pendingItems.clear();
			}
			service.needNotify = true;
			service.pollHandler.sendEmptyMessage(1);
		}
	}
}
