/*
 * Attaches a JPEG preview to an Intent and then posts a callback to a Handler. It shares static
 * fields with ActivityLauncher: a capture run draws the activity's content view into a new bitmap
 * and keeps it as previewBitmap, and later non-capture runs recompress that stored bitmap. The
 * callback is posted on every path, including when capture fails.
 */
package me.jalnotec.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class ScreenshotTask implements Runnable {
	
	private final boolean captureView;
	private final Context context;
	private final Intent intent;
	private final Handler handler;
	private final Runnable callback;
	
	ScreenshotTask(boolean captureView, Context context, Intent intent, Handler handler, Runnable callback) {
		this.captureView = captureView;
		this.context = context;
		this.intent = intent;
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	@SuppressLint("NewApi")
	public void run() {
		if (captureView) {
			// With captureView set, context must be an Activity.
			View view = ((Activity) context).findViewById(android.R.id.content);
			try {
				// ARGB_4444 uses 2 bytes per pixel; a view not yet laid out has zero size, so
				// createBitmap throws and the catch leaves the intent without the extra.
				ActivityLauncher.cachedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
				view.draw(new Canvas(ActivityLauncher.cachedBitmap));
				ActivityLauncher.imageBuffer = new ByteArrayOutputStream();
				ActivityLauncher.cachedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, ActivityLauncher.imageBuffer);
				intent.putExtra(ActivityLauncher.previewImageKey, ActivityLauncher.imageBuffer.toByteArray());
				ActivityLauncher.previewBitmap = ActivityLauncher.cachedBitmap;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (ActivityLauncher.imageBuffer != null) {
						ActivityLauncher.imageBuffer.close();
					}
                    if (ActivityLauncher.cachedBitmap != null && !ActivityLauncher.cachedBitmap.isRecycled()) {
                        // Only the cachedBitmap reference is dropped; the bitmap stays reachable
                        // through previewBitmap.
                        ActivityLauncher.cachedBitmap = null;
                    }
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else if (ActivityLauncher.previewBitmap != null) {
			ActivityLauncher.imageBuffer = new ByteArrayOutputStream();
			// Uses previewBitmap from an earlier capture run; before any, the intent gets no preview extra.
			ActivityLauncher.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 70, ActivityLauncher.imageBuffer);
			intent.putExtra(ActivityLauncher.previewImageKey, ActivityLauncher.imageBuffer.toByteArray());
		}
		
		handler.post(callback);
	}
}
