/*
 * JavaScript interface, registered as jsObj, that lets article pages open another article or a
 * user profile, acting only while the loaded page shares baseUrl's scheme and host.
 */
package me.jalnotec.fragment;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import java.net.URLDecoder;

import me.jalnotec.DetailsActivity;
import me.jalnotec.base.BaseActivity;

import org.json.JSONObject;

class JsBridge{
	final WebFragment2 fragment;
	public JsBridge(WebFragment2 fragment){
		this.fragment = fragment;
	}
	
	@JavascriptInterface
	public void link(String json)
	{
		if (!fragment.isArticlePage())
			return;
		try {
			// Expects a URL-encoded JSON object with aid, mid, link and link_comment; a missing
			// key or bad encoding is caught and nothing opens.
			json = URLDecoder.decode(json, "utf-8");
			JSONObject obj = new JSONObject(json);
			Bundle bundle = new Bundle();
			bundle.putString("aid", obj.getString("aid"));
			bundle.putString("mid", obj.getString("mid"));
			bundle.putString("link", obj.getString("link"));
			bundle.putString("link_comment", obj.getString("link_comment"));
			bundle.putString("tittle", "");
			((BaseActivity)fragment.getActivity()).openActivity(DetailsActivity.class, bundle, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@JavascriptInterface
	public void uid(String uid){
		if (!fragment.isArticlePage())
			return;
		fragment.activity.runOnUiThread(new OpenUserRunnable2(this, uid));
	}
}
