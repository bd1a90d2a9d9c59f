/*
 * Holds one album's name, its image count and its images.
 */
package me.jalnotec.item;

import java.util.List;

/**
 * One photo album of the image picker.
 */
public class BucketInfo {
	public int count;
	public String bucketName;
	public List<ImageInfo> imageList;
}
