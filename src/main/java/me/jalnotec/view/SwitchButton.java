/*
 * Draws itself entirely in onDraw from isChecked and isEnabled; CompoundButton supplies the
 * checked state and the toggling.
 */
package me.jalnotec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch: a rounded track, grey with the knob at the left when checked (its callers use
 * checked for "off") and green with the knob at the right otherwise. A click toggles it.
 */
public class SwitchButton extends CompoundButton {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Clickable, so CompoundButton's performClick toggles the state on tap.
		setClickable(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// 50 x 30 dp, for example 100 x 60 px at density 2, as far as the parent's specs allow.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float height = getHeight();
		float radius = height / 2;
		track.set(0, 0, getWidth(), height);
		paint.setColor(isChecked() ? Color.parseColor("#e5e5e5") : Color.parseColor("#4cd964"));
		if (!isEnabled()) {
			// Half-transparent when disabled; the white setColor below makes the knob opaque
			// again.
			paint.setAlpha(128);
		}
		canvas.drawRoundRect(track, radius, radius, paint);
		paint.setColor(Color.WHITE);
		// The knob is a circle the height of the view: at width 100 and height 60 its centre x is
		// 30 or 70 and its radius 28.
		float knobX = isChecked() ? radius : getWidth() - radius;
		canvas.drawCircle(knobX, radius, radius - 2, paint);
	}
}
