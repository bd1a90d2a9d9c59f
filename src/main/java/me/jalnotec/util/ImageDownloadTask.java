package me.jalnotec.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

/**
 * Background job that downloads an image through ImageUtils.fetchBytes, decodes it and hands it to
 * ImageUtils.saveBitmap, which sends message 0 on the handler once the file is written.
 */
class ImageDownloadTask implements Runnable {
	private final String imageUrl;
	private final String fileName;
	private final String savePath;
	private final Handler handler;

	ImageDownloadTask(String imageUrl, String fileName, String savePath, Handler handler) {
		this.imageUrl = imageUrl;
		this.fileName = fileName;
		this.savePath = savePath;
		this.handler = handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		try {
			byte[] data = ImageUtils.fetchBytes(imageUrl);
			if (data != null) {
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				ImageUtils.saveBitmap(bitmap, fileName, savePath, handler);
			} else {
				// Message 1 means fetchBytes returned null for a non-200 response; exceptions are
				// only printed, and then the handler gets no message.
				handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
