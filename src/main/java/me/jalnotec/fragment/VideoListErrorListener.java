/*
 * Ends a failed video list request through the fragment's onLoadFinished, the same step the
 * response listener takes for a non-1 resCode.
 */
package me.jalnotec.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VideoListErrorListener implements Response.ErrorListener {
    final NewsListFragment fragment;

    VideoListErrorListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.onLoadFinished();
    }
}
