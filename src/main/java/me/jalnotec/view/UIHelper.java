/*
 * Static helpers, each building an Intent with the extras its target screen reads and starting it
 * from the given activity.
 */
package me.jalnotec.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

import me.jalnotec.ActivityCoverDownload;

/**
 * Opens the app's popup screens.
 */
public final class UIHelper {

	private UIHelper() {
	}

	/**
	 * Opens a picture viewer (ActivityPicViewer or ImageShowActivity) on urls, its extra "infos",
	 * at position: the viewers open on their first url, so the list is rotated to start there.
	 */
	public static void showPictures(Activity activity, Class<?> viewer, ArrayList<String> urls, int position) {
		// Changes the caller's own list: a negative distance brings index position to the front,
		// so [a, b, c, d] with position 2 becomes [c, d, a, b].
		Collections.rotate(urls, -position);
		// The extra key "infos" must match the viewer's; position itself is not passed.
		activity.startActivity(new Intent(activity, viewer).putStringArrayListExtra("infos", urls));
	}

	/**
	 * Opens BottomDialog: dialogFlag 1 reports the article, 2 clears the cache. Its result comes
	 * back with request code 100 (result 100 after the cache was cleared).
	 */
	public static void showBottomDialog(Activity activity, int dialogFlag) {
		Intent intent = new Intent(activity, BottomDialog.class);
		intent.putExtra("dialogFlag", dialogFlag);
		// Request code 100 brings the result back to the calling activity's onActivityResult.
		activity.startActivityForResult(intent, 100);
	}

	/**
	 * Opens the cover popup for the cover image coverUrl and its subject; isFromSplash "1" lets it
	 * slide away by itself. Without a cover image (empty, or SettingsStore's default "0") there is
	 * nothing to show.
	 */
	public static void showCover(Activity activity, String coverUrl, String subject, String isFromSplash) {
		// Returns without starting anything when there is no cover.
		if (TextUtils.isEmpty(coverUrl) || "0".equals(coverUrl)) {
			return;
		}
		Intent intent = new Intent(activity, ActivityCoverDownload.class);
		// The cover address goes under "infos", the same key the picture viewers use for their
		// list.
		intent.putExtra("infos", coverUrl);
		intent.putExtra("subject", subject);
		intent.putExtra("isfromsplash", isFromSplash);
		activity.startActivity(intent);
	}
}
