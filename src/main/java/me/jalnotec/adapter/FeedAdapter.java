/*
 * Binds a list of ActivityItem feed entries to list rows, choosing one of five row layouts from
 * each item's numeric type. getItemViewType parses that type. getView inflates the matching layout
 * and caches its child views in a ViewHolder or ExpandedViewHolder stored as the row's tag, or
 * reads that tag back when the list hands in a recycled row. It then fills in the time, name,
 * caption, VIP icon, images and click listeners. Images load asynchronously through the shared
 * ImageLoader, using the avatar or thumbnail options set in the constructor, and every request
 * reports to one fade-in listener.
 */
package me.jalnotec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import me.jalnotec.R;
import me.jalnotec.item.ActivityItem;
import me.jalnotec.util.ImageOptions;
import me.jalnotec.util.TimeUtil;

public class FeedAdapter extends BaseAdapter {
    /**
     * Package-visible; getView reads it for the VIP and normal name icons and to build the blank
     * row for unknown types.
     */
    Context context;
    /**
     * Held by reference, not copied, so the caller's list is the data; every element must be an
     * ActivityItem, since getItemViewType and getView cast each one, and a changed list shows only
     * after notifyDataSetChanged.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    private DisplayImageOptions avatarOptions;
    private DisplayImageOptions coverOptions;
    private String userId;
    /**
     * The process-wide Universal Image Loader instance; it must be initialized with a
     * configuration before the first row is bound, or displayImage fails.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One listener instance serves every avatar and cover request this adapter makes.
     */
    private ImageLoadingListener imageListener = new FadeInDisplayListener();

    /**
     * Both option sets are built once here and reused for every row rather than per bind.
     */
    public FeedAdapter(Context context, ArrayList items, String userId) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.avatarOptions = ImageOptions.avatarDisplayOptions();
        this.coverOptions = ImageOptions.thumbnailOptions();
        this.userId = userId;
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
        // Row ids are just positions, so an id names whatever item sits at that index at the
        // moment.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs each view type in 0 to count minus one; the highest type returned is 5,
        // so 6 slots cover it even though 0 is never returned.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // The cast needs each element to be an ActivityItem; anything else throws
        // ClassCastException.
        ActivityItem rowItem = (ActivityItem) items.get(position);
        // A null or non-numeric type makes Integer.parseInt throw NumberFormatException out of
        // this call and out of getView; a number outside 1 to 5, such as 0 or 7, becomes -1 below,
        // the value AdapterView reserves as ITEM_VIEW_TYPE_IGNORE, so ListView keeps such rows out
        // of recycling.
        int type = Integer.parseInt(rowItem.getType());
        // only the known feed types 1 to 5 get their own view type
        return (type == 2 || type == 4 || type == 1 || type == 3 || type == 5) ? type : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only the holder that matches the row's type is assigned and the other stays null; each
        // bind case below uses just its own holder, so a type must be handled the same way in all
        // three switches.
        ActivityItem rowItem = (ActivityItem) items.get(position);
        ViewHolder holder = null;
        ExpandedViewHolder holder2 = null;

        // Computed once so that the inflate, reuse and bind switches all branch on the same value.
        int type = getItemViewType(position);

