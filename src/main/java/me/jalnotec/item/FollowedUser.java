/*
 * Data holder for one row of a follower, following or user search list, filled through setters
 * with every value kept as a String.
 */
package me.jalnotec.item;

/**
 * A row of a follower, following or user search list. isFollowed is "0" while the signed-in user
 * does not follow this user.
 */
public class FollowedUser {
	private String uid;
	private String avatar;
	private String nickName;
	private String location;
	private String signature;
	private String tag;
	private String followed;
	/**
	 * Test it with "0".equals(isFollowed) so that a null value does not throw.
	 */
	private String isFollowed;
	/**
	 * Also text, so it must be tested by string value.
	 */
	private String vip;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setFollowed(String followed) {
		this.followed = followed;
	}

	public String getIsFollowed() {
		return isFollowed;
	}

	public void setIsFollowed(String isFollowed) {
		this.isFollowed = isFollowed;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}
}
