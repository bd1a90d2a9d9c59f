/*
 * Waits for an animation to end, then sends message code 272 to the activity's downloadHandler
 * after 200 ms; start and repeat events do nothing.
 */
package me.jalnotec;

import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/** 动画效果监听器 */
class CoverDownloadAnimListener implements AnimationListener
{
	final ActivityCoverDownload activity;
	
	CoverDownloadAnimListener(final ActivityCoverDownload activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(final Animation animation)
	{
	}

	@Override
	public void onAnimationRepeat(final Animation animation)
	{
	}

	@Override
	public void onAnimationEnd(final Animation animation)
	{
		//动画完成，延时发送消息
		final Message msg = activity.downloadHandler.obtainMessage();
		// The message comes from downloadHandler's own pool and carries only this what code, with
		// no data attached.
		msg.what = 272;
		activity.downloadHandler.sendMessageDelayed(msg, 200);
	}

}
