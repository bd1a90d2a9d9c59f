/*
 * Exposed to JavaScript through @JavascriptInterface: the page calls uid with a user id, and the
 * work is posted to the UI thread as a UidClickTask.
 */
package me.jalnotec;

import android.webkit.JavascriptInterface;

class CommentJsBridge  {

	final ActivityAllComment activity;
	
	public CommentJsBridge(ActivityAllComment activity) {
		super();
		this.activity = activity;
	}

	@JavascriptInterface
	public void uid( String uid ){
		activity.runOnUiThread( new UidClickTask(this, uid) );
	}
}
