package com.pspdfkit.framework;

import android.content.Context;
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
}
