/*
 * Click listener that closes the friend search activity.
 */
package me.jalnotec;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {

	final SearchFriendsActivity activity;
	
	SearchBackClickListener(SearchFriendsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
