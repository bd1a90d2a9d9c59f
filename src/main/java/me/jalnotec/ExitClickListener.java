/*
 * Click listener that closes the ActivityGameStar it was built with by calling finish on any
 * click.
 */
package me.jalnotec;

import android.view.View;
import android.view.View.OnClickListener;

class ExitClickListener implements OnClickListener
{
	final ActivityGameStar activity;
	
	ExitClickListener(final ActivityGameStar activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View view)
	{
		activity.finish();
	}
}
