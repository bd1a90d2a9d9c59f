// Stand-in for jfeinstein's SlidingMenu (not served by any registry): a RelativeLayout with the menu
// behind the content. showMenu() slides the content aside by the menu width (this view's width
// less the behind offset) and showContent() slides it back; while the menu shows, a touch on the
// strip of content still in view closes it. One menu, on the LEFT or RIGHT; no drag to open.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {

	public static final int SLIDING_WINDOW = 0;
	public static final int SLIDING_CONTENT = 1;
	public static final int LEFT = 0;
	public static final int RIGHT = 1;

	private final FrameLayout menuFrame;
	private final FrameLayout contentFrame;
	private int mode = LEFT;
	private int behindOffset;
	private boolean menuShowing;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		// Only RelativeLayout reads attrs here; the library also reads its own SlidingMenu
		// attributes, such as mode and behind offset.
		super(context, attrs);
		menuFrame = new FrameLayout(context);
		menuFrame.setVisibility(INVISIBLE);
		contentFrame = new FrameLayout(context);
		addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Moves the activity's content (SLIDING_CONTENT) or its whole window content (SLIDING_WINDOW)
	 * into this view and puts this view in its place.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		// Any style but SLIDING_WINDOW counts as SLIDING_CONTENT, and an attached menu goes
		// unchecked; the library throws IllegalArgumentException and IllegalStateException there.
		ViewGroup parent = (ViewGroup) (slideStyle == SLIDING_WINDOW ? activity.getWindow().getDecorView()
				: activity.findViewById(android.R.id.content));
		View content = parent.getChildAt(0);
		parent.removeView(content);
		setContent(content);
		parent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setContent(View content) {
		contentFrame.removeAllViews();
		contentFrame.addView(content);
	}

	public void setMenu(View menu) {
		menuFrame.removeAllViews();
		menuFrame.addView(menu);
	}

	public void setMenu(int layoutId) {
		setMenu(LayoutInflater.from(getContext()).inflate(layoutId, menuFrame, false));
	}

	public void setMode(int mode) {
		// Any value is taken; the library also allows LEFT_RIGHT and throws IllegalStateException
		// for other modes.
		this.mode = mode;
		setBehindOffset(behindOffset);
	}

	/** How much of the content stays in view while the menu shows. */
	public void setBehindOffset(int offset) {
		behindOffset = offset;
		menuFrame.setPadding(mode == RIGHT ? offset : 0, 0, mode == LEFT ? offset : 0, 0);
	}

	public void setBehindOffsetRes(int resId) {
		setBehindOffset(getResources().getDimensionPixelSize(resId));
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/** This stand-in has no secondary (right-hand) menu. */
	public boolean isSecondaryMenuShowing() {
		return false;
	}

	public void showMenu() {
		menuShowing = true;
		menuFrame.setVisibility(VISIBLE);
		int menuWidth = getWidth() - behindOffset;
		contentFrame.animate().translationX(mode == LEFT ? menuWidth : -menuWidth).setDuration(250);
	}

	public void showContent() {
		menuShowing = false;
		contentFrame.animate().translationX(0).setDuration(250).withEndAction(new Runnable() {
			@Override
			public void run() {
				if (!menuShowing) {
					menuFrame.setVisibility(INVISIBLE);
				}
			}
		});
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return onShownContent(ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (onShownContent(ev)) {
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				showContent();
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private boolean onShownContent(MotionEvent ev) {
		float x = ev.getX() - contentFrame.getTranslationX();
		return menuShowing && x >= 0 && x < getWidth();
	}
}
