/*
 * Static path and link constants. The three directories are fixed subfolders of the external
 * storage root, computed once when the class loads, and each ends in a slash so a file name can be
 * appended directly.
 */
package me.jalnotec.app;

import android.os.Environment;

public class AppConstants {
	/** 封面目录 */
	public static String coverDir = Environment.getExternalStorageDirectory()
			+ "/funny/cover/";
	/** 图片存放目录 */
	public static String picDir = Environment.getExternalStorageDirectory()
			+ "/funny/pic/";
	/** 拍照文件存放路径 */
	public static String photoDir = Environment.getExternalStorageDirectory()
			+ "/funny/photo/";

	/** 微信客户端下载链接 */
	public static String weixinApkUrl = "http://dldir1.qq.com/foxmail/weixin520android380.apk";
	/** QQ客户端下载链接 */
	public static String qqApkUrl = "http://120.33.50.42/softfile.3g.qq.com/msoft/179/1105/91281/qq_4.6.1.2110_android.apk?mkey=531419e0cd148629&f=2284&p=.apk";
}
