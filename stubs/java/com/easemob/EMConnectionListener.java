// Stand-in for the EaseMob chat SDK 2.x (com.easemob), which no registry serves: told when the chat
// connection is lost, with an EMError code.
package com.easemob;

public interface EMConnectionListener {
	void onDisconnected(int error);
}
