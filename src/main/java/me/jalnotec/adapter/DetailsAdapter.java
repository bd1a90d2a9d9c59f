/*
 * Lists NewsItem rows that can each show two stories side by side: a main story (cover image,
 * title, view tag, type icon) and a second "right" story (avatar image, subtitle, view tag, type
 * icon). Both images load through the shared Universal Image Loader instance with a
 * FadeInListener. Tapping the main area opens the main story through OpenDetailsClickListener.
 * Tapping the second area opens the right story through OpenLinkClickListener. detailsMode chooses
 * which activity both listeners start, and title is passed along to it.
 */
package me.jalnotec.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.text.TextUtils;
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
import me.jalnotec.item.NewsItem;
import me.jalnotec.util.ImageOptions;

public class DetailsAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private ArrayList items;
	private DisplayImageOptions displayOptions;
	/**
	 * Process-wide loader singleton shared with other adapters.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * One fade listener is shared by every row and both images.
	 */
	private ImageLoadingListener loadListener = new FadeInListener();
	Activity activity;
	/**
	 * Forwarded to opened activities under the key "tittle".
	 */
	String title;
	/**
	 * When true, taps open DetailsActivity; when false, they open DetailsReportActivity.
	 */
	boolean detailsMode = false;

	public DetailsAdapter(Activity activity, ArrayList items, String title,boolean detailsMode) {
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
		displayOptions = ImageOptions.avatarDisplayOptions();
		this.title = title;
		this.detailsMode = detailsMode;
	}

	public NewsItem getEntry(int position) {
		// Elements must be NewsItem, or the cast throws ClassCastException.
		return (NewsItem) items.get(position);
	}

	@Override
	public int getCount() {
		// Unlike BucketAdapter, this needs a non-null list.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailsViewHolder holder = null;
		if (convertView == null) {
			// A row is inflated only when no recycled view is offered; the holder is saved in the
			// tag for reuse.
			convertView = inflater.inflate(R.layout.node_mf, null);
			holder = new DetailsViewHolder();
			holder.container = convertView.findViewById(R.id.other_layout);
			holder.cover = (ImageView) convertView.findViewById(R.id.main_image);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.titleText = (TextView) convertView.findViewById(R.id.main_title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.other_title);
			holder.tagOne = (TextView) convertView.findViewById(R.id.tag_one);
			holder.tagTwo = (TextView) convertView.findViewById(R.id.tag_two);
			holder.iconOne = (ImageView) convertView.findViewById(R.id.icon_one);
			holder.iconTwo = (ImageView) convertView.findViewById(R.id.icon_two);

			convertView.setTag(holder);
		} else {
			holder = (DetailsViewHolder) convertView.getTag();
		}
		NewsItem item = (NewsItem) items.get(position);
		String coverUrl = item.getCoverPic();
		String avatarUrl = item.getRightCoverPic();
		String title = item.getSubject();
		String subtitle = item.getRightSubject();

		// The loader tracks requests by the wrapped view, so a new request for a recycled row
		// replaces the older request on the same ImageView.
		com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageAware = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(holder.cover, false);
		com.nostra13.universalimageloader.core.imageaware.ImageViewAware avatarAware = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(holder.avatar, false);
		imageLoader.displayImage(coverUrl, imageAware, displayOptions, loadListener);
		imageLoader.displayImage(avatarUrl, avatarAware, displayOptions, loadListener);

		holder.titleText.setText(title);
		holder.subtitleText.setText(subtitle);
		// tags
		if (TextUtils.isEmpty(item.getViews()) && TextUtils.isEmpty(item.getRightViews())) {
			// Both view tags hide only when both strings are empty; if either has text, both are
			// shown, even though one of them may be blank.
			holder.tagOne.setVisibility(View.GONE);
			holder.tagTwo.setVisibility(View.GONE);
		} else {
			holder.tagOne.setText(item.getViews());
			holder.tagTwo.setText(item.getRightViews());

			holder.tagOne.setVisibility(View.VISIBLE);
			holder.tagTwo.setVisibility(View.VISIBLE);
		}
		// A pairType of 1 shows the second area. The right-subject check below sets its visibility
		// again, so that check decides the final state. For example, pairType 1 with an empty
		// right subject ends up INVISIBLE.
		if (item.getPairType() == 1) {
			convertView.findViewById(R.id.other_layout).setVisibility(View.VISIBLE);
		}
		// tag icons
		if (!TextUtils.isEmpty(item.getType())) {
			// The type string is parsed to an int. A value of 0 shows iconOne with a transparent
			// background, and 1 to 3 pick a drawable. Any other value, or an empty type, leaves
			// the icon as the recycled row had it.
			switch (Integer.valueOf(item.getType())) {
			case 0:
				holder.iconOne.setBackgroundResource(android.R.color.transparent);
				holder.iconOne.setVisibility(View.VISIBLE);
				break;
			case 1:
				holder.iconOne.setBackgroundResource(R.drawable.love_another_001);
				holder.iconOne.setVisibility(View.VISIBLE);
				break;
			case 2:
				holder.iconOne.setBackgroundResource(R.drawable.btn_time_locked_big);
				holder.iconOne.setVisibility(View.VISIBLE);
				break;
			case 3:
				holder.iconOne.setBackgroundResource(R.drawable.btn_time_forever_big);
				holder.iconOne.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
		if (!TextUtils.isEmpty(item.getRightType())) {
			// Maps the right story's type onto iconTwo in the same way.
			switch (Integer.valueOf(item.getRightType())) {
			case 0:
				holder.iconTwo.setBackgroundResource(android.R.color.transparent);
				holder.iconTwo.setVisibility(View.VISIBLE);
				break;
			case 1:
				holder.iconTwo.setBackgroundResource(R.drawable.love_another_001);
				holder.iconTwo.setVisibility(View.VISIBLE);
				break;
			case 2:
				holder.iconTwo.setBackgroundResource(R.drawable.btn_time_locked_big);
				holder.iconTwo.setVisibility(View.VISIBLE);
				break;
			case 3:
				holder.iconTwo.setBackgroundResource(R.drawable.btn_time_forever_big);
				holder.iconTwo.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
		if (TextUtils.isEmpty(item.getRightSubject())) {
			// INVISIBLE hides the second area but keeps its space in the row layout.
			convertView.findViewById(R.id.other_layout).setVisibility(View.INVISIBLE);
			convertView.findViewById(R.id.other_layout).setClickable(false);
		} else {
			convertView.findViewById(R.id.other_layout).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.other_layout).setClickable(true);
		}

		// Fresh listeners are bound on every bind, so a recycled row opens the item it now shows,
		// not the one it was first made for.
		convertView.findViewById(R.id.main_details_layout).setOnClickListener(new OpenDetailsClickListener(this, item));
		convertView.findViewById(R.id.other_layout).setOnClickListener(new OpenLinkClickListener(this, item));

		return convertView;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Skips null observers, which the superclass's observable would reject with an exception.
		if (observer != null)
			super.unregisterDataSetObserver(observer);
	}
}
