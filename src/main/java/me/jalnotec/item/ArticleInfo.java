/*
 * Data holder for one page of the article detail pager, copied from a news list entry through
 * setters.
 */
package me.jalnotec.item;

import java.io.Serializable;

/**
 * One page of the detail pager, built from a news list entry. Serializable because the list
 * travels in a Bundle. type is the list line type: "1" opens the article page with comments,
 * any other value a plain web page of the link.
 */
public class ArticleInfo implements Serializable {
	/**
	 * Compare with "1".equals(type) so that a null type falls to the web page case instead of
	 * throwing.
	 */
	private String type;
	private int index;
	/**
	 * Every field is a String or an int, both of which serialize, as the Bundle transfer needs;
	 * any new field must be serializable too.
	 */
	private String aid;
	private String mid;
	private String title;
	private String content;
	/**
	 * views and comments are counts kept as text.
	 */
	private String views;
	private String comments;
	private String pictures;
	private String link;
	private String linkComment;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setPictures(String pictures) {
		this.pictures = pictures;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLinkComment() {
		return linkComment;
	}

	public void setLinkComment(String linkComment) {
		this.linkComment = linkComment;
	}
}
