// Stand-in for the EaseMob chat SDK 2.x (com.easemob), which no registry serves: the listener that
// EMChatManager.registerEventListener tells of chat events.
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
