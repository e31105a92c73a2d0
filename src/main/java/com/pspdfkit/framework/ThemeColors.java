package com.pspdfkit.framework;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

/**
 * Reads styles and colours from the current theme.
 */
final class ThemeColors {

    private ThemeColors() {
    }

    /** The style that the theme names under styleAttr, or defaultStyleRes when it names none. */
    static int resolveStyle(Context context, int styleAttr, int defaultStyleRes) {
        final TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(styleAttr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return defaultStyleRes;
    }

    /** The colour that the theme names under colorAttr, or the colour resource defaultColorRes when it names none. */
    static int resolveColor(Context context, int colorAttr, int defaultColorRes) {
        final TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(colorAttr, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }
}
