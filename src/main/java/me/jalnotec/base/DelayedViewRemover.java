package me.jalnotec.base;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Drops the layer of a view that is still a child of the panel and redraws it.
 */
class DelayedViewRemover implements Runnable {
    final SlidingLayout panel;
    final View view;

    DelayedViewRemover(SlidingLayout panel, View view) {
        this.panel = panel;
        this.view = view;
    }

    @Override
    public void run() {
        // The view may have left the panel since this was posted, so only a view that is still a
        // child is touched.
        if (view.getParent() == panel) {
            ViewCompat.setLayerType(view, View.LAYER_TYPE_NONE, null);
            panel.invalidateChildRegion(view);
        }

        // The runnable is always removed from the list, whether or not the view was still
        // attached.
        panel.postedRunnables.remove(this);
    }
}
