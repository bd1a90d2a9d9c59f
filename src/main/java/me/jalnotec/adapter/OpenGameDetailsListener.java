/*
 * Click handler that opens DetailsGameActivity for one ActivityItem2. It wraps the game's link in
 * an ArticleInfo with an empty title and empty content, then passes that under news_item and the
 * game title under tittle.
 */
package me.jalnotec.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import me.jalnotec.DetailsGameActivity;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.ActivityItem2;
import me.jalnotec.item.ArticleInfo;

class OpenGameDetailsListener implements OnClickListener
{
	final ItemListAdapter adapter;
	
	private final ActivityItem2 game;

	OpenGameDetailsListener(final ItemListAdapter adapter, final ActivityItem2 game)
	{
		this.adapter = adapter;
		this.game = game;
	}

	@Override
	public void onClick(final View v)
	{
		final ArticleInfo articleInfo = new ArticleInfo();
		articleInfo.setTitle("");
		articleInfo.setContent("");
		articleInfo.setLink(game.getLink());
		// adapter.activity is cast to BaseActivity below, so the adapter must be hosted by a
		// BaseActivity, or the click throws ClassCastException.
		final Bundle bundle = new Bundle();
		bundle.putString("tittle", game.getTitle());
		bundle.putSerializable("news_item", articleInfo);
		((BaseActivity) adapter.activity).openActivity(DetailsGameActivity.class, bundle, 0);
	}
}
