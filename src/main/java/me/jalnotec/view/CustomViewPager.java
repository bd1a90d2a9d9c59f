/*
 * A ViewPager that takes its height from the page at the current item, so it can wrap its content
 * instead of filling the offered height.
 */
package me.jalnotec.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CustomViewPager extends ViewPager
{
	
	public CustomViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	/**
	 * An EXACTLY spec keeps the given size. Otherwise the child's measured height is used, capped
	 * under AT_MOST: a 600 px child with AT_MOST 400 gives 400, and no child gives 0.
	 */
	private int measureChildHeight(int measureSpec, View view)
	{
		int result;
		final int measureMode = View.MeasureSpec.getMode(measureSpec);
		final int measureHeight = View.MeasureSpec.getSize(measureSpec);
		if (measureMode == View.MeasureSpec.EXACTLY)
		{
			result = measureHeight;
		}
		else
		{
			result = 0;
			if (view != null)
			{
				result = view.getMeasuredHeight();
			}
			if (measureMode == View.MeasureSpec.AT_MOST)
			{
				result = Math.min(result, measureHeight);
			}
		}
		
		return result;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// The current item number is used directly as a child index.
		View view = getChildAt(getCurrentItem());
		if (view != null)
		{
			// The child is measured with the pager's own specs, so its measured height is current
			// when measureChildHeight reads it.
			view.measure(widthMeasureSpec, heightMeasureSpec);
		}
		
		int width = getMeasuredWidth();
		int height = measureChildHeight(heightMeasureSpec, view);
		setMeasuredDimension(width, height);
		
	}
}
