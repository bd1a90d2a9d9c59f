/*
 * Plain data holder for one activity feed entry, filled through its setters; every value, counts
 * included, is kept as the String received.
 */
package me.jalnotec.item;

/**
 * An entry of a user's activity feed. type "1" to "5" is what the user did (collected, played,
 * followed, published, commented); authorId is the id of what it was done to (extid).
 */
public class ActivityItem {
	private String avatar;
	private String coverUrl;
	/**
	 * Stored as text without parsing, so its format is whatever the feed sends.
	 */
	private String time;
	private String nickname;
	private String tid;
	private String title;
	/**
	 * Compared as text: match "3", not the number 3; a null type matches none of "1" to "5".
	 */
	private String type;
	private String userId;
	/**
	 * likeCount and comments are counts held as text; Integer.parseInt throws on null or empty
	 * values, so check them before doing arithmetic.
	 */
	private String likeCount;
	private String comments;
	private String authorId;
	private String link;
	private String uaid;
	/**
	 * Also text, so it must be tested by string value.
	 */
	private String vip;
	private String mid;
	private String linkComment;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setUaid(String uaid) {
		this.uaid = uaid;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getMid() {
		return mid;
	}

	public String getLinkComment() {
		return linkComment;
	}
}
