/*
 * Mutable pair of a numeric channel id and its name, set through setters. It does not override
 * equals, so two keys match only when compared field by field.
 */
package me.jalnotec.item;

/**
 * Id and name of a channel, compared to tell whether the server's channels changed.
 */
public class CategoryKey {
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
