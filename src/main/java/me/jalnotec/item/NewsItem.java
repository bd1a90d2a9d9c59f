/*
 * Plain data holder filled field by field through setters; nothing here validates, converts or
 * derives a value. Every value, counts and times included, is kept as a String exactly as set, so
 * any parsing or formatting happens where it is read. The right* fields repeat the plain ones
 * field for field, so a two-article row is one object rather than two. Only the booleans and
 * pairType have defaults; every String stays null until it is set.
 */
package me.jalnotec.item;

/**
 * A row of a news list. A row of line type "1" holds up to two articles side by side: the left one
 * in the plain fields, the right one in the right* fields; hasLeft and hasRight say which of them
 * opens a detail page, and pairType 1 shows the right one. A row of any other line type is one
 * linked item (aid, subject, coverPic, link). type "0" to "3" picks the tag shown on the cover.
 */
public class NewsItem {
	/**
	 * Compared as a String with "1"; null or any other value makes this a single linked-item row.
	 */
	private String lineType;
	/**
	 * Defaults to true while hasRight defaults to false, so a row that never sets either opens
	 * only its left article.
	 */
	private boolean hasLeft = true;
	private boolean hasRight;
	/**
	 * An int, unlike type and lineType; the default 0 keeps the right article hidden until
	 * pairType is set to 1.
	 */
	private int pairType;
	private boolean last;
	/**
	 * On a single-item row these plain fields hold the one item, and the right* fields stay null.
	 */
	private String aid;
	private String mid;
	private String subject;
	private String coverPic;
	private String pictures;
	private String sortBy;
	private String keywords;
	private String description;
	/**
	 * Views, comments, likes and dislikes are text, so a number must be parsed before any
	 * arithmetic; null means the value was never set.
	 */
	private String views;
	private String comments;
	private String likeCount;
	private String dislikeCount;
	private String publicTime;
	/**
	 * A String from "0" to "3" rather than a number, so it has to be compared as text; any other
	 * value matches no tag.
	 */
	private String type;
	private String linkType;
	/**
	 * Read together with aid, subject and coverPic on rows whose line type is not "1".
	 */
	private String link;
	private String linkComment;
	private String avatar;
	private String nickName;
	/**
	 * Second-article mirror of the plain fields; these only carry meaning on a line type "1" row.
	 */
	private String rightAid;
	private String rightMid;
	private String rightSubject;
	private String rightCoverPic;
	private String rightPictures;
	private String rightSortBy;
	private String rightKeywords;
	private String rightDescription;
	private String rightViews;
	private String rightComments;
	private String rightLikeCount;
	private String rightDislikeCount;
	private String rightPublicTime;
	private String rightType;
	private String rightLinkType;
	private String rightLink;
	private String rightLinkComment;

	public String getLineType() {
		return lineType;
	}

	public void setLineType(String lineType) {
		this.lineType = lineType;
	}

	public boolean hasLeft() {
		return hasLeft;
	}

	public void setHasLeft(boolean hasLeft) {
		this.hasLeft = hasLeft;
	}

	public boolean hasRight() {
		return hasRight;
	}

	public void setHasRight(boolean hasRight) {
		this.hasRight = hasRight;
	}

	public int getPairType() {
		return pairType;
	}

	public void setPairType(int pairType) {
		this.pairType = pairType;
	}

	public void setLast(boolean last) {
		this.last = last;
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

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getCoverPic() {
		return coverPic;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public String getPictures() {
		return pictures;
	}

	public void setPictures(String pictures) {
		this.pictures = pictures;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getViews() {
		return views;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}

	public String getDislikeCount() {
		return dislikeCount;
	}

	public void setDislikeCount(String dislikeCount) {
		this.dislikeCount = dislikeCount;
	}

	public String getPublicTime() {
		return publicTime;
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

	public void setLinkType(String linkType) {
		this.linkType = linkType;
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

	public String getRightAid() {
		return rightAid;
	}

	public void setRightAid(String rightAid) {
		this.rightAid = rightAid;
	}

	public String getRightMid() {
		return rightMid;
	}

	public void setRightMid(String rightMid) {
		this.rightMid = rightMid;
	}

	public String getRightSubject() {
		return rightSubject;
	}

	public void setRightSubject(String rightSubject) {
		this.rightSubject = rightSubject;
	}

	public String getRightCoverPic() {
		return rightCoverPic;
	}

	public void setRightCoverPic(String rightCoverPic) {
		this.rightCoverPic = rightCoverPic;
	}

	public String getRightPictures() {
		return rightPictures;
	}

	public void setRightPictures(String rightPictures) {
		this.rightPictures = rightPictures;
	}

	public void setRightSortBy(String rightSortBy) {
		this.rightSortBy = rightSortBy;
	}

	public void setRightKeywords(String rightKeywords) {
		this.rightKeywords = rightKeywords;
	}

	public void setRightDescription(String rightDescription) {
		this.rightDescription = rightDescription;
	}

	public String getRightViews() {
		return rightViews;
	}

	public void setRightViews(String rightViews) {
		this.rightViews = rightViews;
	}

	public String getRightComments() {
		return rightComments;
	}

	public void setRightComments(String rightComments) {
		this.rightComments = rightComments;
	}

	public void setRightLikeCount(String rightLikeCount) {
		this.rightLikeCount = rightLikeCount;
	}

	public void setRightDislikeCount(String rightDislikeCount) {
		this.rightDislikeCount = rightDislikeCount;
	}

	public void setRightPublicTime(String rightPublicTime) {
		this.rightPublicTime = rightPublicTime;
	}

	public String getRightType() {
		return rightType;
	}

	public void setRightType(String rightType) {
		this.rightType = rightType;
	}

	public void setRightLinkType(String rightLinkType) {
		this.rightLinkType = rightLinkType;
	}

	public String getRightLink() {
		return rightLink;
	}

	public void setRightLink(String rightLink) {
		this.rightLink = rightLink;
	}

	public String getRightLinkComment() {
		return rightLinkComment;
	}

	public void setRightLinkComment(String rightLinkComment) {
		this.rightLinkComment = rightLinkComment;
	}
}
