/*
 * Plain data holder for one game square activity entry, filled through setters, with every value
 * kept as a String.
 */
package me.jalnotec.item;

/**
 * An entry of the game square's activity list: the player (uid, avatar, nick name), the time and
 * the game played (title, cover, link).
 */
public class ActivityItem2 {
	private String avatar;
	private String coverPic;
	/**
	 * Held as the text received, with no parsing.
	 */
	private String datetime;
	private String nickName;
	private String title;
	private String link;
	private String uid;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
