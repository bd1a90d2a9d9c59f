/*
 * Loads an image file into a Bitmap: it first reads only the image size, then decodes again with a
 * power-of-two sample size so the longer side ends up near 1024 pixels.
 */
package me.jalnotec.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
	private static ContentResolver resolver;
	/**
	 * 从本地路径加载bitmap,边长超过1024时按2的幂缩小采样
	 * 
	 * @param path
	 *            bitmap路径
	 * @return Bitmap 返回bitmap,读取失败时为null
	 */
	public static Bitmap loadBitmap(String path,Context ctx) {
		int maxSide = 1024;
		resolver = ctx.getContentResolver();
		Uri uri = toUri(path);
		try {
			InputStream input = resolver.openInputStream(uri);
			BitmapFactory.Options op = new BitmapFactory.Options();
			op.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(input, null, op);
			input.close();
			int sampleSize = 0;
			if (op.outHeight > maxSide || op.outWidth > maxSide) {
				// The exponent is log2 of longest side over 1024, rounded: 3000 px gives 1.55,
				// rounded to 2, a sample of 4 and 750 px; 1200 px gives 0.23, rounded to 0, so the
				// image stays 1200 px.
				sampleSize = (int) Math.pow(
						2.0,
						(int) Math.round(Math.log(maxSide
								/ (double) Math.max(op.outHeight, op.outWidth))
								/ Math.log(0.5)));
			} else {
				sampleSize = 1;
			}
			BitmapFactory.Options op1 = new BitmapFactory.Options();
			op1.inSampleSize = sampleSize;
			// The bounds pass used up the first stream, so the file is opened again for the real
			// decode.
			InputStream input1 = resolver.openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(input1, null, op1);
			input1.close();
			return bitmap;
		} catch (FileNotFoundException e) {
			Log.e("BMapUtil", "file " + path + " not found");
		} catch (IOException e) {
			Log.e("BMapUtil", "file " + path + " not found");
		}
		// Reached only after an I/O error; decodeStream can also return null for data it cannot
		// decode.
		return null;
	}

	/**
	 * 将本地路径转化为uri方便解析
	 */
	private static Uri toUri(String path) {
		return Uri.fromFile(new File(path));
	}
}
