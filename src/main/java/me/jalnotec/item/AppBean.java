/*
 * Data holder shared by the hot app list, the favourites and the own reveals, filled through
 * setters. Ids, counts, times and type are all kept as Strings.
 */
package me.jalnotec.item;

/**
 * An entry of the hot app list, the favourites or the own reveals. type "0" to "3" picks the tag
 * shown on the cover.
 */
public class AppBean {
	private String id;
	private String storeAppId;
	private String aid;
	private String mid;
	private String revealId;
	private String subject;
	private String coverpic;
	private String description;
	private String keywords;
	/**
	 * A count held as text; Integer.parseInt throws on null or non-numeric values, so check before
	 * converting.
	 */
	private String views;
	private String comments;
	/**
	 * createTime and publicTime are kept as received, without parsing.
	 */
	private String createTime;
	private String publicTime;
	/**
	 * Compared as text against "0" to "3"; null or any other value matches none of the tags.
	 */
	private String type;
	/**
	 * link and linkComment are stored separately, as they are in ArticleInfo.
	 */
	private String link;
	private String linkComment;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStoreAppId(String storeAppId) {
		this.storeAppId = storeAppId;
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

	public String getRevealId() {
		return revealId;
	}

	public void setRevealId(String revealId) {
		this.revealId = revealId;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getViews() {
		return views;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setPublicTime(String publicTime) {
		this.publicTime = publicTime;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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
