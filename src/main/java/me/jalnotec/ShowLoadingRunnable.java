/*
 * Runnable that makes the ActivityGame refreshButton visible; it is the counterpart of
 * HideLoadingRunnable.
 */
package me.jalnotec;

import android.view.View;

class ShowLoadingRunnable implements Runnable
{
	final ActivityGame activity;
	
	ShowLoadingRunnable(final ActivityGame activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.refreshButton.setVisibility(View.VISIBLE);
	}

}
