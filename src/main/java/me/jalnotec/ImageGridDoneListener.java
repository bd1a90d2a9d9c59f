/*
 * Done-button listener that copies the adapter's selected paths into the shared static
 * ImageUtil.pathList and closes the grid. It clears ImageUtil.flag first, then appends paths only
 * while the list holds fewer than five.
 */
package me.jalnotec;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import me.jalnotec.util.ImageUtil;

class ImageGridDoneListener implements View.OnClickListener {
    final ImageGridActivity activity;

    ImageGridDoneListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<String> list = new ArrayList<String>();
        // Only the map's values, the paths, are used here, and the keys are ignored.
        Collection<String> c = activity.adapter.selected.values();
        for (Iterator<String> it = c.iterator(); it.hasNext(); ) {
            list.add(it.next());
        }
        if (ImageUtil.flag) {
            ImageUtil.flag = false;
        }
        for (int i = 0; i < list.size(); i++) {
            // The cap is checked once per path. With 3 paths already stored and 4 selected, only
            // the first 2 in the values' iteration order are added.
            if (ImageUtil.pathList.size() < 5) {
                ImageUtil.pathList.add(list.get(i));
            }
        }
        activity.finish();
    }
}
