/*
 * Runs on the UI thread to open a profile from a page's uid: the signed-in user's own uid opens
 * ActivityMyCenter, and any other uid opens OtherUserInfoActivity with that uid.
 */
package me.jalnotec.fragment;

import android.os.Bundle;

import me.jalnotec.ActivityMyCenter;
import me.jalnotec.OtherUserInfoActivity;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;

class OpenUserRunnable2 implements Runnable{
	private final String uid;
	final JsBridge jsBridge;
	OpenUserRunnable2(JsBridge jsBridge, String uid){
		this.jsBridge = jsBridge;
		this.uid = uid;
	}
	public void run(){

		if(uid.equals(SettingsStore.getUid(jsBridge.fragment.getActivity()))){
			((BaseActivity) jsBridge.fragment.getActivity()).openActivity(
						ActivityMyCenter.class);
		}else{
			Bundle bundle = new Bundle();
			bundle.putString("uid", uid);
			jsBridge.fragment.activity.openActivity(OtherUserInfoActivity.class, bundle, 0);
		}
	}
}
