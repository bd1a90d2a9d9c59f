/*
 * Clears the search field and restores its nickname hint. Setting the text also fires any text
 * watcher attached to the field.
 */
package me.jalnotec;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {

	final SearchFriendsActivity activity;
	
	SearchClearClickListener(SearchFriendsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.searchEdit.setText("");
		activity.searchEdit.setHint("请输入相关的昵称");
	}

}
