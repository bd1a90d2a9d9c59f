/*
 * Tracks the picture viewer's selected page. The position becomes currentIndex and the indicator
 * shows a one-based counter, so position 2 out of 5 images reads "3/5".
 */
package me.jalnotec;

/**
 * 图片查看器 - ViewPager变化监听
 */
class PicViewerPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final ActivityPicViewer viewer;

	PicViewerPageListener(final ActivityPicViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onPageSelected(final int position) {
		this.viewer.currentIndex = position;
		this.viewer.pageIndicator.setText((position + 1) + "/"
				+ this.viewer.imageUrls.size());
	}

	@Override
	public void onPageScrolled(final int position, final float offset, final int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(final int state) {

	}

}
