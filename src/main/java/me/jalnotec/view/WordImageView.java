/*
 * Paints the word after ImageView's own drawing, centred both ways, with a paint set up once in
 * the constructor.
 */
package me.jalnotec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An icon-only control whose art is a plain placeholder: it writes its content description, the
 * word that says what it does, in white over the placeholder while it shows one (image or
 * background), so the word comes and goes with the control and its state.
 */
public class WordImageView extends ImageView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WordImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		// 12 sp: scaledDensity follows the user's font size setting.
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		CharSequence word = getContentDescription();
		if (!TextUtils.isEmpty(word) && (getDrawable() != null || getBackground() != null)) {
			// Centres the text box vertically: ascent is negative, so with height 100, ascent -11
			// and descent 3 the baseline is (100 + 11 - 3) / 2 = 54.
			canvas.drawText(word.toString(), getWidth() / 2f,
					(getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
		}
	}
}
