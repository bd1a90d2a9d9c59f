/*
 * Small static helpers: dp-to-pixel rounding, preparing an empty download file under a fixed
 * external-storage folder, starting the package installer for an APK and dismissing its
 * notification, measuring display width with CJK ideographs counted double, and looking up a
 * contact's name. getUserNameById filters ids through isNumeric and then scans the shared
 * ContactCache.contactList via findContactById, so lookups only see contacts already loaded into
 * that list.
 */
package me.jalnotec.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.regex.Pattern;

import me.jalnotec.hx.chatui.activity.ContactCache;
import me.jalnotec.hx.chatui.domain.Contact;

public class CommonUtils {
	
	/**
	 * dp(设备独立像素)转换为px(像素)
	 */
	public static int dpToPx(Context context, float dpValue) {
		 final float scale = context.getResources().getDisplayMetrics().density;
	        // Adding 0.5 before the int cast rounds to nearest for positive values; 10.3 dp at
	        // density 1.5 gives 15.45 + 0.5 = 15.95, which truncates to 15.
	        return (int) (dpValue * scale + 0.5f);
	 }
	
	public static String getDownloadFilePath(String fileName) {

		// Any existing file with this name is deleted and an empty one is created. If storage is
		// not mounted, the path is still returned and the download fails when it writes there.
		// Other exceptions are swallowed.
		String dirPath = Environment.getExternalStorageDirectory().getPath() + "/WEIDOU";
		File file = new File(dirPath, fileName);
		try {
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				File dir = new File(dirPath);
				if (!dir.exists()) {
					dir.mkdirs(); // sdcard根目录下的一级目录
				}
				file = new File(dir + File.separator + fileName);

				if (file.exists())
					file.delete();
			
				file.createNewFile();

			}

		} catch (Exception e) {
		}

		return file.getPath();
	}
	
	public static void installApk(String path, Context context, NotificationManager notificationManager, int notifyId) {
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the installer, and the
		// installer is started before the notification is cancelled.
		Intent intent = new Intent();
		// 执行动作
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);

		File file = new File(path);
		Log.i("jone", "apk length " + file.length());
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		
		context.startActivity(intent);   // 打开安装程序
		notificationManager.cancel(notifyId);   // 关闭通知

	}
	 
	/**
	 * 字符串在应用程序中的显示长度，汉字以2个单位长度计
	 */
	public static int getDisplayLength(String name) {
		name = name.trim();
		int currenLength = 0;
		for (int i = 0; i < name.length(); i++) {
			// Each char is tested alone against the basic CJK ideograph range after trimming;
			// "ab中" counts 1 + 1 + 2 = 4.
			if (name.substring(i, i + 1).matches("[\u4e00-\u9fa5]")) {
				currenLength += 2;
			} else {
				++ currenLength;
			}
		}
		currenLength = (int) Math.ceil(currenLength);
		return currenLength;
	}
	
	/**
	 * 字符串是否只包含数字
	 */
	public static boolean isNumeric(String userId) {
		// The * lets the empty string match, so "" counts as numeric.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(userId).matches();
	}
	
	public static String getUserNameById(String userId) {
		if (CommonUtils.isNumeric(userId)) {
			return (CommonUtils.findContactById(userId) == null ? "" : CommonUtils.findContactById(userId).getName());
		} else {
			return "";
		}
	}
	
	public static Contact findContactById(String id) {
		Contact user = null;
		if (ContactCache.contactList.size() != 0) {
			for (int i = 0; i < ContactCache.contactList.size(); i++) {
				// The loop does not stop at a hit, so if several contacts share the id the last
				// one wins; an empty list or no match returns null.
				user = ContactCache.contactList.get(i).getId().equals(id) ? ContactCache.contactList.get(i) : user;
			}
		}
		return user;
	}
}
