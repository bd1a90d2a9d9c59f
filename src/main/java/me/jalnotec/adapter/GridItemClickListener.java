/*
 * Toggles a grid image's selection under a cap of 5, counting ImageUtil.pathList plus the
 * adapter's selectedCount. Below the cap, a tap flips isSelected and updates the cell, the count,
 * the listener and the selected map together. At the cap, a selected image can still be
 * deselected, but tapping an unselected one sends message 0 to the handler instead. For example,
 * with 2 paths in pathList and 3 selected here, the total is 5: tapping an unselected image sends
 * the message, and tapping a selected one drops selectedCount to 4.
 */
package me.jalnotec.adapter;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import me.jalnotec.R;
import me.jalnotec.item.ImageInfo;
import me.jalnotec.util.ImageUtil;

/**
 * 图片点击监听
 */
class GridItemClickListener implements View.OnClickListener {
	final GridAdapter adapter;
	private final int position;
	private final me.jalnotec.item.ImageInfo item;
	private final GridViewHolder holder;

	GridItemClickListener(GridAdapter adapter, int position, me.jalnotec.item.ImageInfo item, GridViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The path is read from the adapter's list at the captured position and serves as the key
		// in the selected map.
		String path = ((ImageInfo) adapter.items.get(position)).imagePath;
		if (ImageUtil.pathList.size() + adapter.selectedCount < 5) {
			item.isSelected = !item.isSelected;
			if (item.isSelected) {
				holder.check.setImageResource(R.drawable.image_picker_checked);
				holder.overlay.setBackgroundResource(R.drawable.image_overlay_selected);
				adapter.selectedCount++;
				if (null != adapter.selectionListener) {
					adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
				}
				// The listener has already been told the new count before the path is added here.
				adapter.selected.put(path, path);
			} else {
				if (!item.isSelected) {
					holder.check.setImageResource(-1);
					holder.overlay.setBackgroundColor(Color.TRANSPARENT);
					adapter.selectedCount--;
					if (null != adapter.selectionListener) {
						adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
					}
					adapter.selected.remove(path);
				}
			}
		} else {
			if (ImageUtil.pathList.size() + adapter.selectedCount >= 5) {
				if (item.isSelected) {
					item.isSelected = !item.isSelected;
					holder.check.setImageResource(-1);
					holder.overlay.setBackgroundColor(Color.TRANSPARENT);
					adapter.selectedCount--;
					if (null != adapter.selectionListener) {
						adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
					}
					adapter.selected.remove(path);
				} else {
					// Sends message 0 with no payload to the adapter's handler.
					Message.obtain(adapter.handler, 0).sendToTarget();
				}
			}
		}
	}
}
