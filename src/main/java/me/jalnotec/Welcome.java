/*
 * Runs the launch screen. onCreate picks either the cached path or three network requests, and
 * onResponse routes the replies by listener id: 1 for categories, 2 for the splash image and 3 for
 * the bottom image. handleSplashData turns category data into the default and other lists in
 * CategoryCache and AppApplication.cachedItems, calls FileUtil.clearDatabaseFiles when the set
 * differs from the stored channels, caches the raw JSON and schedules WelcomeTimerTask. Image URLs
 * go to SettingsStore, so later offline or fallback launches can show the last splash image.
 */
package me.jalnotec;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shifang.cache.DataCache;
import com.shifang.http.HttpRequest;
import com.shifang.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import me.jalnotec.app.AppApplication;
import me.jalnotec.app.AppState;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.item.CategoryCache;
import me.jalnotec.item.CategoryItem;
import me.jalnotec.item.CategoryKey;
import me.jalnotec.item.ChannelItem;
import me.jalnotec.item.SplashConfig;
import me.jalnotec.util.DeviceUtils;
import me.jalnotec.util.FileUtil;
import me.jalnotec.util.ImageUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash screen. Online, it requests the category list and two ad images. Offline, or when the
 * category response has resCode -101, it falls back to the cached category response. The next page
 * opens only from the timer started after categories are handled, or after finding none cached.
 */
public class Welcome extends BaseActivity implements ResponseListener
{

	private ImageView splashImage;
	private Timer timer;
	/**
	 * Read from SettingsStore.getFristRunning in onCreate. enterNextPage opens ActivityTeachPage
	 * only when it is 1.
	 */
	private int teachPageFlag;

	protected ImageLoader imageLoader = ImageLoader
			.getInstance();
	protected DisplayImageOptions displayOptions;

	/**
	 * Filled by handleSplashData before isCategoryChanged reads it, so the comparison sees the
	 * newly parsed list.
	 */
	public ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();
	/**
	 * Its id prefixes the DataCache key. It is created in onCreate before any cache access.
	 */
	private SplashConfig splashConfig;

	Handler handler = new WelcomeHandler(this);

	/**
	 * Parses the body array into CategoryItems, with null or missing fields becoming empty
	 * strings, then splits them by the default flag. For example, entries A (default "1") and B
	 * (default "0") make A a default channel at position 0 with flag 1, also added to cachedItems,
	 * and B an other channel at position 1 with flag 0. A cid that is not an integer throws
	 * NumberFormatException out of this method.
	 */
	private void handleSplashData(JSONObject data) throws JSONException
	{
		JSONArray categoryArray = data.getJSONArray("body");
		for (int i = 0; i < categoryArray.length(); i++)
		{
			CategoryItem item = new CategoryItem();
			JSONObject bodyItem = (JSONObject) categoryArray.opt(i);
			item.setMid(bodyItem.isNull("mid") ? "" : bodyItem.getString("mid"));
			item.setCategoryName(bodyItem.isNull("category_name") ? "" : bodyItem
					.getString("category_name"));
			item.setCid(bodyItem.isNull("cid") ? "" : bodyItem.getString("cid"));
			item.setDefault(bodyItem.isNull("default") ? "" : bodyItem
					.getString("default"));
			item.setCategoryType(bodyItem.isNull("category_type") ? "" : bodyItem
					.getString("category_type"));
			item.setStatus("1");
			categories.add(item);
		}

		// An empty body leaves the channel lists and cachedItems untouched, yet the response is
		// still cached and the timer still scheduled.
		if (categories != null && categories.size() > 0)
		{
			CategoryCache.defaultChannels.clear();
			CategoryCache.otherChannels.clear();
			AppApplication.getInstance().cachedItems.clear();

			if (isCategoryChanged())
			{
				FileUtil.clearDatabaseFiles(getApplicationContext());
			}

			for (int i = 0; i < categories.size(); i++)
			{
				CategoryItem item = categories.get(i);
				if (item.getDefault().equals("1"))
				{
					// Position is the index i in the full body array, so default and other
					// channels share one numbering.
					CategoryCache.defaultChannels.add(new ChannelItem(Integer.valueOf(
							item.getCid()).intValue(), item.getCategoryName(), i, 1, item.getCategoryType()));
					AppApplication.getInstance().cachedItems.add(item);
				}
				else
				{
					CategoryCache.otherChannels.add(new ChannelItem(Integer.valueOf(
							item.getCid()).intValue(), item.getCategoryName(), i, 0, item.getCategoryType()));
				}
			}
		}

		// the response is cached for ten days
		DataCache.getInstance(this).put(splashConfig.id + "_SplashActivity",
				data.toString(), 864000000L);

		// Reached only after parsing and caching succeed, so any exception above schedules no timer
		// here. The 2000 ms delay keeps the splash visible.
		timer = new Timer();
		WelcomeTimerTask timertask = new WelcomeTimerTask(this);
		timer.schedule(timertask, 2000);
	}

