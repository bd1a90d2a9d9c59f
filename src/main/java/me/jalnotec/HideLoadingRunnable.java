/*
 * Runnable that hides the ActivityGame refreshButton, setting it GONE so that it takes no layout
 * space.
 */
package me.jalnotec;

import android.view.View;

class HideLoadingRunnable implements Runnable
{
	final ActivityGame activity;
	
	HideLoadingRunnable(final ActivityGame activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.refreshButton.setVisibility(View.GONE);
	}

}
