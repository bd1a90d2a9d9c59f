/*
 * Handler for ImageGridActivity. A message with what 0 shows a fixed toast, and any other what is
 * dropped, since no other case exists.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ImageGridHandler extends Handler {
    final ImageGridActivity activity;

    ImageGridHandler(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(activity, "最多选择5张图片", 400).show();
                break;
        }
    }
}
