package com.pspdfkit.annotations.defaults;

import android.support.annotation.NonNull;

import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.List;

/**
 * Annotation defaults provider that supports different border styles.
 */
public interface AnnotationDefaultsBorderStyleProvider extends AnnotationDefaultsProvider {

    /**
     * @return The available border style presets that will be selectable in the UI. {@link #getDefaultBorderStylePreset()}
     * must be one of the values returned here.
     */
    @NonNull
    List<BorderStylePreset> getBorderStylePresets();

    /**
     * @return The border style that is selected by default and used when creating a new annotation. This preset must be one
     * of the values returned by {@link #getBorderStylePresets()}.
     */
    @NonNull
    BorderStylePreset getDefaultBorderStylePreset();

}
