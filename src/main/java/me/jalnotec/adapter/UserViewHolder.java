package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.jalnotec.view.CircularImage;

/**
 * Cached row views; followIcon is the follow toggle.
 */
class UserViewHolder {
    CircularImage avatar;
    TextView nameView;
    TextView subtitleView;
    TextView locationView;
    ImageView followIcon;
    TextView tagView;
    LinearLayout container;

}
