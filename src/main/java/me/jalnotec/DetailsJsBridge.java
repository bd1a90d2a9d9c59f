/*
 * Exposes two JavaScript-callable methods for the details page. link opens another details screen
 * from URL-encoded JSON, and uid hands a user id to JsUidRunnable on the UI thread.
 */
package me.jalnotec;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * 详情Javascript接口
 */
class DetailsJsBridge {
	final DetailsActivity activity;

	public DetailsJsBridge(final DetailsActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void link(String param) {
		try {
			// Bad encoding, malformed JSON or a missing key is printed as a stack trace, and
			// nothing opens.
			param = URLDecoder.decode(param, "utf-8");
			final JSONObject linkObj = new JSONObject(param);
			final Bundle valuesBundle = new Bundle();
			valuesBundle.putString("aid", linkObj.getString("aid"));
			valuesBundle.putString("mid", linkObj.getString("mid"));
			valuesBundle.putString("link", linkObj.getString("link"));
			valuesBundle.putString("link_comment",
					linkObj.getString("link_comment"));
			valuesBundle.putString("tittle", "");
			this.activity.openActivity(DetailsActivity.class, valuesBundle, 0);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@JavascriptInterface
	public void uid(final String uid) {
		// Interface calls run off the UI thread, which is why the screen change is posted to it.
		this.activity.runOnUiThread(new JsUidRunnable(this, uid));
	}
}
