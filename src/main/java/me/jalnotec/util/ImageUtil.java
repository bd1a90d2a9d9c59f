/*
 * Decodes image files at reduced size and turns them upright using their EXIF orientation.
 * loadImage reads the bounds first and decodes again with a power-of-two sample size. It then asks
 * readExifRotation for an angle and, if the angle is not zero, passes the bitmap through
 * rotateBitmap. The public static fields are mutable state shared by every caller.
 */
package me.jalnotec.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.shifang.util.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageUtil {
    public static int index = 0;
    public static boolean flag = true;
    public static List<Bitmap> imageList = new ArrayList<Bitmap>();
    public static List<String> pathList = new ArrayList<String>();

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Logger.log("dyc","角度：angle2=" + degree);
        // createBitmap draws the whole source through the matrix into a new bitmap; at 90 or 270
        // degrees width and height swap, and true turns on filtering.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    public static Bitmap loadImage(String path) throws IOException {
        {
            BufferedInputStream bufferedInputStream1 = new BufferedInputStream(
                    new FileInputStream(new File(path)));
            BitmapFactory.Options options1 = new BitmapFactory.Options();
            options1.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(bufferedInputStream1, null, options1);
            bufferedInputStream1.close();

            int scale = 0;
            // scale grows until both sides shifted right by it are at most 1000: 4000x3000 fails
            // at 0 and at 1 (2000), then stops at 2 (1000 and 750), which gives a sample size of
            // 4.
            while((options1.outWidth >> scale > 1000)
                    || (options1.outHeight >> scale > 1000)) {
                scale++;
            }

            // The bounds pass used up the first stream, so the file is opened again.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(
                    new FileInputStream(new File(path)));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = (int)Math.pow(2.0D, scale);
            options.inJustDecodeBounds = false;
            Bitmap bitMap = BitmapFactory.decodeStream(bufferedInputStream, null,
                    options);
            int degree = readExifRotation(path);
            Logger.log("dyc","角度："+degree);
            if (Math.abs(degree)>0) {
               return rotateBitmap(degree, bitMap);
            }
            return bitMap;
        }
    }

    public static int readExifRotation(String src) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(src);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);

            // Only the three plain rotation values map to an angle; normal, missing and mirrored
            // orientations leave 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A file whose EXIF cannot be read yields 0, so loadImage skips rotation.
        return degree;
    }
}
