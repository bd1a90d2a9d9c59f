/*
 * A vertical index bar that draws a column of labels and maps a touch's height to a label index.
 * As a finger presses or slides, it reports that label to the listener and shows it in a centered
 * popup. dispatchTouchEvent drives the state: selectedIndex and pressed decide how onDraw
 * highlights, and release posts a delayed task to dismiss the popup. The popup and its TextView
 * are created on the first hint and then reused.
 */
package me.jalnotec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import me.jalnotec.R;

public class BladeView extends View
{
	/**
	 * Index 0 is a non-letter entry and indexes 1 to 26 are A to Z, which showHint relies on to
	 * rebuild the hint text arithmetically.
	 */
	String[] letters =
	{
			"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
			};
	/**
	 * -1 means nothing is selected; release resets it to -1, so the next press always counts as a
	 * change of index.
	 */
	int selectedIndex = -1;
	Paint paint = new Paint();
	boolean pressed = false;
	
	public BladeView(Context context)
	{
		super(context);
	}
	
	public BladeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public BladeView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	private Handler handler = new Handler();
	Runnable hintDismissTask = new HintDismissTask(this);
	PopupWindow hintPopup;
	private TextView hintView;
	
	private void scheduleHintDismiss()
	{
		// The HintDismissTask built with this view is posted 800 ms after release.
		handler.postDelayed(hintDismissTask, 800);
	}
	
	private void showHint(int selectedIndex)
	{
		if (hintPopup == null)
		{
			// Pending dismissals are removed only on the call that creates the popup; once the
			// popup exists, this step is skipped.
			handler.removeCallbacks(hintDismissTask);
			
			hintView = new TextView(getContext());
			hintView.setBackgroundColor(Color.GRAY);
			hintView.setTextColor(Color.WHITE);
			hintView.setTextSize(getResources()
					.getDimensionPixelSize(R.dimen.font_m));
			hintView.setGravity(Gravity.CENTER);
			
			int hintSize = getResources().getDimensionPixelSize(
					R.dimen.blade_hint_size);
			hintPopup = new PopupWindow(hintView, hintSize, hintSize);
		}
		
		final String text;
		// Index 0 shows "#" instead of its label; other indexes map to letters, e.g. 3 gives 'A' +
		// 2 = 'C', matching letters[3].
		if (selectedIndex == 0)
		{
			text = "#";
		}
		else
		{
			text = Character.toString((char) ('A' + selectedIndex - 1));
		}
		hintView.setText(text);
		
		// A popup already on screen is only refreshed; otherwise it is shown centered over the
		// root view.
		if (hintPopup.isShowing())
		{
			hintPopup.update();
		}
		else
		{
			hintPopup.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
		}
		
	}
	
	private void onLetterPicked(int newSelectedIndex)
	{
		// With no listener set, neither the callback nor the hint popup happens.
		if (letterListener != null)
		{
			letterListener.onLetterSelected(letters[newSelectedIndex]);
			showHint(newSelectedIndex);
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		final int action = event.getAction();
		final float y = event.getY();
		final int oldSelectedIndex = selectedIndex;
		// Touch height is scaled to the label count: on a 540 px tall view with 27 labels, y = 110
		// gives (int)(110 / 540 * 27) = (int)5.5 = 5, label "E". Touches above or below the view
		// give out-of-range indexes, which the range checks below filter out.
		final int newSelectedIndex = (int) (y / getHeight() * letters.length);
		
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
				pressed = true;
				// Only a change of index fires the listener, so sliding within one cell reports
				// once.
				if (oldSelectedIndex != newSelectedIndex)
				{
					if (0 <= newSelectedIndex && newSelectedIndex < letters.length)
					{
						onLetterPicked(newSelectedIndex);
						selectedIndex = newSelectedIndex;
						invalidate();
					}
				}
				break;
			
			case MotionEvent.ACTION_MOVE:
				if (oldSelectedIndex != newSelectedIndex)
				{
					if (0 <= newSelectedIndex && newSelectedIndex < letters.length)
					{
						onLetterPicked(newSelectedIndex);
						selectedIndex = newSelectedIndex;
						invalidate();
					}
				}
				break;
			
			case MotionEvent.ACTION_UP:
				pressed = false;
				selectedIndex = -1;
				scheduleHintDismiss();
				invalidate();
				break;
		}
		// Returning true consumes every event without calling super, so the whole gesture arrives
		// here and onTouchEvent is not reached through dispatch.
		return true;
	}
	
	/**
	 * do not use. use {@link #dispatchTouchEvent(MotionEvent)} instead
	 */
	@SuppressWarnings("unused")
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (pressed)
		{
			canvas.drawColor(Color.parseColor("#AAAAAA"));
		}
		
		int height = getHeight();
		int width = getWidth();
		// Each label gets an equal integer slice, with its baseline at the slice bottom: a height
		// of 540 gives 20 px slices, and label 2 is drawn at y = 60.
		int singleHeight = height / letters.length;
		for (int i = 0; i < letters.length; i++)
		{
			paint.setColor(Color.parseColor("#ff2f2f2f"));
			paint.setTextSize(getResources().getDimensionPixelSize(
					R.dimen.blade_letter_size));
			paint.setAntiAlias(true);
			if (i == selectedIndex)
			{
				paint.setColor(Color.parseColor("#3399ff"));
			}
			// Centers each label horizontally by subtracting half its measured text width from the
			// middle.
			float xPos = width / 2 - paint.measureText(letters[i]) / 2;
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], xPos, yPos, paint);
			// Resetting clears color, size and anti-aliasing, which is why each pass sets all
			// three again.
			paint.reset();
		}
		
	}
	
	private LetterListener letterListener;
	
	/**
	 * Registers the LetterListener that onLetterPicked notifies.
	 */
	public void setOnItemClickListener(LetterListener letterListener)
	{
		this.letterListener = letterListener;
	}
}
