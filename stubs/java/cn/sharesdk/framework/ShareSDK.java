// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (the real SDK is not served by any registry).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	/**
	 * Does nothing in this stub, unlike ShareSDK, whose initSDK sets up the SDK before platforms
	 * are used.
	 */
	public static void initSDK(Context context) {
	}

	/**
	 * A new handle each call; the account lives in the platform's PlatformDb, which persists.
	 */
	public static Platform getPlatform(Context context, String name) {
		return new Platform(context, name);
	}
}
