package me.jalnotec;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import me.jalnotec.util.ImageUtil;

class MyReportItemClickListener implements AdapterView.OnItemClickListener {
    final MyReportActivity activity;

    MyReportItemClickListener(MyReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The cell after the last image, at position imageList.size(), is the add button and opens
        // the picture-source popup.
        if (arg2 == ImageUtil.imageList.size()) {
            new MyReportPopupWindow(activity, activity, activity.imageGrid);
        } else {
            activity.firstResume = true;
            Intent intent = new Intent(activity,
                    PhotoActivity.class);
            // Any other cell opens PhotoActivity at that image's index.
            intent.putExtra("ID", arg2);
            activity.startActivity(intent);
        }
    }
}
