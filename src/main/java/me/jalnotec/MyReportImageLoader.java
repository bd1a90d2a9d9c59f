/*
 * Worker that turns the paths queued in ImageUtil.pathList into bitmaps, from ImageUtil.index up
 * to the end of the list. Each loaded bitmap is added to imageList, saved under its file name
 * without the extension, and announced with a what 1 message to the adapter's handler. One more
 * what 1 message is sent after the loop ends.
 */
package me.jalnotec;

import android.graphics.Bitmap;
import android.os.Message;

import java.io.IOException;

import me.jalnotec.util.BitmapUtils;
import me.jalnotec.util.ImageUtil;

class MyReportImageLoader implements
        Runnable {
    final MyReportImageAdapter adapter;

    MyReportImageLoader(MyReportImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        while (ImageUtil.index != ImageUtil.pathList.size()) {
            Bitmap bm;
            try {
                String path = ImageUtil.pathList.get(ImageUtil.index);
                bm = ImageUtil.loadImage(path);
                ImageUtil.imageList.add(bm);
                BitmapUtils.saveBitmap(bm, ""
                        + path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
                // index moves forward only after a success. A failed path is removed instead,
                // which shortens pathList, so the loop still reaches the end.
                ImageUtil.index++;
                Message message = new Message();
                message.what = 1;
                adapter.handler.sendMessage(message);

            } catch (IOException e) {
                e.printStackTrace();
                // a picture that cannot be read is dropped, so the loop moves on
                ImageUtil.pathList.remove(ImageUtil.index);
            }
        }
        // This last message refreshes the grid even when no path was pending.
        Message message = new Message();
        message.what = 1;
        adapter.handler.sendMessage(message);
    }
}
