/*
 * Chrome client for the report detail web view that handles full-screen video and the page title.
 * Showing a custom view turns the activity to landscape, hides the web view and puts the video
 * view in videoContainer. Hiding it reverses these steps and notifies the saved callback. The
 * default poster bitmap and the loading view are each built once on first request and reused after
 * that.
 */
package me.jalnotec;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ReportWebChromeClient extends WebChromeClient {

    final MyReportDetailActivity activity;

    public ReportWebChromeClient(MyReportDetailActivity activity) {
        this.activity = activity;
    }

    private Bitmap defaultPoster;
    private View loadingView;

    @Override
    public Bitmap getDefaultVideoPoster() {
        // The poster is decoded only on the first request and kept in the field for later calls.
        if (defaultPoster == null) {
            defaultPoster = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.default_poster);
        }
        return defaultPoster;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(activity).inflate(
                    R.layout.layout_video_loading, null);
        }
        return loadingView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.webView.setVisibility(View.GONE);

        // When a custom view is already shown, the new one is refused at once through its
        // callback. The orientation and web view changes above have already been applied by then.
        if (activity.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.videoContainer.addView(view);
        activity.customView = view;
        activity.customViewCallback = callback;
        activity.videoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        // With no custom view held there is nothing to undo, so the orientation and visibility are
        // left unchanged.
        if (activity.customView == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.customView.setVisibility(View.GONE);
        activity.videoContainer.removeView(activity.customView);
        // Clearing customView lets the next onShowCustomView be accepted.
        activity.customView = null;
        activity.videoContainer.setVisibility(View.GONE);
        activity.customViewCallback.onCustomViewHidden();
        activity.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The page's title becomes the activity title.
        activity.setTitle(title);
    }

}
