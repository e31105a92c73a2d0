/*
 * Supplies defaults for shape annotations by extending the ink defaults, which give color,
 * thickness, alpha and preview. It adds border style presets and fill colors, and its supported
 * set adds BORDER_STYLE and FILL_COLOR to the ink properties. The five border presets are built on
 * the first request, with the solid default as the first entry.
 */
package com.pspdfkit.annotations.defaults;

import android.content.Context;
import android.support.annotation.NonNull;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.framework.ColorPalette;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class ShapeAnnotationDefaultsProvider extends InkAnnotationDefaultsProvider
        implements AnnotationDefaultsBorderStyleProvider, AnnotationDefaultsFillColorProvider {

    /**
     * Null until getBorderStylePresets first runs.
     */
    private List<BorderStylePreset> borderStylePresets;
    private BorderStylePreset defaultBorderStylePreset =
            new BorderStylePreset(BorderStyle.SOLID);

    private final AnnotationTool annotationTool;

    public ShapeAnnotationDefaultsProvider(
            @NonNull final Context context, @NonNull final AnnotationTool annotationTool) {
        super(context);
        this.annotationTool = annotationTool;
    }

    public ShapeAnnotationDefaultsProvider(@NonNull final Context context, @NonNull final AnnotationType annotationType) {
        // Maps the type to a tool with AnnotationTool.fromAnnotationType and then delegates to the
        // tool constructor.
        this(context, AnnotationTool.fromAnnotationType(annotationType));
    }

    @NonNull
    @Override
    public EnumSet<AnnotationProperty> getSupportedProperties() {
        return EnumSet.of(
                AnnotationProperty.COLOR, AnnotationProperty.THICKNESS, AnnotationProperty.BORDER_STYLE,
                AnnotationProperty.FILL_COLOR, AnnotationProperty.ANNOTATION_NOTE, AnnotationProperty.ANNOTATION_ALPHA);
    }

    @NonNull
    @Override
    public BorderStylePreset getDefaultBorderStylePreset() {
        // Returns the same instance that getBorderStylePresets places first, so the default is an
        // entry of the preset list.
        return defaultBorderStylePreset;
    }

    @NonNull
    @Override
    public List<BorderStylePreset> getBorderStylePresets() {
        if (borderStylePresets == null) {
            borderStylePresets = new ArrayList<>(5);
            // The list holds the default instance itself rather than a new SOLID preset, which
            // keeps the default and the first entry identical. Four DASHED presets follow, each
            // with its own two-number dash list.
            borderStylePresets.add(defaultBorderStylePreset);
            borderStylePresets.add(
                    new BorderStylePreset(BorderStyle.DASHED, Arrays.asList(1, 1)));
            borderStylePresets.add(
                    new BorderStylePreset(BorderStyle.DASHED, Arrays.asList(1, 3)));
            borderStylePresets.add(
                    new BorderStylePreset(BorderStyle.DASHED, Arrays.asList(3, 3)));
            borderStylePresets.add(
                    new BorderStylePreset(BorderStyle.DASHED, Arrays.asList(6, 6)));
        }
        // Each call returns a new read-only view of the same backing list, so callers cannot
        // change the presets.
        return Collections.unmodifiableList(borderStylePresets);
    }

    @Override
    public int getDefaultFillColor() {
        return ColorPalette.getDefaultFillColor();
    }

    @NonNull
    @Override
    public int[] getAvailableFillColors() {
        return ColorPalette.availableFillColors;
    }
}
