/*
 * Immutable pair of a chat account id and a display name, both fixed at construction.
 */
package me.jalnotec.hx.chatui.domain;

/**
 * 聊过天的用户：id即聊天账号，name为昵称
 */
public class Contact {

	private final String id;
	private final String name;

	public Contact(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
