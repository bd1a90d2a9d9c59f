/*
 * Click listener that closes ImageGridActivity with finish() and adds no selected paths, unlike
 * ImageGridDoneListener.
 */
package me.jalnotec;

import android.view.View;

class ImageGridCloseListener implements View.OnClickListener {
    final ImageGridActivity activity;

    ImageGridCloseListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
