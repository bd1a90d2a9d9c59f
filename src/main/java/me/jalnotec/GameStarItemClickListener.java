/*
 * Builds the list of big avatar URLs from every entry of the activity's users and opens
 * ImageShowActivity at the tapped position.
 */
package me.jalnotec;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import me.jalnotec.item.GameInfo;
import me.jalnotec.view.UIHelper;

/**
 * A tap on a player's picture shows the players' large pictures (avatar_big) in ImageShowActivity.
 */
class GameStarItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityGameStar activity;

	GameStarItemClickListener(ActivityGameStar activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each entry of users is cast to GameInfo, and position indexes this list, so the grid
		// must show users in the same order.
		ArrayList<String> urls = new ArrayList<String>();
		for (Object user : activity.users) {
			urls.add(((GameInfo) user).getAvatarBig());
		}
		UIHelper.showPictures(activity, ImageShowActivity.class, urls, position);
	}
}
