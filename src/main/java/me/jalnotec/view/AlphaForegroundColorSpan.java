/*
 * A foreground color span that paints text in its stored color but with the alpha channel replaced
 * by the alpha field. Alpha starts at 1, so text is drawn fully opaque until it changes.
 */
package me.jalnotec.view;

import android.graphics.Color;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public class AlphaForegroundColorSpan extends ForegroundColorSpan
{
    private float alpha = 1f;
    
    private int withAlpha()
    {
        int color = getForegroundColor();
        
        // The stored color's own alpha is dropped; for example, alpha 0.5 gives (int)127.5 = 127
        // with the original red, green and blue kept.
        return Color.argb((int)(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
    
    @Override
    public void updateDrawState(final TextPaint ds)
    {
        ds.setColor(this.withAlpha());
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.alpha);
    }
    
    protected AlphaForegroundColorSpan()
    {
        super(0);
    }
}
