/*
 * Shows each received broadcast's cmd_value extra as a short toast; ChatEventListener fills that
 * extra with a prefix plus the command action.
 */
package me.jalnotec.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class CmdToastReceiver extends BroadcastReceiver {
	CmdToastReceiver(ChatEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// It uses the application context.
		Toast.makeText(listener.helper.appContext,
				intent.getStringExtra("cmd_value"), Toast.LENGTH_SHORT).show();

	}

	final ChatEventListener listener;
}
