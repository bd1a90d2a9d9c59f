/*
 * Receives chat connection losses and passes two causes on to SdkHelper, login on another device
 * and account removal; any other error code is ignored.
 */
package me.jalnotec.hx.sdk.controller;

import com.easemob.EMConnectionListener;
import com.easemob.EMError;

/**
 * 连接断开时，按原因交给SdkHelper处理
 */
class ConnectionHandler implements EMConnectionListener {

	final SdkHelper helper;

	ConnectionHandler(SdkHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onDisconnected(int error) {
		if (error == EMError.CONNECTION_CONFLICT) {
			helper.onConnectionConflict();
		} else if (error == EMError.USER_REMOVED) {
			helper.onCurrentAccountRemoved();
		}
	}
}
