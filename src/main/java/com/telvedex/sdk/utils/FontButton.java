/*
 * Button whose every constructor switches the typeface to FontLoader's shared one after the
 * superclass has applied XML attributes, so buttons built in code and from layouts look alike.
 */
package com.telvedex.sdk.utils;

import android.content.Context;
import android.util.AttributeSet;

public class FontButton extends android.support.v7.widget.AppCompatButton {

    public FontButton(Context context) {
        super(context);
        applyTypeface();
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public FontButton(Context context, AttributeSet attrs, int defStyle) {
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