        // A fresh row: inflate the type's layout, look its child views up once and keep them in
        // the tag.
        if (convertView == null) {
            switch (type) {

                // Type 1 fills every ExpandedViewHolder field except thumbnail, including likes
                // and comments.
                case 1: {
                    convertView = inflater.inflate(R.layout.feed_collected_large, null);
                    holder2 = new ExpandedViewHolder(this);
                    holder2.avatar = (ImageView) convertView.findViewById(R.id.feed_item_avatar);
                    holder2.name = (TextView) convertView.findViewById(R.id.feed_content_user);
                    holder2.time = (TextView) convertView.findViewById(R.id.feed_content_time);
                    holder2.content = (TextView) convertView.findViewById(R.id.action_content);
                    holder2.title = (TextView) convertView.findViewById(R.id.feed_content_title);
                    holder2.photo = (ImageView) convertView.findViewById(R.id.feed_photo);
                    holder2.likes = (TextView) convertView.findViewById(R.id.likes);
                    holder2.comments = (TextView) convertView.findViewById(R.id.comments);
                    // The reuse branch reads this tag back, so the holder has to be stored here
                    // before the row leaves getView.
                    convertView.setTag(holder2);
                }
                    break;
                // Type 2: the content field is bound to feed_content_title and count to
                // feed_content_count; the bind step below writes the title into content.
                case 2: {
                    convertView = inflater.inflate(R.layout.list_element, null);
                    holder = new ViewHolder(this);
                    holder.avatar = (ImageView) convertView.findViewById(R.id.feed_item_avatar);
                    holder.thumbnail = (ImageView) convertView.findViewById(R.id.feed_photo);
                    holder.name = (TextView) convertView.findViewById(R.id.feed_content_user);
                    holder.time = (TextView) convertView.findViewById(R.id.feed_content_time);
                    holder.content = (TextView) convertView.findViewById(R.id.feed_content_title);
                    holder.count = (TextView) convertView.findViewById(R.id.feed_content_count);
                    convertView.setTag(holder);
                }
                    break;
                // Type 3, followed: uses thumbnail instead of photo and has no likes or comments.
                case 3: {
                    convertView = inflater.inflate(R.layout.feed_followed_large, null);
                    holder2 = new ExpandedViewHolder(this);
                    holder2.avatar = (ImageView) convertView.findViewById(R.id.feed_item_avatar);
                    holder2.name = (TextView) convertView.findViewById(R.id.feed_content_user);
                    holder2.time = (TextView) convertView.findViewById(R.id.feed_content_time);
                    holder2.title = (TextView) convertView.findViewById(R.id.tv_attentioned);
                    holder2.content = (TextView) convertView.findViewById(R.id.action_content);
                    holder2.thumbnail = (ImageView) convertView.findViewById(R.id.feed_photo_thumb);
                    convertView.setTag(holder2);
                }
                    break;
                // Type 4 inflates the same layout as type 1 but leaves likes and comments unset;
                // its bind step never writes them.
                case 4: {
                    convertView = inflater.inflate(R.layout.feed_collected_large, null);
                    holder2 = new ExpandedViewHolder(this);
                    holder2.avatar = (ImageView) convertView.findViewById(R.id.feed_item_avatar);
                    holder2.name = (TextView) convertView.findViewById(R.id.feed_content_user);
                    holder2.time = (TextView) convertView.findViewById(R.id.feed_content_time);
                    holder2.content = (TextView) convertView.findViewById(R.id.action_content);
                    holder2.title = (TextView) convertView.findViewById(R.id.feed_content_title);
                    holder2.photo = (ImageView) convertView.findViewById(R.id.feed_photo);
                    convertView.setTag(holder2);
                }
                    break;
                // Type 5 looks up exactly the same views as type 1.
                case 5: {
                    convertView = inflater.inflate(R.layout.feed_collected_large, null);
                    holder2 = new ExpandedViewHolder(this);
                    holder2.avatar = (ImageView) convertView.findViewById(R.id.feed_item_avatar);
                    holder2.name = (TextView) convertView.findViewById(R.id.feed_content_user);
                    holder2.time = (TextView) convertView.findViewById(R.id.feed_content_time);
                    holder2.content = (TextView) convertView.findViewById(R.id.action_content);
                    holder2.title = (TextView) convertView.findViewById(R.id.feed_content_title);
                    holder2.photo = (ImageView) convertView.findViewById(R.id.feed_photo);
                    holder2.likes = (TextView) convertView.findViewById(R.id.likes);
                    holder2.comments = (TextView) convertView.findViewById(R.id.comments);
                    convertView.setTag(holder2);
                }
                    break;
                // Any other type, e.g. one added after this build: an empty row, bound below by no
                // case.
                default:
                    convertView = new View(context);
                    break;
            }
        } else {
            // A recycled row: ListView hands back only views built for the same view type, so the
            // tag is the holder made for that type and the cast matches; for -1 no case applies
            // and both holders stay null.
            switch (type) {
                case 1:
                    holder2 = (ExpandedViewHolder) convertView.getTag();
                    break;
                case 2:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case 3:
                    holder2 = (ExpandedViewHolder) convertView.getTag();
                    break;
                case 4:
                    holder2 = (ExpandedViewHolder) convertView.getTag();
                    break;
                case 5:
                    holder2 = (ExpandedViewHolder) convertView.getTag();
                    break;

            }
        }
        // Binding runs on every call, fresh or recycled, so each case has to overwrite every field
        // it shows, or a reused row would keep the previous item's text, icon or listeners.
        switch (type) {
            case 1: {
                // Each type formats the item's time with TimeUtil.formatChatTime before filling
                // the other fields.
                holder2.time.setText(TimeUtil.formatChatTime(rowItem.getTime()));
                holder2.title.setText(rowItem.getTitle());
                holder2.name.setText(rowItem.getNickname());
                // A fixed caption naming the action; types 1, 3, 4 and 5 each write a different
                // string into content.
                holder2.content.setText("收藏了");
                holder2.likes.setText(rowItem.getLikeCount());
                holder2.comments.setText(rowItem.getComments());
                // Exactly "1" puts the VIP icon at the end of the name and anything else puts the
                // normal icon there; setting it in both branches replaces a recycled row's old
                // icon, and a null getVip throws NullPointerException.
                if (rowItem.getVip().equals("1")) {
                    holder2.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            this.context.getResources().getDrawable(R.drawable.icon_takepartin_vip), null);
                } else {
                    holder2.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            this.context.getResources().getDrawable(R.drawable.icon_takepartin_normal), null);
                }
                // Universal Image Loader ties each request to its ImageView, so a recycled view
                // ends up showing this row's image; the cover uses the thumbnail options and the
                // avatar the avatar options.
                imageLoader.displayImage(rowItem.getAvatar(), holder2.avatar, avatarOptions, imageListener);
                imageLoader.displayImage(rowItem.getCoverUrl(), holder2.photo, coverOptions, imageListener);

