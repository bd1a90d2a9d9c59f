/*
 * Posts a message with what 100 and the photo's id as obj to the adapter's handler when an overlay
 * is tapped.
 */
package me.jalnotec.adapter;

import android.view.View;

import me.jalnotec.item.PhotoInfo;

class ThumbClickListener implements View.OnClickListener {
    ThumbClickListener(ThumbAdapter thumbAdapter, PhotoInfo photo) {
        owner = thumbAdapter;
        this.photo = photo;
    }

    final ThumbAdapter owner;
    private final PhotoInfo photo;

    @Override
    public void onClick(View v) {
        owner.handler.sendMessage(owner.handler.obtainMessage(100, photo.getPhotoId()));
    }

}
