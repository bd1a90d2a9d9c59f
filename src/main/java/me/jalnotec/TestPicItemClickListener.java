/*
 * Opens the image grid for the tapped bucket, passing its image list as the imagelist extra. This
 * screen then finishes, so back does not return to it.
 */
package me.jalnotec;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

import me.jalnotec.item.BucketInfo;

class TestPicItemClickListener implements AdapterView.OnItemClickListener {

	final TestPicActivity activity;
	
	TestPicItemClickListener(TestPicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent,
			View view, int position, long id) {
		Intent intent;
		intent = new Intent(activity, ImageGridActivity.class);
		// buckets must hold BucketInfo items whose imageList is Serializable, or the casts throw.
		intent.putExtra("imagelist",
				(Serializable) (((BucketInfo) activity.buckets.get(position)).imageList));
		activity.startActivity(intent);
		activity.finish();
	}

}