	/**
	 * Returns true only when a cached entry exists and handles without error. An entry that fails
	 * is removed so it is not tried again. Without a usable entry the timer still opens the next page.
	 */
	private boolean loadCachedSplash()
	{
		DataCache cache = DataCache.getInstance(this);
		String cacheKey = splashConfig.id + "_SplashActivity";
		boolean exists = cache.contains(cacheKey);

		if (exists)
		{
			String data = cache.get(cacheKey);

			try
			{
				JSONObject root = new JSONObject(data);
				handleSplashData(root);
				// handleSplashData has already scheduled the timer, so returning here avoids a
				// second one.
				return true;
			}
			catch (Exception ex)
			{
				// Any exception lands here, including one thrown by handleSplashData after the
				// channel lists were cleared. Control then falls through to the timer below.
				cache.remove(cacheKey);
			}
		}

		timer = new Timer();
		timer.schedule(new WelcomeTimerTask(this), 2000);
		return false;
	}

	// compares the server's categories with the stored channels
	private boolean isCategoryChanged()
	{
		boolean isChanged = false;

		// Stored channels from both lists become id-name keys, and the parsed categories become
		// keys the same way, with cid parsed to int.
		List<ChannelItem> cachedCategories = new ArrayList<ChannelItem>();
		cachedCategories.addAll(CategoryCache.getInstance(
				AppApplication.getInstance().getDataManager()).loadDefaultChannels());
		cachedCategories.addAll(CategoryCache.getInstance(
				AppApplication.getInstance().getDataManager()).loadOtherChannels());
		List<CategoryKey> sourceKeys = new ArrayList<CategoryKey>();

		for (ChannelItem item : cachedCategories)
		{
			CategoryKey key = new CategoryKey();
			key.setId(item.getId());
			key.setName(item.getName());
			sourceKeys.add(key);
		}

		List<CategoryKey> destKeys = new ArrayList<CategoryKey>();
		for (CategoryItem item : categories)
		{
			CategoryKey key = new CategoryKey();
			key.setId(Integer.parseInt(item.getCid()));
			key.setName(item.getCategoryName());
			destKeys.add(key);
		}

		// Different sizes count as a change without comparing entries.
		if (sourceKeys.size() != destKeys.size())
		{
			isChanged = true;
		}
		else
		{
			// Counts matching id-name pairs across every combination. With stored (1,A),(2,B) and
			// server (1,A),(2,C), one match out of two makes the result true.
			int commonItemCount = 0;
			for (CategoryKey keyOne : destKeys)
			{
				for (CategoryKey keyTwo : sourceKeys)
				{
					if (keyOne.getId() == keyTwo.getId()
							&& keyOne.getName().equals(keyTwo.getName()))
					{
						commonItemCount++;
					}
				}
			}

			isChanged = commonItemCount != destKeys.size();
		}

		return isChanged;

	}

	/**
	 * Both branches call finish, so the splash screen does not stay on the back stack.
	 * teachPageFlag 1 opens ActivityTeachPage, and any other value opens MainActivity with no_ad
	 * false.
	 */
	final void enterNextPage()
	{
		if (teachPageFlag == 1)
		{
			startActivity(new Intent(this, ActivityTeachPage.class));
			finish();
		}
		else
		{
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("no_ad", false);
			startActivity(intent);
			finish();
		}
	}

