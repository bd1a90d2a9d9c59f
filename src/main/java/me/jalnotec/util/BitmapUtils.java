/*
 * Writes, deletes and clears JPEG files in one folder on external storage. cachePath is built once
 * when the class loads, and all three methods resolve names against it.
 */
package me.jalnotec.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 投稿图片的压缩文件缓存
 */
public class BitmapUtils {

	/** 压缩后的投稿图片目录 */
	public static String cachePath = Environment.getExternalStorageDirectory()
			+ "/funny/cache/";

	/**
	 * 保存为JPEG。name为完整路径(以"/"开头)时存到该路径,否则存为 cachePath + name + ".JPEG"
	 */
	public static void saveBitmap(Bitmap bm, String name) {
		// A bare name gets the folder prefix and the ".JPEG" suffix, so deleteFile must be given
		// the name with that suffix.
		File file = new File(name.startsWith("/") ? name : cachePath + name + ".JPEG");
		try {
			// Creates the folder on the first save; write failures end up in the catch and are
			// only printed.
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			// JPEG quality 80 on a scale of 0 to 100.
			bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除缓存目录下的一个文件
	 */
	public static void deleteFile(String fileName) {
		new File(cachePath + fileName).delete();
	}

	/**
	 * 清空缓存目录
	 */
	public static void clearCache() {
		// listFiles returns null when the folder does not exist yet, hence the check. Only direct
		// entries are deleted, and a subfolder that is not empty remains.
		File[] files = new File(cachePath).listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
