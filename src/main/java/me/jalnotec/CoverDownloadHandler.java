/*
 * Handler for the cover download screen. Message 0 toasts that the image was saved, 1 toasts that
 * saving failed, and 0x110 sets the door view to jump first.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CoverDownloadHandler extends Handler {

	final ActivityCoverDownload activity;

	CoverDownloadHandler(ActivityCoverDownload activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 0) {

    		Toast.makeText(activity, "保存图片成功!", Toast.LENGTH_LONG).show();

        }
    	else if(message.what == 1){
		   Toast.makeText(activity, "保存图片失败!", Toast.LENGTH_LONG).show();
		}
    	else if(message.what == 0x110){
    		activity.doorView.setPullDoorViewIsJumpFirst(true);
    	}

		// Every code, handled or not, is then passed to the default handling.
		super.handleMessage(message);
	}

}
