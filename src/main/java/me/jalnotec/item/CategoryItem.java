/*
 * Data holder for one channel entry of the splash response, filled through setters, with every
 * value kept as a String.
 */
package me.jalnotec.item;

/**
 * A channel (category) as the splash response lists it. "default" is "1" for the channels shown
 * as tabs from the start.
 */
public class CategoryItem {
	private String mid;
	private String cid;
	private String categoryName;
	/**
	 * default is a Java keyword, so the field is named isDefault while its accessors are
	 * getDefault and setDefault; compare it with "1".
	 */
	private String isDefault;
	private String categoryType;
	private String status;

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getDefault() {
		return isDefault;
	}

	public void setDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getCategoryType() {
		return categoryType;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
