/*
 * Converts between "yyyy-MM-dd HH:mm:ss" strings and epoch milliseconds in the device's default
 * time zone, logging each result. It also checks whether WeChat or QQ is present by asking
 * PackageManager for their application info.
 */
package me.jalnotec.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class SystemUtil {

	private static String TAG = "SystemUtil";
	
    /** 
     * 日期转换成Java时间戳 
     */  
    public static long parseDateToMillis(String dateString)
    {  
        // Because a formatter is built per call, no SimpleDateFormat instance is shared between
        // threads. DateFormat.parse(String) may stop before the end of the text, so anything after
        // the seconds is ignored.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        Date d = new Date(0);  
        try {  
        	// A string that does not parse, or is null, leaves d at the epoch, so the result is 0.
        	d = sdf.parse(dateString);
		} catch (Exception e) {
			e.printStackTrace();
		}
        Log.i(TAG, d.getTime() + "");
        return d.getTime();
    }  
    
    
    /** 
     * Java时间戳转换成日期 
     */  
    public static String formatMillis(long timeStamp)
    {  
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Milliseconds are dropped: formatMillis(1500), read back through parseDateToMillis, gives
        // 1000 if the default zone is the same for both calls.
        String d = sdf.format(new Date(timeStamp));  
        Log.i(TAG, d + "");
		return d;  
    }  

    
    /**
     * 查询是否安装了微信客户端
     */
    public static boolean isWeChatInstalled(Context context){  
    	final String WECHATPACKAGENAME = "com.tencent.mm";
		ApplicationInfo wechatPackageInfo = null;
		boolean isWeChatInstalled = false;
		
    	try {
			// getApplicationInfo throws NameNotFoundException when the package is absent, which
			// leaves the info null and the result false. GET_UNINSTALLED_PACKAGES also matches
			// packages that were removed with their data kept.
			wechatPackageInfo = context.getPackageManager().getApplicationInfo(WECHATPACKAGENAME, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	
    	if (wechatPackageInfo != null) {
			isWeChatInstalled = true;
		}
    	
		return isWeChatInstalled;
	}
    
    /**
     * 查询是否安装了QQ客户端
     */
    public static boolean isQQInstalled(Context context){  
    	final String QQPACKAGENAME = "com.tencent.mobileqq";
		ApplicationInfo qqPackageInfo = null;
		boolean isQQInstalled = false;
		
    	try {
			// Same lookup as isWeChatInstalled, for the QQ package.
			qqPackageInfo = context.getPackageManager().getApplicationInfo(QQPACKAGENAME, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	
    	if (qqPackageInfo != null) {
			isQQInstalled = true;
		}
    	
		return isQQInstalled;
	}
}
