/*
 * Data holder for one banner ad: id, cover image, link, subject and link type, all kept as
 * Strings.
 */
package me.jalnotec.item;

/**
 * A banner ad. A banner whose link type is "1" opens nothing; the ad responses carry no link type,
 * so every banner opens its link.
 */
public class AdItem {
	private String adId;
	private String coverPic;
	private String link;
	private String subject;
	private String linkType;

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public String getCoverPic() {
		return coverPic;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getLinkType() {
		return linkType;
	}
}
