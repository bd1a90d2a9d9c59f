package me.jalnotec;

/**
 * Tracks the shown page: the single-int callback copies its position into the activity's
 * currentIndex.
 */
class PhotoPageChangeListener implements android.support.v4.view.dw {

	final PhotoActivity activity;
	
	PhotoPageChangeListener(PhotoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void b(int state) {
		
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void a(int position) {
		activity.currentIndex = position;
	}

}
