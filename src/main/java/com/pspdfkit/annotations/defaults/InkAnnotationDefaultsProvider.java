/*
 * Supplies the defaults for ink drawing: a context-dependent default color for the INK tool from
 * ColorPalette, the shared color list, a thickness range of 1 to 40 starting at 10, and an alpha
 * range of 0 to 1 starting at 1. ShapeAnnotationDefaultsProvider extends this class and inherits
 * these values, and the line provider inherits them through it.
 */
package com.pspdfkit.annotations.defaults;

import android.content.Context;
import android.support.annotation.NonNull;

import com.pspdfkit.framework.ColorPalette;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import java.util.EnumSet;

public class InkAnnotationDefaultsProvider
        implements AnnotationDefaultsAlphaProvider, AnnotationDefaultsColorProvider,
        AnnotationDefaultsPreviewProvider, AnnotationDefaultsThicknessProvider {

    /**
     * Visible to subclasses; within this class only getDefaultColor reads it.
     */
    protected final Context context;

    public InkAnnotationDefaultsProvider(@NonNull final Context context) {
        this.context = context;
    }

    @Override
    public int getDefaultColor() {
        // The color is always looked up for the INK tool, including when the shape and line
        // providers inherit this method, because neither of them overrides it.
        return ColorPalette.getDefaultColor(context, AnnotationTool.INK);
    }

    @NonNull
    @Override
    public int[] getAvailableColors() {
        return ColorPalette.availableColors;
    }

    @Override
    public float getDefaultThickness() {
        return 10.0f;
    }

    @Override
    public float getMinThickness() {
        return 1.0f;
    }

    @Override
    public float getMaxThickness() {
        return 40.0f;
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

    @NonNull
    @Override
    public EnumSet<AnnotationProperty> getSupportedProperties() {
        return EnumSet.of(
                AnnotationProperty.COLOR,
                AnnotationProperty.THICKNESS,
                AnnotationProperty.ANNOTATION_NOTE,
                AnnotationProperty.ANNOTATION_ALPHA);
    }

    @Override
    public boolean forceDefaults() {
        return false;
    }

    @Override
    public boolean isPreviewEnabled() {
        return true;
    }
}
