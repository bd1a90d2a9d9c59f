/*
 * Lets the album page's handler delete a photo: what code 100 passes the String in obj to
 * deletePhoto. Returning false leaves the message to the Handler's own handleMessage too.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;

/**
 * 我的相册页 - 消息回调
 */
class CalleryMessageCallback implements Handler.Callback {

	final CalleryActivity activity;

	CalleryMessageCallback(final CalleryActivity calleryActivity) {
		this.activity = calleryActivity;
	}

	@Override
	public boolean handleMessage(final Message msg) {
		if (msg.what == 100) {
			this.activity.deletePhoto((String) msg.obj);
		}
		return false;
	}

}
