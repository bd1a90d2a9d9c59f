/*
 * Data holder for one player of the game star lists, filled through setters, with every value kept
 * as a String.
 */
package me.jalnotec.item;

/**
 * A player of the game star lists: name, scores (shown as the description) and avatars.
 */
public class GameInfo {
	private String name;
	/**
	 * Holds the scores as display text, not as numbers.
	 */
	private String description;
	private String avatar;
	private String avatarBig;
	private String datetime;
	private String gameId;
	private String gender;
	private String location;
	/**
	 * Held as text; compared as strings, "10" comes before "9", so parse it before ordering
	 * numerically.
	 */
	private String order;
	private String type;
	private String uid;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getAvatarBig() {
		return avatarBig;
	}

	public void setAvatarBig(String avatarBig) {
		this.avatarBig = avatarBig;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
