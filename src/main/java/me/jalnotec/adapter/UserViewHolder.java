package me.jalnotec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.jalnotec.view.CircularImage;

/**
 * Cached row views; genderIcon holds the follow toggle, not a gender mark.
 */
class UserViewHolder {
    CircularImage avatar;
    TextView nameView;
    TextView subtitleView;
    TextView locationView;
    ImageView genderIcon;
    TextView tagView;
    LinearLayout container;

}
