/*
 * Chrome client for the article WebView that moves HTML5 video into the fragment's fullscreen
 * container and back, and turns page alerts into a login prompt or a toast. onShowCustomView
 * forces landscape, hides the WebView and bottom bar, and stores the video view and its callback
 * in the fragment. onHideCustomView undoes those steps and then notifies the stored callback.
 */
package me.jalnotec.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import me.jalnotec.ActivityLogin;
import me.jalnotec.R;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.base.BaseActivity;

public class DetailChromeClient extends WebChromeClient {
	private Bitmap defaultPoster;
	private View loadingView;
	final WebFragment2 fragment;

	public DetailChromeClient(WebFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		// Decoded once and cached; inSampleSize 8 shrinks each side to one eighth, so a 512-pixel
		// icon becomes a 64-pixel poster.
		if (defaultPoster == null) {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inSampleSize = 8;
			defaultPoster = BitmapFactory.decodeResource(fragment.getResources(),
					R.drawable.ic_launcher, opt);
		}
		return defaultPoster;
	}

	@Override
	public View getVideoLoadingProgressView() {

		if (loadingView == null) {
			loadingView = LayoutInflater.from(fragment.activity).inflate(
					R.layout.fragment_video_loading_progress, null);
		}
		return loadingView;
	}

	@Override
	public void onHideCustomView() {
		if (fragment.customView == null)// 不是全屏播放状态
			return;

		fragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The video view is detached and customView cleared before the callback is told, so
		// isFullscreen already reports false when the page reacts.
		fragment.customView.setVisibility(View.GONE);
		// Remove the custom view from its container.
		fragment.videoContainer.removeView(fragment.customView);
		fragment.customView = null;
		fragment.videoContainer.setVisibility(View.GONE);
		fragment.customViewCallback.onCustomViewHidden();
		// Show the content view.
		fragment.webView.setVisibility(View.VISIBLE);
		fragment.bottomBar.setVisibility(View.VISIBLE);

	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		// Alerts never appear as dialogs: a logged-out user (status "0") is sent to login and the
		// message is dropped, otherwise the message shows as a toast; confirming the result lets
		// the page's script continue.
		if("0".equals(SettingsStore.getLoginStatus(fragment.getActivity()))){
			((BaseActivity)fragment.getActivity()).openActivity(ActivityLogin.class);
		}
		else
			((BaseActivity)fragment.getActivity()).showCenterToast(message);
		result.confirm();
		return true; // I handled it
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		// Update the title bar text.
		fragment.activity.setTitle(title);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		fragment.portrait.booleanValue();

		fragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		fragment.webView.setVisibility(View.GONE);
		// Only one fullscreen view is held at a time; a second request is turned away by telling
		// its own callback that it was hidden.
		if (fragment.customView != null) {
			callback.onCustomViewHidden();
			return;
		}
		fragment.videoContainer.addView(view);
		fragment.customView = view;
		fragment.customViewCallback = callback;
		fragment.videoContainer.setVisibility(View.VISIBLE);
		fragment.bottomBar.setVisibility(View.GONE);

	}
}
