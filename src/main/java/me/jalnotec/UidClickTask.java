/*
 * Opens a profile for a user id sent from the comment page. The id stored in SettingsStore opens
 * the own-center screen, and any other id opens the other-user screen with the id in a bundle.
 */
package me.jalnotec;

import android.os.Bundle;

import me.jalnotec.app.SettingsStore;

class UidClickTask implements Runnable {

	final CommentJsBridge bridge;
	private final String uid;
	
	UidClickTask(CommentJsBridge bridge, String uid) {
		super();
		this.bridge = bridge;
		this.uid = uid;
	}

	@Override
	public void run() {
		if( uid.equals( SettingsStore.getUid( bridge.activity ) ) ){
			bridge.activity.openActivity( ActivityMyCenter.class );
		}
		else{
			Bundle bundle = new Bundle();
			bundle.putString("uid", uid);
			bridge.activity.openActivity(OtherUserInfoActivity.class, bundle, 0);
		}
	}

}
