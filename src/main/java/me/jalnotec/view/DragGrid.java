/*
 * A GridView whose items can be dragged: an enlarged bitmap of an item floats in its own window
 * and follows the finger, while other items slide with translate animations to preview the new
 * order. onInterceptTouchEvent records each down point and installs a DragLongClickListener built
 * with that event, and startDragView adds the floating window. While that window exists and
 * dragPosition is not -1, onTouchEvent moves it, runs animateReorder unless moving is set, and on
 * release removes it and switches the adapter to edit mode. onMeasure lets the grid report the
 * full height of all rows.
 */
package me.jalnotec.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;

import me.jalnotec.adapter.DragGridAdapter;
import me.jalnotec.util.CommonUtils;

/**
 * 可以拖动的GridView
 * 
 * 
 */
@SuppressLint("NewApi")
public class DragGrid extends GridView
{
	/**
	 * Coordinates are in grid space from the latest down event; dragPosition -1 turns off drag
	 * handling in onTouchEvent.
	 */
	public int downX, downY, lastX, lastY, dragPosition;
	/**
	 * columnCount 4 is the column count that animateReorder's row arithmetic and its three-column
	 * wrap jumps assume.
	 */
	int winViewX, winViewY, dragOffsetX, dragOffsetY, dropPosition, holdPosition, itemHeight, itemWidth, itemCount, columnCount = 4, rowCount, remainder;
	private View dragImageView = null;
	ViewGroup dragItemView = null;
	private WindowManager windowManager = null;
	private WindowManager.LayoutParams windowParams = null;
	boolean moving = false;
	private int animatedPosition;
	String lastAnimationId;
	Vibrator vibrator;
	/**
	 * Scales the floating window relative to the bitmap, e.g. a 200x150 bitmap gives a 240x180
	 * window.
	 */
	private double dragScale = 1.2;
	/**
	 * init converts horizontalSpacing from dp to px; verticalSpacing is used as given.
	 */
	private int horizontalSpacing = 15, verticalSpacing = 15;
	
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public DragGrid(Context context)
	{
		super(context);
		init(context);
	}
	
