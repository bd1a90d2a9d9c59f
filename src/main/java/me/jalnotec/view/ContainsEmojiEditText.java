/*
 * An EditText that attaches an EmojiTextWatcher to itself in both constructors. It also offers a
 * static check that flags text containing any char outside a set of accepted ranges.
 */
package me.jalnotec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContainsEmojiEditText extends EditText
{
    Context context;
    boolean editing;
    String lastText;
    int cursorPosition;
    
    public ContainsEmojiEditText(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.addEmojiWatcher();
    }
    
    public ContainsEmojiEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        this.addEmojiWatcher();
    }
    
    private void addEmojiWatcher()
    {
        this.addTextChangedListener(new EmojiTextWatcher(this));
    }
    
    private static boolean isValidChar(final char c)
    {
        // Each UTF-16 char is tested on its own. Surrogate halves 0xD800 to 0xDFFF, which encode
        // supplementary characters such as most emoji, fall outside every range and are rejected,
        // as are controls 0x1 to 0x8. A char never exceeds 0xFFFF, so the last range cannot match.
        return c == 0x0 || (c == 0x9 || c == 0xA || c == 0xD)
                || ((c >= 0x20) && (c <= 0xD7FF))
                || ((c >= 0xE000) && (c <= 0xFFFD))
                || ((c >= 0x10000) && (c <= 0x10FFFF));
    }
    
    public static boolean containsEmoji(final String text)
    {
        // Stops at the first rejected char; an empty string returns false.
        boolean containsEmoji = false;
        final int textLen = text.length();
        for (int i = 0; i < textLen; i++)
        {
            if (! isValidChar(text.charAt(i)))
            {
                containsEmoji = true;
                break;
            }
        }
        return containsEmoji;
    }
}
