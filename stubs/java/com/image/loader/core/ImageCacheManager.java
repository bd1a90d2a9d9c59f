// Stand-in for com.image.loader.core.ImageCacheManager (not served by any registry): hands the
// cache calls on to Universal Image Loader's ImageLoader.
package com.image.loader.core;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageCacheManager {

	private static final ImageCacheManager instance = new ImageCacheManager();

	public static ImageCacheManager getInstance() {
		return instance;
	}

	public void clearMemoryCache() {
		ImageLoader.getInstance().clearMemoryCache();
	}

	public void clearDiskCache() {
		ImageLoader.getInstance().clearDiskCache();
	}
}
