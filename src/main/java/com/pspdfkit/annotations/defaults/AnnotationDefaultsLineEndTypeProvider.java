package com.pspdfkit.annotations.defaults;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.pspdfkit.annotations.LineEndType;

import java.util.List;

/**
 * Provider for line end types used for starting and ending points for line annotations.
 */
public interface AnnotationDefaultsLineEndTypeProvider extends AnnotationDefaultsProvider {

    /**
     * @return The list of available line ends for selection in the user interface.
     */
    @NonNull
    List<LineEndType> getAvailableLineEndTypes();

    /**
     * Returns the default start and end line end type for use as default values.
     * Values must be one of the values returned by {@link #getAvailableLineEndTypes()}.
     */
    @NonNull
    Pair<LineEndType, LineEndType> getDefaultLineEnds();
}
