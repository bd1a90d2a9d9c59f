/*
 * Handler for the city picker. Message 10 reads the city database, and message 12 builds the
 * letter indexer and pinned-section adapter on first arrival or refreshes the existing adapter
 * after that. Other codes are ignored.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import me.jalnotec.adapter.PinnedSectionAdapter;
import me.jalnotec.view.LetterIndexer;

class UpdateUserInfoHandler extends Handler{

	final UpdateUserInfoActivity activity;
	
	UpdateUserInfoHandler(UpdateUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 10:
			activity.readCityDatabase();
			break;
		case 12:
			if(activity.listAdapter == null)
			{
				// The indexer is built from sectionLetters and sectionPositions, so both must be
				// filled before message 12 arrives, as CityListLoader does before sending it.
				activity.letterIndexer = new LetterIndexer(activity.sectionLetters,activity.sectionPositions);
				activity.listAdapter = new PinnedSectionAdapter(activity.cities, activity.letterIndexer, activity.getApplicationContext());
				activity.cityListView.setAdapter(activity.listAdapter);
				// The adapter also serves as the list's scroll listener, and a section layout is
				// inflated as the pinned header.
				activity.cityListView.setOnScrollListener(activity.listAdapter);
				activity.cityListView.setPinnedHeaderView(LayoutInflater.from(activity.getApplicationContext())
						.inflate(R.layout.listview_cities_section, activity.cityListView, false));
			}
			else{
				if(activity.listAdapter != null)
					activity.listAdapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
