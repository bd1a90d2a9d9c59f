// Stand-in for ShareSDK's cn.sharesdk.framework.Platform. Nothing is sent anywhere: authorize()
// and showUser() complete with the account held in getDb() (put there by the app or a test) and
// are cancelled when none is held; share() completes with the parameters it was given. Results
// reach the PlatformActionListener on the main looper.
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.HashMap;

public class Platform {

	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARE = 9;

	private final String name;
	private final PlatformDb db;
	private PlatformActionListener listener;

	Platform(Context context, String name) {
		this.name = name;
		this.db = new PlatformDb(context, name);
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** There is no client app to hand the sign-in to, so this setting changes nothing. */
	public void SSOSetting(boolean disabled) {
	}

	public boolean isValid() {
		return db.isValid();
	}

	public void authorize() {
		answer(ACTION_AUTHORIZING, null);
	}

	public void showUser(String account) {
		// The account argument is ignored and the stored user's data is always returned, unlike
		// ShareSDK, whose showUser looks up the named account, with null meaning the authorized
		// user.
		answer(ACTION_USER_INFOR, null);
	}

	public void share(ShareParams params) {
		answer(ACTION_SHARE, params.toMap());
	}

	public void removeAccount() {
		db.removeAccount();
	}

	private void answer(final int action, final HashMap<String, Object> res) {
		final PlatformActionListener l = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (l == null) {
					return;
				}
				if (res != null) {
					l.onComplete(Platform.this, action, res);
				} else if (isValid()) {
					l.onComplete(Platform.this, action, db.userData());
				} else {
					l.onCancel(Platform.this, action);
				}
			}
		});
	}

	public static class ShareParams {
		public String text;
		public String title;
		public String url;
		public String titleUrl;
		public String imageUrl;
		public String imagePath;
		public Bitmap imageData;
		public String site;
		public String siteUrl;
		public String comment;
		public int shareType;

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}

		/** The fields that were set, by field name. */
		HashMap<String, Object> toMap() {
			HashMap<String, Object> map = new HashMap<String, Object>();
			try {
				for (Field field : ShareParams.class.getFields()) {
					if (field.get(this) != null) {
						map.put(field.getName(), field.get(this));
					}
				}
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			return map;
		}
	}
}
