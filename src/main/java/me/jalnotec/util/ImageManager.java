/*
 * Process-wide singleton: init stores a ContentResolver, and getBucketList reads the media store
 * once and keeps the grouped result until a refresh is asked for. init must run before the first
 * getBucketList, because loadBuckets queries through the stored resolver. Each load assigns a new
 * list, so a list handed out earlier is not changed by a later refresh.
 */
package me.jalnotec.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jalnotec.item.BucketInfo;
import me.jalnotec.item.ImageInfo;

/**
 * 相册管理:从系统媒体库读取图片,按相册(bucket)分组
 */
public class ImageManager {

	private static ImageManager instance;
	private ContentResolver resolver;
	/**
	 * Empty until the first load; after that it holds BucketInfo entries.
	 */
	private List bucketList = new ArrayList();
	private boolean loaded = false;

	private ImageManager() {
	}

	public static ImageManager getInstance() {
		if (instance == null) {
			instance = new ImageManager();
		}
		return instance;
	}

	public void init(Context context) {
		resolver = context.getContentResolver();
	}

	/**
	 * 相册列表(BucketInfo),refresh为true或尚未读取时重新读取媒体库
	 */
	public List getBucketList(boolean refresh) {
		if (refresh || !loaded) {
			loadBuckets();
		}
		return bucketList;
	}

	private void loadBuckets() {
		// Keyed by bucket id. The linked map keeps buckets in the order they first appear, and
		// rows come newest first, so the bucket with the most recently modified image is listed
		// first.
		Map<String, BucketInfo> buckets = new LinkedHashMap<String, BucketInfo>();
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.BUCKET_ID,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
						MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " desc");
		// A null cursor leaves no buckets, but loaded is still set below, so the empty list stays
		// cached until a refresh.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column 0 is the bucket id, 1 its display name and 2 the file path, matching the
				// projection.
				BucketInfo bucket = buckets.get(cursor.getString(0));
				if (bucket == null) {
					bucket = new BucketInfo();
					bucket.bucketName = cursor.getString(1);
					bucket.imageList = new ArrayList<ImageInfo>();
					buckets.put(cursor.getString(0), bucket);
				}
				ImageInfo image = new ImageInfo();
				image.imagePath = cursor.getString(2);
				bucket.imageList.add(image);
				bucket.count++;
			}
			cursor.close();
		}
		bucketList = new ArrayList<BucketInfo>(buckets.values());
		loaded = true;
	}
}
