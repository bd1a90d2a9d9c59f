/*
 * Grid adapter for the report screen's picked pictures, backed by the static ImageUtil.imageList
 * plus one trailing add cell. loadImages starts a MyReportImageLoader thread that decodes pending
 * paths into imageList. The loader posts what 1 to handler, which redraws the activity's
 * imageAdapter on the thread that created this adapter.
 */
package me.jalnotec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import me.jalnotec.util.ImageUtil;

@SuppressLint("HandlerLeak")
public class MyReportImageAdapter extends BaseAdapter {
    final MyReportActivity activity;
    private LayoutInflater inflater;
    private int selectedIndex = -1;
    Handler handler = new MyReportAdapterHandler(this);
    public MyReportImageAdapter(MyReportActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    public void refresh() {
        loadImages();
    }

    public void loadImages() {
        new Thread(new MyReportImageLoader(this)).start();
    }

    public int getCount() {

        // The count is one more than imageList's size. With 3 images the grid has 4 cells, and the
        // last one is the add cell.
        return ImageUtil.imageList.size() + 1;
    }

    public Object getItem(int position) {

        // No item object is exposed, so callers use the position against ImageUtil.imageList.
        return null;
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // A new row is inflated only when there is no view to recycle, and its holder is kept as
        // the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.report_item, parent,
                    false);
            holder = new ImageViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        // Visibility is reset first because a recycled row may have been hidden while it served as
        // the add cell.
        holder.imageView.setVisibility(View.VISIBLE);
        if (position == ImageUtil.imageList.size()) {
            holder.imageView
                    .setImageBitmap(BitmapFactory.decodeResource(
                            activity.getResources(), R.drawable.ic_addpic_unfocused));
            holder.imageView.setContentDescription("添加");
            // With five images the add cell sits at position 5 and is hidden, so no more can be
            // added from the grid.
            if (position == 5) {
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            holder.imageView.setImageBitmap(ImageUtil.imageList.get(position));
            holder.imageView.setContentDescription(null);
        }

        return convertView;
    }

}
