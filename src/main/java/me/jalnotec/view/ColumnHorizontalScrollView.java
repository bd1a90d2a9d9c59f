/*
 * A horizontal scroll view that shows or hides a left and a right arrow image according to scroll
 * position. setup must run before any scroll change, because both methods use hostActivity and the
 * views passed to it. Each scroll change first runs updateArrowVisibility, then recomputes both
 * arrows from the scroll offset, so that second pass decides the final state.
 */
package me.jalnotec.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class ColumnHorizontalScrollView extends HorizontalScrollView
{
	private int visibleWidth = 0;
	private View contentView;
	// 向左滚动的小箭头
	private ImageView leftArrow;
	// 向右滚动的小箭头
	private ImageView rightArrow;
	
	private View footerView;
	private View spacerView;
	private Activity hostActivity;
	
	public ColumnHorizontalScrollView(Context context)
	{
		super(context);
	}
	
	public ColumnHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public void updateArrowVisibility()
	{
		if (hostActivity.isFinishing())
		{
			return;
		}
		
		if (null == contentView)
		{
			return;
		}
		
		// Zero specs are UNSPECIFIED, so the measured width is the view's preferred width, which
		// is then compared with visibleWidth.
		measure(0, 0);
		
		// The branches below always set both arrows again, so the final state comes from them.
		if (visibleWidth >= this.getMeasuredWidth())
		{
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
		}
		

		// getLeft is the view's position in its parent, not the scroll offset.
		if (this.getLeft() == 0)
		{
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.VISIBLE);
		}
		else if (this.getRight() == this.getMeasuredWidth() - visibleWidth)
		{
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.GONE);
		}
		else
		{
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.VISIBLE);
		}
	}
	
	public void setup(Activity hostActivity, int visibleWidth, View contentView, ImageView leftArrow, ImageView rightArrow, View footerView, View spacerView)
	{
		this.hostActivity = hostActivity;
		this.visibleWidth = visibleWidth;
		this.contentView = contentView;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
		this.footerView = footerView;
		this.spacerView = spacerView;
	}
	
	@Override
	protected void onScrollChanged(int left, int top, int oldLeft, int oldTop)
	{
		super.onScrollChanged(left, top, oldLeft, oldTop);
		this.updateArrowVisibility();
		
		if (hostActivity.isFinishing())
		{
			return;
		}
		
		// All five views are needed below; if any is missing, the arrows keep the state
		// updateArrowVisibility gave them.
		if ((null == contentView) || (null == leftArrow) || (null == rightArrow) || (null == footerView || null == spacerView))
		{
			return;
		}
		
		int contentWidth = contentView.getWidth();
		if (contentWidth <= visibleWidth)
		{
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
		}
		

		// left is the new scroll offset. For example, with content 800 wide, footer 40, spacer
		// left 0 and visibleWidth 360, left 480 gives 800 - 480 + 40 + 0 = 360, so only the left
		// arrow shows.
		if (left == 0)
		{
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.VISIBLE);
		}
		else if (contentWidth - left + footerView.getWidth() + spacerView.getLeft() == visibleWidth)
		{
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.GONE);
		}
		else
		{
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.VISIBLE);
		}
	}
}
