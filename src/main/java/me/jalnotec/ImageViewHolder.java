/*
 * Holder stored as a row view's tag by MyReportImageAdapter, so getView can reuse the row's
 * ImageView without looking it up again.
 */
package me.jalnotec;

import android.widget.ImageView;

public class ImageViewHolder {
    public ImageView imageView;
    final MyReportImageAdapter adapter;

    public ImageViewHolder(MyReportImageAdapter adapter) {
        this.adapter = adapter;
    }
}
