package me.jalnotec.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import me.jalnotec.R;

/**
 * Prebuilt Universal Image Loader display options: avatars fall back to default_avatar and
 * thumbnails to default_images while loading, for an empty URI and on failure. Both cache in
 * memory and on disk, honour EXIF orientation and decode to RGB_565, which uses 2 bytes per pixel
 * instead of 4.
 */
public class ImageOptions {
	
	public static DisplayImageOptions avatarDisplayOptions() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_avatar)
				.showImageForEmptyUri(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new SimpleBitmapDisplayer())
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
	
	public static DisplayImageOptions thumbnailOptions() {
		// Two displayers are set and the builder keeps the last, so thumbnails get rounded corners
		// of radius 90; the view is also cleared before each load.
		return new DisplayImageOptions.Builder()
			    .showImageOnLoading(R.drawable.default_images)
			    .showImageForEmptyUri(R.drawable.default_images)
			    .showImageOnFail(R.drawable.default_images)
			    .cacheInMemory(true)
			    .bitmapConfig(Bitmap.Config.RGB_565)
			    .considerExifParams(true)
			    .displayer(new SimpleBitmapDisplayer())
			    .resetViewBeforeLoading(true)
			    .displayer(new RoundedBitmapDisplayer(90))
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
			    .build();
	}

}
