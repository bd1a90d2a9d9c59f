/*
 * A frame stacks a full-size cropped picture under a caption strip anchored to the bottom.
 * setResouce fills both from one AdItem and can be called again to reuse the page for another ad.
 */
package me.jalnotec.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import me.jalnotec.item.AdItem;

/**
 * One banner page: the ad's cover picture with its subject on a dark strip along the bottom.
 */
public class ImageViewText extends FrameLayout {

	private ImageView imageView;
	private TextView textView;

	public ImageViewText(Context context) {
		super(context);
		imageView = new ImageView(context);
		// Fills the page and crops the overflow while keeping the picture's aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		// Black at alpha 0x80, roughly half transparent, so the picture shows through the strip.
		textView.setBackgroundColor(0x80000000);
		// Long subjects stay on one line instead of making the strip taller.
		textView.setSingleLine(true);
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		textView.setPadding(padding, padding / 2, padding, padding / 2);
		addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM));
	}

	public void setResouce(AdItem ad) {
		textView.setText(ad.getSubject());
		// The image loader fetches the cover and sets it on imageView once it is ready, so the
		// picture can appear after the text.
		ImageLoader.getInstance().displayImage(ad.getCoverPic(), imageView);
	}
}
