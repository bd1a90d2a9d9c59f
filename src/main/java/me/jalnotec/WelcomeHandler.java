/*
 * Handler for the welcome screen. Message 1, sent by WelcomeTimerTask, moves on through
 * enterNextPage, and other codes are ignored.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler {
	final Welcome activity;
		
	WelcomeHandler(Welcome welcome) {
		super();
		this.activity = welcome;
	}

	@Override
	public void handleMessage(Message message){
		
		switch (message.what) {
			case 1:
				activity.enterNextPage();
				break;
	
			default:
				break;
		}
		
	}
	
}
