package me.jalnotec.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.jalnotec.R;
import me.jalnotec.view.imageshow.TouchImageView;

/**
 * 点击重新加载图片
 */
class RetryClickListener implements View.OnClickListener {
	final ImagePagerAdapter adapter;
	private final int position;

	RetryClickListener(ImagePagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Loads the image of the captured page position again, into the views of the tapped page:
	 * the adapter's views are those of the page it made last.
	 */
	@Override
	public void onClick(View v) {
		View page = (View) v.getParent().getParent();
		adapter.image = (TouchImageView) page.findViewById(R.id.imageView1);
		adapter.progress = (ProgressBar) page.findViewById(R.id.progress);
		adapter.pageNumber = (TextView) page.findViewById(R.id.pageNumberTV);
		adapter.errorText = (TextView) v;
		adapter.loadImage(position);
	}
}
