/*
 * On the call broadcast, logs the caller from the "from" extra and then ends the call through the
 * chat SDK, so no call is ever answered.
 */
package me.jalnotec.hx.chatui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;

/**
 * 来电广播：应用没有通话界面，来电即挂断
 */
public class CallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		EMLog.d("CallReceiver", "incoming call from " + intent.getStringExtra("from") + ", ended");
		EMChatManager.getInstance().endCall();
	}
}
