package me.jalnotec.item;

import java.io.Serializable;

/**
 * Serializable holder of one item's text fields. Every field starts null and is stored exactly as
 * given, with no parsing or checks. The other-user profile keeps uid in url, avatar in name, nick
 * name in cover, signature in author, gender in time and location in summary.
 */
public class ItemInfo implements Serializable{
	
	private String url;
	private String name;
	private String cover;
	private String author;
	
	/**
	 * Time is kept as a string in whatever form the caller supplies.
	 */
	private String time;
	private String summary;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}
}
