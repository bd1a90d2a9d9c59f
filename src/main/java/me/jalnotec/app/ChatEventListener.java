/*
 * Turns chat SDK events into reactions for ChatHelper. A command message becomes a toast through a
 * broadcast, and delivery and read acknowledgements mark their message. New or offline messages go
 * to the notifier only while ChatHelper tracks no activity.
 */
package me.jalnotec.app;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;

import java.util.List;

import me.jalnotec.R;
import me.jalnotec.hx.sdk.controller.SdkHelper;

// 事件监听
class ChatEventListener implements EMEventListener {
	final ChatHelper helper;
	/**
	 * Null until the first command message; from then on it holds the registered toast receiver,
	 * so registration happens once per listener.
	 */
	private BroadcastReceiver broadCastReceiver = null;

	ChatEventListener(ChatHelper helper) {
		this.helper = helper;
		broadCastReceiver = null;
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		// Stays null when the event data is not a single message, as for offline events, whose
		// data is read below as a list.
		EMMessage message = null;
		if (event.getData() instanceof EMMessage) {
			message = (EMMessage) event.getData();
			EMLog.d("DemoHXSDKHelper",
					(new StringBuilder("receive the event : "))
							.append(event.getEvent()).append(",id : ")
							.append(message.getMsgId()).toString());
		}
		switch (event.getEvent()) {
		case EventNewCMDMessage:
			EMLog.d("DemoHXSDKHelper", "\u6536\u5230\u900f\u4f20\u6d88\u606f");
			String action = ((CmdMessageBody) message.getBody()).action;//获取自定义action
			
			EMLog.d("DemoHXSDKHelper",
					String.format("透传消息：action:%s,message:%s",
							action, message.toString()));
		
			String prefix = helper.appContext.getString(R.string.receive_the_passthrough);// 提示前缀文字
			// The filter and the intent share one action string, so the broadcast sent below
			// reaches the receiver registered here.
			IntentFilter cmdFilter = new IntentFilter("easemob.demo.cmd.toast");
			if (broadCastReceiver == null) {
				broadCastReceiver = new CmdToastReceiver(this);
				helper.appContext.registerReceiver(broadCastReceiver, cmdFilter);
			}
			// 只用一个Toast告诉用户收到了cmd消息
			Intent broadcastIntent = new Intent("easemob.demo.cmd.toast");
			// Toast text is the resource prefix directly followed by the action, with no separator
			// added.
			String toastText = prefix + action;
			broadcastIntent.putExtra("cmd_value", toastText);
			helper.appContext.sendBroadcast(broadcastIntent, null);

			break;
		case EventDeliveryAck:
			message.setDelivered(true);
			break;
		case EventReadAck:
			message.setAcked(true);
			break;
		case EventNewMessage:// 新message
			// 没有记录的Activity时才发通知
			if (helper.activities.size() <= 0) {
				SdkHelper.getInstance()
						.getNotifier().onNewMessage(message);
			}
			break;
		case EventOfflineMessage:
			if (helper.activities.size() <= 0) {
				EMLog.d("DemoHXSDKHelper", "received offline messages");
				List messages = (List) event.getData();
				SdkHelper.getInstance().getNotifier()
						.onNewMessages(messages);
			}
			break;
		default:
			break;
		}

	}

}