	public DragGrid(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public DragGrid(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 删除拖动view
	 */
	private void removeDragView()
	{
		if (dragImageView != null)
		{
			// windowManager is assigned when the view is added, so this runs only after
			// startDragView.
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	/**
	 * 移动拖动的view
	 * 
	 * @param x
	 * @param y
	 * @param rawx
	 * @param rawy
	 */
	private void moveDragView(int x, int y, int rawx, int rawy)
	{
		if (dragImageView != null)
		{
			windowParams.alpha = 0.6f;
			// rawx and rawy are screen coordinates; subtracting the grab offset keeps the same
			// point of the item under the finger.
			windowParams.x = rawx - dragOffsetX;
			windowParams.y = rawy - dragOffsetY;
			windowManager.updateViewLayout(dragImageView, windowParams);
		}
	}
	
	final void hideDraggedItem()
	{
		DragGridAdapter adapter = (DragGridAdapter) this.getAdapter();
		adapter.setEditMode(false);
	}

	@SuppressLint("NewApi")
	private void dropDraggedItem(int x, int y)
	{
		// Records the grid position under the release point, then redraws the adapter in edit
		// mode.
		dropPosition = pointToPosition(x, y);
		DragGridAdapter adapter = (DragGridAdapter) this.getAdapter();
		adapter.setEditMode(true);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 交换动画
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public Animation createSwapAnimation(float x, float y)
	{
		// Distances are fractions of the animated view's own size, so x = 1 moves it one width
		// right. setFillAfter keeps it at the end position after the 300 ms run.
		TranslateAnimation an = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, x,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, y);
		an.setFillAfter(true);
		an.setDuration(300);
		return an;
	}
	
	public void animateReorder(int x, int y)
	{
		int newPosition = pointToPosition(x, y);
		// Positions 0 and 1 are never targets, so the first two items stay put; invalid positions
		// and the current drag position are ignored.
		if ((newPosition > 1) && (newPosition != INVALID_POSITION)
				&& (newPosition != dragPosition))
		{
			dropPosition = newPosition;
			// The shift is measured from the held item: hold 2 and drop 6 give delta 4, so items 3
			// to 6 each animate one slot back.
			if (dragPosition != holdPosition)
			{
				dragPosition = holdPosition;
			}
			
			int delta;
			if (dragPosition == holdPosition || dragPosition != dropPosition)
			{
				delta = dropPosition - dragPosition;
			}
			else
			{
				delta = 0;
			}
			
			if (delta != 0)
			{
				int steps = Math.abs(delta);
				if (newPosition != dragPosition)
				{
					ViewGroup hoverView = (ViewGroup) getChildAt(dragPosition);
					hoverView.setVisibility(View.INVISIBLE);
					
					// One step is an item plus its spacing, as a fraction of the item size: width
					// 100 and spacing 15 give 1.15.
					float xStep = (float) horizontalSpacing / itemWidth + 1;
					float yStep = (float) verticalSpacing / itemHeight + 1;
					float dx, dy;
					Log.d("x_vlaue", "x_vlaue = " + xStep);
					for (int i = 0; i < steps; i++)
					{
						dy = dx = 0;
						if (delta > 0)
						{
							animatedPosition = dragPosition + i + 1;
							// Items in the dragged item's row move one slot left. An item in
							// column 0 of a lower row wraps to column 3 of the row above, moving
							// three steps right and one step up.
							if (dragPosition / columnCount == animatedPosition / columnCount)
							{
								dx = -xStep;
							}
							else
							{
								if (animatedPosition % columnCount == 0)//第一列
								{
									dx = 3 * xStep;
									dy = -yStep;
								}
								else
								{
									dx = -xStep;
								}
								
							}
							
						}
						else
						{
							animatedPosition = dragPosition - i - 1;
							if (dragPosition / columnCount == animatedPosition / columnCount)
							{
								dx = xStep;
							}
							else
							{
								// Dragging backwards mirrors this: an item in the last column
								// wraps to column 0 of the next row.
								if ((animatedPosition + 1) % columnCount == 0)//第四列
								{
									dx = -3 * xStep;
									dy = yStep;
								}
								else
								{
									dx = xStep;
								}
							}
						}
						
						ViewGroup view = (ViewGroup) getChildAt(animatedPosition);
						Animation anim = createSwapAnimation(
								dx, dy);
						view.startAnimation(anim);
						// Only the drop position's animation is recorded in lastAnimationId; every
						// animation gets its own SwapAnimationListener.
						if (animatedPosition == dropPosition)
						{
							lastAnimationId = anim.toString();
						}
						anim.setAnimationListener(new SwapAnimationListener(
								this));
					}
				}
			}
		}
	}
	
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public void init(Context context)
	{
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		horizontalSpacing = CommonUtils.dpToPx(context, horizontalSpacing);
	}
	
	@SuppressWarnings("deprecation")
	public void startDragView(Bitmap bm, int x, int y)
	{
		// Any previous floating view is removed first, so at most one exists.
		removeDragView();
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		
		windowParams.x = x - dragOffsetX;
		windowParams.y = y - dragOffsetY;
		
		windowParams.width = (int) (dragScale * bm.getWidth());
		windowParams.height = (int) (dragScale * bm.getHeight());
		
		// Not focusable and not touchable, so touches fall through to the grid, which keeps
		// receiving the moves.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.windowAnimations = 0;
		
		ImageView iv = new ImageView(getContext());
		iv.setImageBitmap(bm);
		windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(iv, windowParams);
		dragImageView = iv;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			lastX = (int) ev.getX();
			lastY = (int) ev.getY();
			// A new long-click listener is built with each down event.
			this.setDragLongClickListener(ev);
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry; AT_MOST with it lets
		// the grid measure every row instead of scrolling.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		if ((dragImageView != null) && (dragPosition != -1))
		{
			super.onTouchEvent(ev);
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			
			switch (ev.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					downX = (int) ev.getX();
					lastX = (int) ev.getX();
					downY = (int) ev.getY();
					lastY = (int) ev.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					moveDragView(x, y, (int) ev.getRawX(), (int) ev.getRawY());
					if (!moving)
					{
						animateReorder(x, y);
					}
					
					int positon = pointToPosition(x, y);
					if (positon != INVALID_POSITION)
					{}
					break;
				case MotionEvent.ACTION_UP:
					removeDragView();
					dropDraggedItem(x, y);
					// Lets ancestors intercept touches again once the drop is done.
					this.requestDisallowInterceptTouchEvent(false);
					break;
			}
		}
		return super.onTouchEvent(ev);
	}

	public void setDragLongClickListener(MotionEvent event)
	{
		DragLongClickListener dragListener = new DragLongClickListener(this,
				event);
		this.setOnItemLongClickListener(dragListener);
	}
}
