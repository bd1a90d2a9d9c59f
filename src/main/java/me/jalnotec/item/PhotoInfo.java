/*
 * Plain holder for one album entry; all four fields are Strings that stay null until set,
 * including the avatar and add-cell markers.
 */
package me.jalnotec.item;

/**
 * A photo of a user's album: the large image url, the thumbnail url and the photo id. status "1"
 * marks the photo that is the avatar; the first entry of the own album (status "2", no urls) is
 * the "add a photo" cell.
 */
public class PhotoInfo {
	private String url;
	private String imageUrl;
	private String photoId;
	/**
	 * Kept as a String, so it has to be compared with "1" or "2" as text; null is neither.
	 */
	private String status;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getPhotoId() {
		return photoId;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
