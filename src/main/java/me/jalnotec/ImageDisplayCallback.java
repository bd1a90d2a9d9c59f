/*
 * Callback that receives a loaded bitmap, its target view and any extra values.
 */
package me.jalnotec;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageDisplayCallback {
	void display(ImageView imageView, Bitmap bitmap, Object... params);
}
