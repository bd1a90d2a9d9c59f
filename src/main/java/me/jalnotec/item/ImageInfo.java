/*
 * Path, thumbnail path and selection flag of one picker image, copied whole when sent in an
 * Intent.
 */
package me.jalnotec.item;

import java.io.Serializable;

/**
 * One image of the picker. Serializable because an album's image list travels in an Intent.
 */
public class ImageInfo implements Serializable {
	public String imagePath;
	public String thumbnailPath;
	public boolean isSelected;
}
