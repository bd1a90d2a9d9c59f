/*
 * Closes the cover screen once the slide started by CoverSlideRunnable finishes: it sets the
 * activity's doorView to GONE and then finishes the activity, reaching it through the runnable's
 * activity field.
 */
package me.jalnotec;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class CoverSlideEndListener implements AnimationListener
{
	private final CoverSlideRunnable runnable;
	
	CoverSlideEndListener(final CoverSlideRunnable runnable)
	{
		this.runnable = runnable;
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
		//隐藏视图
		runnable.activity.doorView.setVisibility(View.GONE);
		//结束屏幕
		runnable.activity.finish();
	}

}
