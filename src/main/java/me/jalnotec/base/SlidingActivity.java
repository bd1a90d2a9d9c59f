/*
 * Puts any layout set on this activity inside the sliding template. The given layout fills the
 * container, and the sliding pane gets a shadow, no fade color and a listener that animates the
 * preview. When the preview_image extra decodes into a bitmap, that bitmap is shown in the preview
 * at 0.85 scale; otherwise the pane is made unslideable.
 */
package me.jalnotec.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nineoldandroids.view.ViewHelper;

import me.jalnotec.R;

/**
 * Activity whose content is placed in a sliding panel above a preview image
 * passed in the "preview_image" extra. Sliding the panel fully open closes
 * the activity.
 */
public class SlidingActivity extends FragmentActivity {

	View previewView;
	float slideDistance;
	Bitmap previewImage;

	private boolean marginApplied = false;
    private int previewIndex = -1;

	@SuppressLint("NewApi") @Override
	public void setContentView(int id) {
		super.setContentView(R.layout.sliding);
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// For a screen 1080 pixels wide, 0.14999998 × 1080 / 2 ≈ 81 pixels, which is how far the
		// preview is shifted when a slide begins.
		slideDistance = 0.14999998f * metrics.widthPixels / 2;
		
		previewView = findViewById(R.id.preview);
		FrameLayout container = (FrameLayout) findViewById(R.id.container);
		
		marginApplied = true;
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
		
		int topMargin = 0;
		
		if(!marginApplied){
			topMargin = (int) (48 * metrics.density + 0.5f);
		}

		params.setMargins(0, topMargin, 0, 0);
		
		container.addView(inflater.inflate(id, null),params);
		
		SlidingLayout slidingLayout = (SlidingLayout)findViewById(R.id.sliding_pane);
		slidingLayout.setShadowResource(R.drawable.sliding_shadow);
		slidingLayout.setSliderFadeColor(0);
		slidingLayout.setPanelSlideListener(new SlidingPanelListener(SlidingActivity.this));
		
		byte [] bytes = getIntent().getByteArrayExtra("preview_image");
		
		if(bytes != null && bytes.length > 0){
			try {
				previewImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				if(previewImage != null){
					((ImageView)previewView).setImageBitmap(previewImage);
					// Before Honeycomb View has no setScaleX, so the nineoldandroids ViewHelper
					// applies the same scale.
					if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
						previewView.setScaleX(0.85f);
						previewView.setScaleY(0.85f);
					}else{
						ViewHelper.setScaleX(previewView, 0.85f);
						ViewHelper.setScaleY(previewView, 0.85f);
					}
				}else{
					// Bytes that do not decode give a null bitmap, and the pane is then locked so
					// it cannot slide open without a preview.
					slidingLayout.setSlideable(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				// Only the field reference is cleared here; the ImageView keeps the bitmap it was
				// given.
				if(previewImage != null && !previewImage.isRecycled()){
					previewImage = null;
				}
			}
		}else{
			slidingLayout.setSlideable(false);
		}
	}
}
