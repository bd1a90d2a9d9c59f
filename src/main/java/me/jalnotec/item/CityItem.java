/*
 * One city row, with the pinyin used to derive its index letter.
 */
package me.jalnotec.item;

import android.text.TextUtils;

/**
 * A row of the city table: name, full pinyin (pyf) and pinyin initials (pys).
 */
public class CityItem {
	private String id;
	private String name;
	private String pyf;
	private String pys;

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPyf(String pyf) {
		this.pyf = pyf;
	}

	public void setPys(String pys) {
		this.pys = pys;
	}

	/**
	 * The index letter: the upper-cased first letter of the full pinyin, or "#" when that is not
	 * a letter from A to Z.
	 */
	public String getSortLetter() {
		// Example: pyf "beijing" gives "B", and empty or null gives "#"; a first character of "3",
		// or a letter outside A to Z, fails the test below and also gives "#".
		String letter = TextUtils.isEmpty(pyf) ? "#" : pyf.substring(0, 1).toUpperCase();
		return letter.matches("[A-Z]") ? letter : "#";
	}
}
