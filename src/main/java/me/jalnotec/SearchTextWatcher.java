package me.jalnotec;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Runs a fresh search on every edit, so the results follow the current text.
 */
class SearchTextWatcher  implements TextWatcher {

	final SearchFriendsActivity activity;
	
	SearchTextWatcher(SearchFriendsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		
		// Old results are cleared first so they never mix with new ones, and a new text asks
		// from the first page, with more pages possible again. An empty query still calls
		// searchUsers.
		activity.friends.clear();
		activity.friendsAdapter.notifyDataSetChanged();
		activity.pageNumber = 1;
		activity.resultList.setHasMoreData(true);
		activity.resultList.setScrollLoadEnabled(true);
		if(TextUtils.isEmpty(activity.searchEdit.getEditableText().toString())){
			activity.clearButton.setVisibility(View.INVISIBLE);
		}
		else{
			activity.clearButton.setVisibility(View.VISIBLE);
		}
		activity.searchUsers(activity.searchEdit.getEditableText().toString());
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		
	}

}
