package com.pspdfkit.annotations.defaults;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

/**
 * Provider for fill colors used for enclosed annotation types or line end fill colors.
 */
public interface AnnotationDefaultsFillColorProvider extends AnnotationDefaultsProvider {

    /**
     * @return Array of colors to be presented to the user for selection as a fill color.
     */
    @NonNull
    int[] getAvailableFillColors();

    /**
     * @return The default selected fill color. Must be one of the colors provided by {@link #getAvailableFillColors()}.
     */
    @ColorInt
    int getDefaultFillColor();
}
