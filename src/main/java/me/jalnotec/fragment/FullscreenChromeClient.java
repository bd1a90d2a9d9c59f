/*
 * Lets the web fragment play page video full screen and passes page titles to its activity.
 * onShowCustomView hides the WebView, switches to landscape and places the page's video view in
 * the fragment's video container, storing the view and its callback on the fragment.
 * onHideCustomView undoes each step and returns to portrait. The default poster and the video
 * loading view are each built once on first request and then reused.
 */
package me.jalnotec.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import me.jalnotec.R;

public class FullscreenChromeClient extends WebChromeClient {
    private Bitmap defaultPoster;
    private View loadingView;
    final WebFragment webFragment;

    public FullscreenChromeClient(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (this.defaultPoster == null) {
            this.defaultPoster = BitmapFactory.decodeResource(this.webFragment.getResources(), R.drawable.video_default_poster);
        }
        return this.defaultPoster;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (this.loadingView == null) {
            // Inflated with a null parent, so the view carries no layout params from a parent.
            this.loadingView = LayoutInflater.from(this.webFragment.activity).inflate(R.layout.video_loading_progress, null);
        }
        return this.loadingView;
    }

    @Override
    public void onHideCustomView() {
        // customView is set only by onShowCustomView, so a hide with no video shown changes
        // nothing.
        if (this.webFragment.customView != null) {
            this.webFragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.webFragment.customView.setVisibility(View.GONE);
            this.webFragment.videoContainer.removeView(this.webFragment.customView);
            // Clearing the field lets the next onShowCustomView accept a new view instead of
            // refusing it.
            this.webFragment.customView = null;
            this.webFragment.videoContainer.setVisibility(View.GONE);
            // Tells the WebView that its full-screen view has been taken down.
            this.webFragment.customViewCallback.onCustomViewHidden();
            this.webFragment.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The page's title becomes the title of the hosting activity.
        this.webFragment.activity.setTitle(title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        this.webFragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.webFragment.webView.setVisibility(View.GONE);
        // A second show while one view is still displayed is refused at once through the new
        // view's own callback, and the first view stays in place.
        if (this.webFragment.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        this.webFragment.videoContainer.addView(view);
        this.webFragment.customView = view;
        this.webFragment.customViewCallback = customViewCallback;
        this.webFragment.videoContainer.setVisibility(View.VISIBLE);
    }
}
