/*
 * Lists FollowedUser entries as rows with avatar, name, signature, location, VIP icon, optional
 * tag and a follow toggle. getView binds every field on each call and attaches three new listeners
 * per row: avatar and whole-row taps open a profile, and the follow icon goes through
 * FollowClickListener. That listener changes the user's follow status on a successful reply and
 * forwards the reply to onResponse here, which shows a toast and redraws so the icon reflects the
 * new status.
 */
package me.jalnotec.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.shifang.http.ResponseListener;

import java.util.List;

import me.jalnotec.R;
import me.jalnotec.app.SettingsStore;
import me.jalnotec.item.FollowedUser;
import me.jalnotec.util.ImageOptions;
import me.jalnotec.view.CircularImage;

import org.json.JSONObject;

public class UserListAdapter extends BaseAdapter implements ResponseListener {
    /**
     * Every element must be a FollowedUser, since getView casts it.
     */
    private List items;

    /**
     * Package-visible because the listener classes read it and cast it to BaseActivity.
     */
    Context context;

    public UserListAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws at once.
     */
    public void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * setCompoundDrawablesRelativeWithIntrinsicBounds arrived in API level 17; the annotation
     * silences lint's warning about calling it.
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_follow, null);
            viewHolder = new UserViewHolder();
            viewHolder.avatar = (CircularImage) convertView.findViewById(R.id.cell_follow_avatar);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.cell_follow_username);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.cell_follow_username2);
            viewHolder.locationView = (TextView) convertView.findViewById(R.id.cell_follow_userlocation);
            viewHolder.followIcon = (ImageView) convertView.findViewById(R.id.cell_follow_gender);
            viewHolder.tagView = (TextView) convertView.findViewById(R.id.cell_follow_tag);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.cell_follow_cntr);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UserViewHolder) convertView.getTag();
        }
        // Binding runs for fresh and recycled rows alike, so every view is written on each call.
        FollowedUser curItem = (FollowedUser) items.get(position);
        ImageLoader.getInstance().displayImage(curItem.getAvatar(), viewHolder.avatar, ImageOptions.avatarDisplayOptions());
        viewHolder.nameView.setText(curItem.getNickName());
        viewHolder.subtitleView.setText(curItem.getSignature());
        // A null or empty location shows a fixed fallback text instead.
        viewHolder.locationView.setText(TextUtils.isEmpty(curItem.getLocation()) ? "外星球" : curItem.getLocation());

        // getVip, getIsFollowed and getUid must not be null, since equals is called on them.
        if (curItem.getVip().equals("1")) {
            viewHolder.nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    this.context.getResources().getDrawable(R.drawable.icon_takepartin_vip), null);
        } else {
            viewHolder.nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    this.context.getResources().getDrawable(R.drawable.icon_takepartin_normal), null);
        }
        // followIcon is the follow toggle: "0" shows the follow icon,
        // anything else the followed one.
        if (curItem.getIsFollowed().equals("0")) {
            viewHolder.followIcon.setImageResource(R.drawable.userdetaile_follow);
            viewHolder.followIcon.setContentDescription("关注");
        } else {
            viewHolder.followIcon.setImageResource(R.drawable.userdetaile_followed);
            viewHolder.followIcon.setContentDescription("已关注");
        }
        // no follow button on the current user's own row
        if (curItem.getUid().equals(SettingsStore.getUid(context))) {
            viewHolder.followIcon.setVisibility(View.GONE);
        } else {
            // Set back to VISIBLE because a recycled row may come from the user's own row, where
            // the icon was hidden.
            viewHolder.followIcon.setVisibility(View.VISIBLE);
        }
        // An empty or null tag hides the tag view; otherwise it is shown with the text.
        if (TextUtils.isEmpty(curItem.getTag())) {
            viewHolder.tagView.setVisibility(View.GONE);
        } else {
            viewHolder.tagView.setVisibility(View.VISIBLE);
            viewHolder.tagView.setText(curItem.getTag());
        }

        // Listeners are replaced on each bind so they hold this row's user rather than a recycled
        // row's.
        viewHolder.avatar.setOnClickListener(new UserProfileClickListener(this, curItem));
        viewHolder.container.setOnClickListener(new UserRowClickListener(this, curItem));
        viewHolder.followIcon.setOnClickListener(new FollowClickListener(this, curItem));

        return convertView;
    }

    /**
     * Failed requests change nothing, so the follow status FollowClickListener flips only on
     * success stays as shown.
     */
    @Override
    public void onError(int taskId, int statusCode) {
    }

    @Override
    public void onResponse(int taskId, byte[] responseData) {
        try {
            // The body must be UTF-8 JSON with a resCode field; any parse or number failure is
            // swallowed, so no toast appears and the list is not redrawn.
            String responseBody = new String(responseData, "utf-8");
            JSONObject json = new JSONObject(responseBody);
            Log.w("dyc", "==" + json.toString());
            // resCode is read as a string and parsed, for example "1" becomes 1.
            int status = Integer.parseInt(json.getString("resCode"));

            // task 1 is follow, anything else unfollow
            if (taskId == 1) {
                // resCode 1 is success; only then is the list redrawn, showing the status
                // FollowClickListener set on this reply.
                if (status == 1) {
                    Toast.makeText(context, context.getString(R.string.global_follow_success), Toast.LENGTH_SHORT)
                            .show();
                    this.notifyDataSetChanged();
                }
            } else {
                // Unfollow uses the same success check, and the redraw shows the follow icon for
                // the "0" status.
                if (status == 1) {
                    Toast.makeText(context, context.getString(R.string.global_unfollow_success), Toast.LENGTH_SHORT)
                            .show();
                    this.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
        }
    }

}
