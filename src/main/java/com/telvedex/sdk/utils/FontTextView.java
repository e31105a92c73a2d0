/*
 * Text view whose every constructor switches the typeface to FontLoader's shared one after the
 * superclass has applied XML attributes, so views built in code and from layouts look alike.
 */
package com.telvedex.sdk.utils;

import android.content.Context;
import android.util.AttributeSet;

public class FontTextView extends android.support.v7.widget.AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    /**
     * Replaces any typeface set through style attributes.
     */
    private void applyTypeface() {
        setTypeface(FontLoader.getTypeface());
    }
}
