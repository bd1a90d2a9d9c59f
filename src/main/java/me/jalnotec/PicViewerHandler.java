package me.jalnotec;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PicViewerHandler extends Handler
{

	final ActivityPicViewer activity;

	PicViewerHandler(ActivityPicViewer activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message)
	{
		// what 0 reports that saving succeeded and 1 that it failed. Other values show nothing.
		if (message.what == 0)
			Toast.makeText(activity, "保存图片成功!", Toast.LENGTH_LONG).show();
		else if (message.what == 1)
			Toast.makeText(activity, "保存图片失败!", Toast.LENGTH_LONG).show();
		super.handleMessage(message);
	}
}
