/*
 * Fills the other-user counters from a profile JSON object: follower and following counts, the
 * location summary, a cover image shown only when new_follow is above zero, and the photo count.
 */
package me.jalnotec;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoJsonUpdater implements Runnable {

	final OtherUserInfoActivity activity;
	private final JSONObject json;
	
	UserInfoJsonUpdater(OtherUserInfoActivity activity, JSONObject json) {
		super();
		this.activity = activity;
		this.json = json;
	}

	@Override
	public void run() {
		
		try {
			activity.doufenCount.setText(json.getString("followed"));
			activity.followingCount.setText(json.getString("follow"));
			// An empty location falls back to a fixed default text.
			activity.userInfo.setSummary( TextUtils.isEmpty(json.getString("location")) ? "外星人" : json.getString("location") );
			// new_follow must be a numeric string, since parseInt throws NumberFormatException
			// otherwise, and that exception is not caught here.
			int newCount = Integer.parseInt(json.getString("new_follow"));
			if(newCount>0){
				activity.coverImage.setVisibility(View.VISIBLE);
			}
			else{
				activity.coverImage.setVisibility(View.INVISIBLE);
			}
			activity.photoCount.setText(json.getString("photo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
	}

}
