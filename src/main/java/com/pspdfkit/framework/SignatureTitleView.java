package com.pspdfkit.framework;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The coloured title bar of a signature dialog: a title on a coloured band.
 */
final class SignatureTitleView extends TextView {

    SignatureTitleView(Context context) {
        super(context);
        final int padding = ViewUtils.dpToPx(context, 16);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    }

    void setTitleColor(int color) {
        setBackgroundColor(color);
    }

    void setTitleTextColor(int color) {
        setTextColor(color);
    }

    void setTitle(CharSequence title) {
        setText(title);
    }
}
