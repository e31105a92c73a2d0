/*
 * Supplies color and alpha defaults for markup annotations, bound to a single annotation tool. The
 * default color is looked up in ColorPalette from the Context and that tool. The color choices
 * come from the markup palette rather than the general color list. Alpha runs from 0 to 1 and
 * starts at 1.
 */
package com.pspdfkit.annotations.defaults;

import android.content.Context;
import android.support.annotation.NonNull;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.framework.ColorPalette;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import java.util.EnumSet;

public class MarkupAnnotationDefaultsProvider
        implements AnnotationDefaultsAlphaProvider, AnnotationDefaultsColorProvider {

    private final Context context;
    private final AnnotationTool annotationTool;

    public MarkupAnnotationDefaultsProvider(
            @NonNull final Context context, @NonNull final AnnotationType annotationType) {
        // Converts the type to its tool with AnnotationTool.fromAnnotationType, so both
        // constructors end up storing a tool.
        this(context, AnnotationTool.fromAnnotationType(annotationType));
    }

    public MarkupAnnotationDefaultsProvider(
            @NonNull final Context context, @NonNull final AnnotationTool annotationTool) {
        this.context = context;
        this.annotationTool = annotationTool;
    }

    @Override
    public int getDefaultColor() {
        // The lookup uses the stored tool, so one class yields a separate default color for each
        // markup tool it is built with.
        return ColorPalette.getDefaultColor(context, annotationTool);
    }

    @NonNull
    @Override
    public int[] getAvailableColors() {
        return ColorPalette.markupColors;
    }

    @NonNull
    @Override
    public EnumSet<AnnotationProperty> getSupportedProperties() {
        return EnumSet.of(
                AnnotationProperty.COLOR,
                AnnotationProperty.ANNOTATION_NOTE,
                AnnotationProperty.ANNOTATION_ALPHA);
    }

    @Override
    public float getDefaultAlpha() {
        return 1.0f;
    }

    @Override
    public float getMinAlpha() {
        return 0.0f;
    }

    @Override
    public float getMaxAlpha() {
        return 1.0f;
    }

    @Override
    public boolean forceDefaults() {
        return false;
    }
}
