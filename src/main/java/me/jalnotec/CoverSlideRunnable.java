/*
 * Slides doorView up and out of sight over 600 ms, with CoverSlideEndListener attached to hide the
 * view and close the activity when the slide ends.
 */
package me.jalnotec;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class CoverSlideRunnable implements Runnable
{
	final ActivityCoverDownload activity;
	
	CoverSlideRunnable(final ActivityCoverDownload activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// 关闭已绑定动画
		activity.doorView.clearAnimation();
		// Y moves from 0 to minus the display height, for example from 0 to -1920 on a
		// 1920-pixel-tall screen, so the view ends fully above the top edge.
		final Animation anime = new TranslateAnimation(0, 0, 0, 0 - activity.getWindowManager().getDefaultDisplay().getHeight());
		anime.setDuration(600);
		activity.doorView.startAnimation(anime);
		anime.setAnimationListener(new CoverSlideEndListener(this));
	}

}
