/*
 * Result callback for the door view. A closed result hides the door view and finishes the
 * activity, while an open result does nothing.
 */
package me.jalnotec;

import android.view.View;

import me.jalnotec.view.ResultCallback;

class CoverDownloadCallback implements ResultCallback{

	final ActivityCoverDownload activity;
	
	CoverDownloadCallback(ActivityCoverDownload activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(boolean isClosed) {
		if(isClosed){
			activity.doorView.setVisibility(View.GONE);
			activity.finish();
		}
	}

}