                // New listeners are made on every bind so they hold this row's item; avatar, name
                // and photo each get their own listener class.
                holder2.avatar.setOnClickListener(new OpenProfileClickListener(this, rowItem));
                holder2.name.setOnClickListener(new OpenProfileClickListener5(this, rowItem));
                holder2.photo.setOnClickListener(new OpenProfileClickListener6(this, rowItem));
            }

                break;
            case 2: {

                // Type 2 loads the cover into thumbnail rather than photo.
                imageLoader.displayImage(rowItem.getAvatar(), holder.avatar, avatarOptions, imageListener);
                imageLoader.displayImage(rowItem.getCoverUrl(), holder.thumbnail, coverOptions, imageListener);
                holder.time.setText(TimeUtil.formatChatTime(rowItem.getTime()));
                holder.content.setText(rowItem.getTitle());
                holder.name.setText(rowItem.getNickname());
                if (rowItem.getVip().equals("1")) {
                    holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            this.context.getResources().getDrawable(R.drawable.icon_takepartin_vip), null);
                } else {
                    holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            this.context.getResources().getDrawable(R.drawable.icon_takepartin_normal), null);
                }
                holder.count.setText("xxx人在玩");
                // Only the avatar gets a listener in this layout.
                holder.avatar.setOnClickListener(new OpenProfileClickListener2(this, rowItem));
            }
                break;
            // Here the title text lands in the tv_attentioned view, and avatar, name, title and
            // thumbnail all receive listeners below.
            case 3: {
                imageLoader.displayImage(rowItem.getAvatar(), holder2.avatar, avatarOptions, imageListener);
                holder2.time.setText(TimeUtil.formatChatTime(rowItem.getTime()));
                holder2.title.setText(rowItem.getTitle());
                holder2.name.setText(rowItem.getNickname());
                holder2.content.setText("关注了");
                imageLoader.displayImage(rowItem.getCoverUrl(), holder2.thumbnail, coverOptions, imageListener);
                if (rowItem.getVip().equals("1")) {
                    holder2.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            this.context.getResources().getDrawable(R.drawable.icon_takepartin_vip), null);
                } else {
                    holder2.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            this.context.getResources().getDrawable(R.drawable.icon_takepartin_normal), null);
                }
                holder2.avatar.setOnClickListener(new OpenProfileClickListener3(this, rowItem));
                holder2.name.setOnClickListener(new OpenDetailsClickListener2(this, rowItem));
                holder2.title.setOnClickListener(new OpenProfileClickListener4(this, rowItem));
                holder2.thumbnail.setOnClickListener(new ProfileOrCenterClickListener2(this, rowItem));
            }
                break;
            case 4: {
                holder2.time.setText(TimeUtil.formatChatTime(rowItem.getTime()));
                holder2.title.setText(rowItem.getTitle());
                holder2.name.setText(rowItem.getNickname());
                holder2.content.setText("发布了");

                if (rowItem.getVip().equals("1")) {
                    holder2.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            this.context.getResources().getDrawable(R.drawable.icon_takepartin_vip), null);
                } else {
                    holder2.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            this.context.getResources().getDrawable(R.drawable.icon_takepartin_normal), null);
                }
                imageLoader.displayImage(rowItem.getAvatar(), holder2.avatar, avatarOptions, imageListener);
                imageLoader.displayImage(rowItem.getCoverUrl(), holder2.photo, coverOptions, imageListener);

                // Only the avatar is clickable for type 4.
                holder2.avatar.setOnClickListener(new OpenProfileClickListener7(this, rowItem));
            }
                break;
            // Type 5 binds the same fields as type 1, likes and comments included, but with its
            // own caption and listener classes.
            case 5: {
                holder2.time.setText(TimeUtil.formatChatTime(rowItem.getTime()));
                holder2.title.setText(rowItem.getTitle());
                holder2.name.setText(rowItem.getNickname());
                holder2.content.setText("评论了");
                holder2.likes.setText(rowItem.getLikeCount());
                holder2.comments.setText(rowItem.getComments());
                if (rowItem.getVip().equals("1")) {
                    holder2.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            this.context.getResources().getDrawable(R.drawable.icon_takepartin_vip), null);
                } else {
                    holder2.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            this.context.getResources().getDrawable(R.drawable.icon_takepartin_normal), null);
                }

                imageLoader.displayImage(rowItem.getAvatar(), holder2.avatar, avatarOptions, imageListener);
                imageLoader.displayImage(rowItem.getCoverUrl(), holder2.photo, coverOptions, imageListener);

                holder2.avatar.setOnClickListener(new OpenProfileClickListener8(this, rowItem));
                holder2.name.setOnClickListener(new OpenDetailsClickListener22(this, rowItem));
                holder2.photo.setOnClickListener(new ProfileOrCenterClickListener(this, rowItem));
            }
                break;

        }
        // For an unknown type this is the blank View, returned without any binding.
        return convertView;
    }
}
