/*
 * Measures, formats and clears folders. getFolderSize sums file lengths recursively, formatSize
 * turns a byte count into a string with two decimals and a unit, and getFolderSizeText chains the
 * two. clearDatabaseFiles deletes the plain files in the folder that holds database.db.
 */
package me.jalnotec.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class FileUtil {
	// 取得文件夹大小
	public static long getFolderSize(File file) {

		long size = 0;
		try {
			// listFiles returns null when the path is not a readable directory; the resulting
			// exception is caught, so that folder adds 0 or whatever was summed before the
			// failure.
			File[] fileList = file.listFiles();

			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);

				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	// 格式化单位
	public static String formatSize(double size) {

		double kiloByte = size / 1024;
		if (kiloByte < 1) {

			// Below 1024 bytes the result is "0" with no unit.
			return "0";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {

			// Going through Double.toString keeps the short decimal form of the double: 1536 bytes
			// gives 1.5 and prints "1.50KB".
			BigDecimal result = new BigDecimal(Double.toString(kiloByte));
			return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result = new BigDecimal(Double.toString(megaByte));
			return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result = new BigDecimal(Double.toString(gigaByte));
			return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
		}
		BigDecimal result = new BigDecimal(teraBytes);
		return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}

	public static void clearDatabaseFiles(Context ctx) {

		String databasePath = ctx.getDatabasePath("database.db").getParent();
		File dbFiles = new File(databasePath);
		deleteFiles(dbFiles);
	}

	/**
	 * 取得格式化文件夹大小字符串
	 */
	public static String getFolderSizeText(File f){
		
		return formatSize(getFolderSize(f));
	}
	
	/**
	 * 删除指定文件夹下所有文件
	 * @param folder 目标文件夹
	 */
	private static void deleteFiles(File folder) {

		if (folder == null || !folder.exists() || !folder.isDirectory()) {

			return;
		}
		File[] files = folder.listFiles();
		// Only direct children are removed; File.delete fails on a subfolder that is not empty, so
		// that subfolder stays.
		for (File f : files) {

			f.delete();
		}
	}
}
