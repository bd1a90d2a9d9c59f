/*
 * Pages through a list of image URL strings, inflating one page per position with a
 * TouchImageView, a page number, a progress bar and an error text. The adapter holds the views of
 * the page it made last in shared fields. loadImage hands those fields to a new ImageLoadListener,
 * so they must point at the right page before each load. The error text's RetryClickListener
 * repoints them to the tapped page before reloading. setPrimaryItem stores the current page's
 * image view on the ImageShowViewPager.
 */
package me.jalnotec.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import me.jalnotec.R;
import me.jalnotec.util.ImageOptions;
import me.jalnotec.view.imageshow.ImageShowViewPager;
import me.jalnotec.view.imageshow.TouchImageView;

/**
 * 图片滚动adapter
 */
public class ImagePagerAdapter extends PagerAdapter {
	LayoutInflater inflater = null;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	/**
	 * Holds String URLs; a null list gives zero pages.
	 */
	ArrayList urls;
	Context context;

	/**
	 * These four fields hold the views of the page instantiated last, and each instantiateItem
	 * overwrites them.
	 */
	ProgressBar progress;
	TouchImageView image;
	TextView pageNumber;
	TextView errorText;

	public ImagePagerAdapter(Context context, ArrayList urls) {
		this.context = context;
		this.urls = urls;
		inflater = LayoutInflater.from(context);
		displayOptions = ImageOptions.avatarDisplayOptions();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated without a parent; the page is added to the container further down.
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_mf_show_image_s, null);
		image = (TouchImageView) (itemView.findViewById(R.id.imageView1));
		pageNumber = ((TextView) itemView.findViewById(R.id.pageNumberTV));
		progress = (ProgressBar) itemView.findViewById(R.id.progress);
		errorText = ((TextView) itemView.findViewById(R.id.error_txt));

		// The retry listener captures this position so it can reload the same URL later.
		errorText.setOnClickListener(new RetryClickListener(this, position));

		// The raw position is shown, so the first page reads "0".
		pageNumber.setText(String.valueOf(position));
		loadImage(position);

		((ViewPager) container).addView(itemView);

		// The page view itself is the key object, which isViewFromObject compares by identity.
		return itemView;
	}

	protected void loadImage(int position) {
		imageLoader.loadImage((String) urls.get(position), displayOptions,
				new ImageLoadListener(this));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// A null URL list gives no pages.
		return urls == null ? 0 : urls.size();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The container must be an ImageShowViewPager, or the cast below throws
		// ClassCastException.
		super.setPrimaryItem(container, position, object);

		((ImageShowViewPager) container).currentImageView = (TouchImageView) ((View) object)
				.findViewById(R.id.imageView1);
	}
}
