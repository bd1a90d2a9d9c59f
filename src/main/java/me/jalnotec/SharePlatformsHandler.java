/*
 * Handles share results for the platform screen. Message 0 toasts failure, 1 toasts success and
 * closes the screen, and other codes are ignored.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;

class SharePlatformsHandler extends Handler {
	
	final SharePlatforms activity;
	
	SharePlatformsHandler(SharePlatforms activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 0:
			activity.showToast("分享失败!");
			break;
			
		case 1:
			activity.showToast("分享成功!");
			activity.finish();
			break;
		}
		
	}
}
