/*
 * Serializable data holder for one game row with string fields filled through setters;
 * GameListAdapter reads the title, image URL and player count through the three getters.
 */
package me.jalnotec.adapter;

import java.io.Serializable;

public class GameModel implements Serializable
{
	private String title;

	private String key;

	private String tag;

	private String imageUrl;

	private String description;

	/**
	 * Kept as text rather than a number, so it is shown exactly as it was set.
	 */
	private String playerCount;

	public String getTitle()
	{
		return title;
	}

	public void setKey(final String key)
	{
		this.key = key;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public void setTag(final String tag)
	{
		this.tag = tag;
	}

	public String getPlayerCount()
	{
		return playerCount;
	}

	public void setTitle(final String title)
	{
		this.title = title;
	}

	public void setImageUrl(final String imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public void setPlayerCount(final String playerCount)
	{
		this.playerCount = playerCount;
	}

	public void setDescription(final String description)
	{
		this.description = description;
	}
}
