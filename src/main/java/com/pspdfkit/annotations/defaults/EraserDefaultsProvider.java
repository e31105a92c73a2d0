/*
 * Supplies a fixed thickness range for the eraser tool, from 10 to 40, starting at the minimum. It
 * reports an empty set of supported properties and does not force defaults.
 */
package com.pspdfkit.annotations.defaults;

import java.util.EnumSet;

public class EraserDefaultsProvider implements AnnotationDefaultsThicknessProvider {

    private static final float DEFAULT_ERASER_MIN_THICKNESS = 10.f;
    private static final float DEFAULT_ERASER_MAX_THICKNESS = 40.f;

    public EraserDefaultsProvider() {}

    @Override
    public float getDefaultThickness() {
        // The default reuses the minimum constant, so a fresh eraser starts at 10, the thinnest
        // setting in its range.
        return DEFAULT_ERASER_MIN_THICKNESS;
    }

    @Override
    public float getMinThickness() {
        return DEFAULT_ERASER_MIN_THICKNESS;
    }

    @Override
    public float getMaxThickness() {
        return DEFAULT_ERASER_MAX_THICKNESS;
    }

    @Override
    public EnumSet<AnnotationProperty> getSupportedProperties() {
        return EnumSet.noneOf(AnnotationProperty.class);
    }

    @Override
    public boolean forceDefaults() {
        return false;
    }
}
