/*
 * Shows PhotoInfo thumbnails, each with a status badge and a clickable overlay, under two flags:
 * hideImages skips image binding, and hideOverlay hides the overlay on items that have an image.
 * An item with an empty image URL is drawn as a placeholder with a default picture and no overlay.
 * Overlay taps go to ThumbClickListener, which posts the photo's id to the Handler given here.
 */
package me.jalnotec.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import me.jalnotec.R;
import me.jalnotec.item.PhotoInfo;
import me.jalnotec.util.ImageOptions;

public class ThumbAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private ArrayList items = new ArrayList();
    private boolean hideOverlay = true;
    private boolean hideImages = false;
    /**
     * Package-visible so that ThumbClickListener can post messages to it.
     */
    Handler handler;

    public ThumbAdapter(Context context, boolean hideOverlay, ArrayList items, boolean hideImages, Handler handler) {
        this.context = context;
        this.hideOverlay = hideOverlay;
        this.items = items;
        this.hideImages = hideImages;
        this.handler = handler;
    }

    /**
     * Sets both flags, then redraws every row.
     */
    public void setFlags(boolean hideOverlay, boolean hideImages) {
        // Both flags are set before notifyDataSetChanged so that the redraw reads the new values.
        this.hideImages = hideImages;
        this.hideOverlay = hideOverlay;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThumbHolder holder;
        if (convertView == null) {
            holder = new ThumbHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_thumb, null);
            holder.thumb = (ImageView) convertView.findViewById(R.id.item_photo_img);
            holder.badge = (ImageView) convertView.findViewById(R.id.item_photo_badge);
            holder.overlay = (RelativeLayout) convertView.findViewById(R.id.item_photo_overlay);
            convertView.setTag(holder);
        } else {
            holder = (ThumbHolder) convertView.getTag();
        }

        // Every element must be a PhotoInfo.
        PhotoInfo photo = (PhotoInfo) items.get(position);
        if (!hideImages) {
            // Empty or null URL: show the default picture, hide the badge and remove the overlay
            // so the slot takes no overlay taps.
            if (TextUtils.isEmpty(photo.getImageUrl())) {
                ImageLoader.getInstance().displayImage(photo.getImageUrl(), holder.thumb);
                holder.thumb.setImageResource(R.drawable.preview_alb_def);
                holder.thumb.setContentDescription("添加");
                holder.badge.setVisibility(View.INVISIBLE);
                holder.overlay.setVisibility(View.GONE);
            } else {
                // Clears a description left by a recycled placeholder row.
                holder.thumb.setContentDescription(null);
                ImageLoader.getInstance().displayImage(photo.getImageUrl(), holder.thumb, ImageOptions.avatarDisplayOptions());
            }
        }
        // Overlay visibility is set only for items with an image, so a placeholder keeps the GONE
        // set above.
        if (!TextUtils.isEmpty(photo.getImageUrl())) {
            if (hideOverlay)
                holder.overlay.setVisibility(View.INVISIBLE);
            else
                holder.overlay.setVisibility(View.VISIBLE);
        }

        // Runs after the placeholder branch, so a placeholder whose status is "1" gets its badge
        // made visible again; a null status throws.
        if (photo.getStatus().equals("1")) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }

        // Set on every bind so the tap carries the photo now shown in this row.
        holder.overlay.setOnClickListener(new ThumbClickListener(this, photo));

        return convertView;
    }

}
