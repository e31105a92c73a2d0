/*
 * An edit text that uses the shared font from FontLoader, plus a static helper that rewrites a
 * string's case according to a named mode.
 */
package com.telvedex.sdk.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class FontEditText extends android.support.v7.widget.AppCompatEditText {

    public FontEditText(Context context) {
        super(context);
        applyTypeface();
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    private void applyTypeface() {
        Typeface typeface = FontLoader.getTypeface();
        setTypeface(typeface);
    }

    /**
     * The mode selects the result: "all_letters" gives uppercase, "first_letter" gives sentence
     * case, and "none" gives lowercase. Any other mode returns the input as is. A null mode
     * throws, since a switch on a null string does.
     */
    public static String capitalize(final String instring, final String capitalization){
        String output = instring;
        switch (capitalization){
            case "all_letters":
                output = instring.toUpperCase();
                break;
            case "first_letter":
                String firstLetter = instring.isEmpty() ? instring : instring.substring(0,1).toUpperCase();
                if(instring.length() > 1) {
                    firstLetter += instring.substring(1, instring.length()).toLowerCase();
                }
                output = firstLetter;
                break;
            case "none":
                // "none" lowercases the whole string rather than leaving it alone.
                output = instring.toLowerCase();
                break;
            default:
                break;
        }

        return output;
    }
}
