/*
 * Drives the browser UI of the details WebView. It builds a default video poster and a loading
 * view once and reuses them, moves HTML5 video into the activity's full-screen container and back,
 * forwards page titles, and turns JavaScript alerts into toasts or a login screen.
 * onShowCustomView sets the activity's customView and customViewCallback, and onHideCustomView
 * clears them.
 */
package me.jalnotec;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import me.jalnotec.app.SettingsStore;

public class DetailsChromeClient extends WebChromeClient {

	final DetailsActivity activity;
	private Bitmap defaultPoster;
	private View loadingView;

	public DetailsChromeClient(final DetailsActivity detailsActivity) {
		this.activity = detailsActivity;
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		if (this.defaultPoster == null) {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 8 decodes one eighth of the width and height, so an 800x800 image
			// becomes 100x100.
			options.inSampleSize = 8;
			this.defaultPoster = BitmapFactory.decodeResource(
					this.activity.getResources(), R.drawable.default_poster_img,
					options);
		}

		return this.defaultPoster;
	}

	@Override
	public View getVideoLoadingProgressView() {
		if (this.loadingView == null) {
			this.loadingView = LayoutInflater.from(this.activity).inflate(
					R.layout.video_loading_progress, null);
		}
		return this.loadingView;
	}

	@Override
	public void onHideCustomView() {
		if (this.activity.customView == null) {// 不是全屏播放状态
			return;
		}
		this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.activity.customView.setVisibility(View.GONE);
		this.activity.fullscreenContainer.removeView(this.activity.customView);
		// customView is cleared before the callback runs, so a repeated hide returns at the null
		// check above.
		this.activity.customView = null;
		this.activity.fullscreenContainer.setVisibility(View.GONE);
		this.activity.customViewCallback.onCustomViewHidden();
		this.activity.webView.setVisibility(View.VISIBLE);
		this.activity.toolbar.setVisibility(android.view.View.VISIBLE);
	}

	@Override
	public boolean onJsAlert(final WebView view,
			final String url, final String message,
			final JsResult result) {
		// A login status of "0" opens the login screen instead of showing the alert text.
		if ("0".equals(SettingsStore.getLoginStatus(this.activity))) {
			this.activity.openActivity(ActivityLogin.class);
		} else {
			this.activity.showCenterToast(message);
		}
		// Confirming and returning true marks the alert as handled, so no native dialog appears.
		result.confirm();
		return true;
	}

	@Override
	public void onReceivedTitle(final WebView view,
			final String title) {
		this.activity.setTitle(title);
	}

	@Override
	public void onShowCustomView(final View view,
			final CustomViewCallback callback) {
		this.activity.isPortrait.booleanValue();
		this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		this.activity.webView.setVisibility(View.GONE);
		// A second custom view is refused by telling its callback it is hidden, after the
		// orientation and WebView visibility have already changed.
		if (this.activity.customView != null) {
			callback.onCustomViewHidden();
			return;
		}
		this.activity.fullscreenContainer.addView(view);
		this.activity.customView = view;
		this.activity.customViewCallback = callback;
		this.activity.fullscreenContainer.setVisibility(View.VISIBLE);
		this.activity.toolbar.setVisibility(android.view.View.GONE);
	}

}
