/*
 * Holds a thumbnail row's image, badge and overlay views, found once per inflated row.
 */
package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class ThumbHolder {
    ThumbHolder(ThumbAdapter thumbAdapter) {
        owner = thumbAdapter;
    }

    final ThumbAdapter owner;

    ImageView thumb;
    ImageView badge;
    RelativeLayout overlay;
}
