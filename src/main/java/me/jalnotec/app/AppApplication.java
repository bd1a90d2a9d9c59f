/*
 * Holds process-wide state and drives startup. onCreate stores this object in the static fields,
 * installs the crash handler, configures the image loader and initialises the shared ChatHelper,
 * in that order. The login, contact, password, user name and logout methods all forward to that
 * one static ChatHelper. Activities register here so exitApp can finish them together, and the
 * database helper is built on first request.
 */
package me.jalnotec.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.easemob.EMCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.jalnotec.database.DatabaseHelper;

public class AppApplication extends Application {

	public static String reportDraft = "";
	public static String userName = "";
	public static Context appContext;
	/**
	 * Set by onCreate, so getInstance returns null before then. Both initImageLoader and
	 * getDataManager build on it, so neither may run earlier.
	 */
	private static AppApplication instance;
	private static AppApplication applicationRef;
	/**
	 * One helper shared by the whole process, created when the class loads; onCreate later hands
	 * it the application context through init.
	 */
	public static ChatHelper chatHelper = new ChatHelper();
	public final String usernameKey = "username";
	public static String currentToken = "";
	public static int pendingCount = 0;

	/**
	 * Null until getDataManager first runs; closing it in releaseResources or onTerminate keeps
	 * the reference, so later calls return that same helper object.
	 */
	private DatabaseHelper dataManager;

	public static AppApplication getInstance() {
		return instance;
	}

	public String reportText = "";
	public List itemList = new ArrayList();
	public ArrayList cachedItems = new ArrayList();

	/**
	 * Builds the configuration from the static instance, not from the passed context, which only
	 * locates the cache directory; so this must follow the assignment of instance in onCreate.
	 */
	public static void initImageLoader(Context context) {
		File cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(context,
				Environment.getExternalStorageDirectory()
						+ "/Android/data/"
						+ context.getPackageName()
						+ "/cache/");//获取到缓存的目录地址
		Log.d("cacheDir", cacheDir.getPath());
		// 构建图片加载配置
	com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache diskCache = new com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache(cacheDir, 60L);
	// Memory cache: an LRU holding up to 5 * 1024 * 1024 = 5,242,880 bytes, wrapped so that
	// entries older than 60 seconds are discarded.
	com.nostra13.universalimageloader.cache.memory.impl.LimitedAgeMemoryCache  memoryCache = new  com.nostra13.universalimageloader.cache.memory.impl.LimitedAgeMemoryCache(
				new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(5 * 1024 * 1024), 60L);
		
		// Three worker threads, newest request served first (LIFO), decoded images capped at 480 x
		// 800 with one size kept per image, and downloads with a 5,000 ms connect and 30,000 ms
		// read timeout.
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(instance)
				.memoryCacheExtraOptions(480, 800)
				.threadPoolSize(3).threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.memoryCache(memoryCache)
				.diskCache(diskCache)
				.memoryCacheSize(5 * 1024 * 1024).discCacheSize(50 * 1024 * 1024)
				.discCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
				.discCacheFileCount(100)
				.discCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()).imageDownloader(
						new com.nostra13.universalimageloader.core.download.BaseImageDownloader(instance, 5000, 30000))
				.writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
		ImageLoader.getInstance().isInited();
	}

	// 已打开的Activity，退出程序时统一关闭
	private List activities = new LinkedList();

	/**
	 * Plain append: registering one activity twice keeps two entries, and unregisterActivity's
	 * remove drops only the first match.
	 */
	public void registerActivity(Activity activity) {
		activities.add(activity);
	}

	public void unregisterActivity(Activity activity) {
		activities.remove(activity);
	}

	public void login(String loginId) {
		chatHelper.login(loginId);
	}

	public void setUserInfo(Map contacts) {
		chatHelper.setContacts(contacts);
	}

	public DatabaseHelper getDataManager() {
		if (dataManager == null) {
			dataManager = new DatabaseHelper(instance);
		}
		return dataManager;
	}

	/**
	 * Closes the database when the main screen goes away; getDataManager's helper opens it again
	 * on its next use.
	 */
	public void releaseResources() {
		if (dataManager != null) {
			dataManager.close();
		}
	}

	public void setPassword(String password) {
		chatHelper.setPassword(password);
	}

	/**
	 * 退出程序
	 */
	public void exitApp() {
		for (Activity activity : (List<Activity>) activities) {
			activity.finish();
		}
		activities.clear();
		System.exit(0);
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		am.restartPackage(getPackageName());
	}

	public Map getContactMap() {
		return chatHelper.getContacts();
	}

	public String getCurrentUsername() {
		return chatHelper.getCurrentUsername();
	}

	public void logout(EMCallBack emCallBack) {
		chatHelper.logout(emCallBack);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = this;
		applicationRef = this;
		// Installed before the image and chat setup, so an uncaught exception thrown there already
		// reaches it.
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());

		initImageLoader(getApplicationContext());// 注册图片缓存策略
		chatHelper.init(appContext);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Only in-memory images are released; cached files on disk are kept.
		ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	public void onTerminate() {
		if (dataManager != null) {
			dataManager.close();
		}
		super.onTerminate();
	}

}
