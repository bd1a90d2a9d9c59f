/*
 * Grid item listener for the report pictures. Tapping the cell after the last image, the add cell,
 * opens the picture-source popup. Tapping an image sets firstResume and opens PhotoActivity with
 * the image's index as the "ID" extra.
 */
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == ImageUtil.imageList.size()) {
            new MyReportPopupWindow(activity, activity, activity.imageGrid);
        } else {
            activity.firstResume = true;
            Intent intent = new Intent(activity,
                    PhotoActivity.class);
            intent.putExtra("ID", position);
            activity.startActivity(intent);
        }
    }
}
