/*
 * Drives the preview view behind the sliding panel from the slide offset. At 0 or below the
 * preview sits at 0.85 scale. Between 0 and 1 it fades in, moves toward its resting place and
 * grows. At 1 it is reset to full size, and the activity is finished through onBackPressed with no
 * transition.
 */
package me.jalnotec.base;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

class SlidingPanelListener extends SimplePanelListener{

	final SlidingActivity activity;
	
	SlidingPanelListener(SlidingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPanelSlide(View panel, float slideOffset) {
		int sdkInt = android.os.Build.VERSION.SDK_INT;
		
		if(slideOffset <= 0){
			
			if(sdkInt >= android.os.Build.VERSION_CODES.HONEYCOMB){
				activity.previewView.setScaleX(0.85f);
				activity.previewView.setScaleY(0.85f);
			}else{
				ViewHelper.setScaleX(activity.previewView, 0.85f);
				ViewHelper.setScaleY(activity.previewView, 0.85f);
			}
			
		} else if(slideOffset < 1){
			
			// Scale rises linearly from 0.85 to about 1. At an offset of 0.5 it is 0.85 + 0.5 ×
			// 0.15 ≈ 0.925, and the translation is half of slideDistance.
			float value = 0.85f + Math.abs(slideOffset) * 0.14999998f;
			if(sdkInt >= android.os.Build.VERSION_CODES.HONEYCOMB){
				activity.previewView.setAlpha(slideOffset);
				activity.previewView.setTranslationX(activity.slideDistance * (1 - slideOffset));
				
				activity.previewView.setScaleX(value);
				activity.previewView.setScaleY(value);
			}else{
				ViewHelper.setAlpha(activity.previewView, slideOffset);
				ViewHelper.setTranslationX(activity.previewView, activity.slideDistance * (1 - slideOffset));
				
				ViewHelper.setScaleX(activity.previewView, value);
				ViewHelper.setScaleY(activity.previewView, value);
			}
			
		}else{
			
			if(sdkInt >= android.os.Build.VERSION_CODES.HONEYCOMB){
				activity.previewView.setScaleX(1.0f);
				activity.previewView.setScaleY(1.0f);
				activity.previewView.setAlpha(1.0f);
				activity.previewView.setTranslationX(0);
			}else{
				ViewHelper.setScaleX(activity.previewView, 1.0f);
				ViewHelper.setScaleY(activity.previewView, 1.0f);
				ViewHelper.setAlpha(activity.previewView, 1.0f);
				ViewHelper.setTranslationX(activity.previewView, 0);
			}
			
			activity.onBackPressed();
			// Passing 0,0 removes the exit animation, because the panel has already slid away.
			activity.overridePendingTransition(0,0);
		}
	}
}
