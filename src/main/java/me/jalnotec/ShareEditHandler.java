/*
 * Handles share results for the edit screen. Messages 0, 1 and 2 dismiss the progress dialog and
 * toast success, failure or cancel, and only success closes the screen. Message 3 shows the stored
 * user name.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;

class ShareEditHandler extends Handler{

	final ShareEditActivity activity;
	
	ShareEditHandler(ShareEditActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 0:
  		    activity.dismissProgress();
			activity.showToast("分享成功！");
			activity.finish();
			break;
		case 1:
	  		activity.dismissProgress();
			activity.showToast( "分享失败！" );
			break;
		case 2:
	  		 activity.dismissProgress();
			activity.showToast("取消分享！");
			break;
		case 3:
			activity.userNameView.setText(activity.userName);
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}

}