	private void requestCategoryList()
	{
		HttpRequest request = HttpRequest.create(this,
				"https://www.service.example/api.php");
		request.addParam("task", "info/categoryList");
		request.addParam("pid", "1");
		request.setListener(1, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	private void requestSplashAd()
	{
		HttpRequest request = HttpRequest.create(this,
				"https://www.service.example/api.php");
		request.addParam("task", "ad/adInfo");
		request.addParam("ad_position", "-1");
		// A screen width of 540 or less asks for 640,840 and a wider screen for 640,920. For
		// example, a width of 480 gets 640,840.
		if (ImageUtils.getScreenWidth(this) <= 540)
		{
			request.addParam("image_size", "640,840");
		}
		else
		{
			request.addParam("image_size", "640,920");
		}

		request.setListener(2, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	private void requestBottomAd()
	{
		HttpRequest request = HttpRequest.create(this,
				"https://www.service.example/api.php");
		request.addParam("task", "ad/adInfo");
		request.addParam("ad_position", "-2");
		// Same width split as the splash request, asking for 640,1024 or 640,1136.
		if (ImageUtils.getScreenWidth(this) <= 540)
		{
			request.addParam("image_size", "640,1024");
		}
		else
		{
			request.addParam("image_size", "640,1136");
		}
		request.setListener(3, this);
		ImageUtils.putAppParams(request, this);
		request.execute();
	}

	/**
	 * Returns false for every key without calling super, so no key reaches the superclass's
	 * handling while the splash shows.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		return false;
	}

	/**
	 * requestId is the listener id given to setListener. Any parse or field
	 * error is caught and only printed.
	 */
	@Override
	public void onResponse(int requestId, byte[] response)
	{
		try
		{
			String strRecvMsg;
			// A decoding or JSON error from here on ends in the catch below.
			strRecvMsg = new String(response, "utf-8");

			Log.e("strRecvMsg", strRecvMsg);
			JSONObject json = new JSONObject(strRecvMsg);

			// resCode arrives as a string and must hold an int. It is checked for -101 before the
			// listener id; only -101 from the category request triggers the cache fallback.
			int resCode = AppState.lastResCode = Integer.parseInt(json
					.getString("resCode"));

			// -101: fall back to the cached data
			if (-101 == AppState.lastResCode)
			{
				if (1 == requestId)
				{
					loadCachedSplash();
				}
				// On -101, any request id shows the splash URL saved earlier by the id-2 branch.
				imageLoader.displayImage(SettingsStore.getImageUrl(this), splashImage,
						displayOptions);
				return;
			}

			if (1 == requestId)
			{
				if (1 == resCode)
				{
					handleSplashData(json);
				}
				else
				{
					Toast.makeText(this, json.getString("resMsg"),
							Toast.LENGTH_SHORT).show();
				}
			}
			else if (2 == requestId)
			{
				// Only the first body entry is read. An empty body makes opt(0) return null, so
				// the next call throws and the catch prints it.
				JSONObject data = (JSONObject) json
						.getJSONArray("body").opt(0);
				String imageUrl = data.getString("coverpic");

				imageLoader.displayImage(imageUrl, splashImage, displayOptions);
				// Stored so later launches that take the offline or -101 path can show this image.
				SettingsStore.setImageUrl(this, imageUrl);
			}
			else if (3 == requestId)
			{
				JSONObject data = (JSONObject) json
						.getJSONArray("body").opt(0);
				String imageUrl = data.getString("coverpic");
				String subject = data.getString("subject");

				SettingsStore.setSubject(this, subject);
				SettingsStore.setCoverUrl(this, imageUrl);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onError(int requestId, int errorCode)
	{
		Log.e("arg0", String.valueOf(requestId));
		// Only category-request failures fall back to the cache. Failures of ids 2 and 3 are only
		// logged.
		if (requestId == 1)
		{
			loadCachedSplash();
			imageLoader.displayImage(SettingsStore.getImageUrl(this), splashImage,
					displayOptions);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		getSharedPreferences("config", MODE_PRIVATE);

		splashImage = (ImageView) findViewById(R.id.splashimage);
		AlphaAnimation alphaAni = new AlphaAnimation(0F, 1F);

		teachPageFlag = SettingsStore.getFristRunning(this);
		splashImage.setAnimation(alphaAni);

		// Must run before the displayImage calls below and in the response callbacks.
		AppApplication.initImageLoader(this);

		// Null placeholders show nothing for empty, loading or failed images, and RGB_565 with
		// IN_SAMPLE_INT sampling lowers bitmap memory.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(null)
				.showImageOnLoading((Drawable) null)
				.showImageOnFail(null).cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		SettingsStore.setImei(this, DeviceUtils.getImei(this));

		if (splashConfig == null)
		{
			splashConfig = new SplashConfig();
		}

		// Offline, the cached categories and the last saved splash URL are used at once. Online,
		// the three requests are sent and onResponse or onError take over.
		if (!ImageUtils.isNetworkAvailable(this))
		{
			loadCachedSplash();
			imageLoader.displayImage(SettingsStore.getImageUrl(this), splashImage,
					displayOptions);

			showCenterToast(R.string.network_error);
		}
		else
		{
			requestCategoryList();
			requestSplashAd();
			requestBottomAd();
		}

	}
}
