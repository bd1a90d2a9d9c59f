/*
 * Runs a search from a tapped keyword button. Its label becomes the keyword, earlier results are
 * cleared, paging restarts at page 1 before the search, and the history list is hidden.
 */
package me.jalnotec;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.custom.vg.list.OnItemClickListener;

/**
 * 列表监听器
 */
class SearchItemClickListener implements OnItemClickListener {

	final ActivitySearch activity;

	SearchItemClickListener(final ActivitySearch activitySearch) {
		this.activity = activitySearch;
	}

	@Override
	public void onItemClick(AdapterView parent, final View view, final int position,
			final long id) {
		this.activity.keywordInput.setText(((Button) view).getText().toString());
		this.activity.results.clear();
		this.activity.pageCurrent = 1;
		this.activity.search();
		this.activity.historyListView.setVisibility(View.GONE);
	}

}
