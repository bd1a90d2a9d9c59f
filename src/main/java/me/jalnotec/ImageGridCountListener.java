/*
 * Selection listener that writes the current selection count into the done button's label, so a
 * count of 3 shows "完成(3)".
 */
package me.jalnotec;

import me.jalnotec.adapter.SelectionListener;

class ImageGridCountListener implements SelectionListener {
    final ImageGridActivity activity;

    ImageGridCountListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int count) {
        activity.doneButton.setText("完成(" + count + ")");
    }
}
