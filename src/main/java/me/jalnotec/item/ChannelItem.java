/*
 * A channel with a fixed id, name and type, plus an orderId and selected flag that CategoryCache
 * rewrites whenever it saves a list.
 */
package me.jalnotec.item;

/**
 * A news channel. selected is 1 for the user's own channels (the tabs) and 0 for the others;
 * orderId is its position in that list. type "index" shows the channel as a news list.
 */
public class ChannelItem {
	private int id;
	private String name;
	private int orderId;
	private int selected;
	/**
	 * Fixed at construction; compare with "index".equals(type) so that a null type does not throw.
	 */
	private String type;

	public ChannelItem(int id, String name, int orderId, int selected, String type) {
		this.id = id;
		this.name = name;
		this.orderId = orderId;
		this.selected = selected;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public String getType() {
		return type;
	}
}
