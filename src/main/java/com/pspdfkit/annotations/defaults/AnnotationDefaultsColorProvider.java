package com.pspdfkit.annotations.defaults;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

/**
 * Annotation defaults provider that supports a preset list of line colors.
 */
public interface AnnotationDefaultsColorProvider extends AnnotationDefaultsProvider {

    /**
     * @return Color array of available colors for selection in the UI.
     */
    @NonNull
    int[] getAvailableColors();

    /**
     * @return The color that is selected by default and used when creating a new annotation.
     * Must be one of the following colors provided by {@link #getAvailableColors()}
     */
    @ColorInt
    int getDefaultColor();
}
