package me.jalnotec;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collections;

import me.jalnotec.item.GameInfo;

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
		ArrayList<String> urls = new ArrayList<String>();
		for (Object user : activity.users) {
			urls.add(((GameInfo) user).getAvatarBig());
		}
		// The viewer opens on its first url, so the list starts at the tapped player.
		Collections.rotate(urls, -position);
		Intent intent = new Intent(activity, ImageShowActivity.class);
		intent.putStringArrayListExtra("infos", urls);
		activity.startActivity(intent);
	}
}
