/*
 * Image and request helpers: downloadImage names the file after the URL's last path segment and
 * starts a thread running ImageDownloadTask, which uses fetchBytes and readStream and then
 * saveBitmap into AppConstants.coverDir, reporting through the caller's Handler. putAppParams adds
 * the version, IMEI and signed secret to an HttpRequest and caches the version in the static
 * appVersion. The remaining methods check storage, network and screen width.
 */
package me.jalnotec.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.view.WindowManager;

import com.shifang.http.HttpRequest;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.jalnotec.app.AppConstants;
import me.jalnotec.app.SettingsStore;

public class ImageUtils {
	
	/**
	 * Filled by putAppParams; stays null until a version lookup succeeds.
	 */
	public static String appVersion;
	
	public static void saveBitmap(Bitmap bitmap, String bitName, String savePath, Handler handler) throws IOException {	
		File dir = new File(savePath);	
		if (!dir.exists()){
			// mkdir creates only the last level, so the parent must exist; the file path is plain
			// concatenation, so savePath must end with a separator.
			dir.mkdir();
		}
		File file = new File(savePath + bitName);
		BufferedOutputStream fout = new BufferedOutputStream(	
		  new FileOutputStream(file));	
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fout);		
		fout.flush();			
		fout.close();	
		// Message 0 is sent only after the JPEG at quality 80 is fully written; a write failure
		// throws before it.
		handler.sendEmptyMessage(0);	
	}
	
	public static void downloadImage(String imageUrl, Handler handler) {
		// "a/b/c.jpg" yields "c.jpg"; a string without '/' gives lastIndexOf -1, so the whole
		// string is used.
		String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
		String savePath = AppConstants.coverDir;
		Thread thread = new Thread(new ImageDownloadTask(imageUrl, fileName, savePath, handler));
		thread.start();
	}
	
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// No active network gives null info and false.
		if (info != null) {
			if (info.isAvailable()) {
				return true;
			}
		}
		return false;
	}
	
	@SuppressWarnings("deprecation")
	public static int getScreenWidth(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
	}
	
	/**
	 * 抽取公用参数，version，appSecret，appImei
	 */
	public static boolean putAppParams(HttpRequest request, Context context) {
		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName.toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// If the lookup threw, the value from an earlier call, or null, is sent.
		request.addParam("version", appVersion);
		request.addParam("appImei", SettingsStore.getImei(context));
		// The secret is the lowercased hash of the base context's IMEI followed by the sign salt. The
		// context must be a ContextWrapper.
		request.addParam("appSecret", SignUtil.sign(SettingsStore.getImei(((ContextWrapper) context).getBaseContext()) + SignUtil.salt).toLowerCase());
		return true;
	}
	
	
	public static byte[] readStream(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		// Copies up to 1024 bytes per read until end of stream; the input stream is closed here as
		// well.
		while ((len = in.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}
		bos.close();
		in.close();
		return bos.toByteArray();
	}
	
	public static byte[] fetchBytes(String path) throws IOException {
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(5 * 1000);
		conn.setRequestMethod("GET");
		// Only a connect timeout is set. getInputStream throws IOException for error statuses, so
		// those reach the caller; any other non-200 response returns null.
		InputStream inStream = conn.getInputStream();
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			return readStream(inStream);
		}
		return null;
	}


}
