/*
 * Supplies the defaults for free text annotations: a text color and a fill color drawn from the
 * shared ColorPalette, a text size range and an alpha range. Only the default text color depends
 * on the Context, and it is looked up for the FREETEXT tool. Every other value is a constant or a
 * static palette field.
 */
package com.pspdfkit.annotations.defaults;

import android.content.Context;
import android.support.annotation.NonNull;

import com.pspdfkit.framework.ColorPalette;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import java.util.EnumSet;

public class FreeTextAnnotationDefaultsProvider
        implements AnnotationDefaultsAlphaProvider, AnnotationDefaultsColorProvider,
        AnnotationDefaultsFillColorProvider, AnnotationDefaultsPreviewProvider,
        AnnotationDefaultsTextSizeProvider {

    private final Context context;

    public FreeTextAnnotationDefaultsProvider(@NonNull final Context context) {
        this.context = context;
    }

    @Override
    public int getDefaultColor() {
        return ColorPalette.getDefaultColor(context, AnnotationTool.FREETEXT);
    }

    @NonNull
    @Override
    public int[] getAvailableColors() {
        // Returns the palette's static array itself, so a caller that writes into it changes the
        // colors offered by every provider that reads the same field.
        return ColorPalette.availableColors;
    }

    @Override
    public float getDefaultTextSize() {
        // New text starts at 16, which lies inside the range of 10 to 60 set by getMinTextSize and
        // getMaxTextSize.
        return 16.0f;
    }

    @Override
    public float getMinTextSize() {
        return 10.0f;
    }

    @Override
    public float getMaxTextSize() {
        return 60.0f;
    }

    @NonNull
    @Override
    public EnumSet<AnnotationProperty> getSupportedProperties() {
        return EnumSet.of(
                AnnotationProperty.COLOR,
                AnnotationProperty.FILL_COLOR,
                AnnotationProperty.TEXT_SIZE,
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

    @Override
    public int getDefaultFillColor() {
        return ColorPalette.getDefaultFillColor();
    }

    @NonNull
    @Override
    public int[] getAvailableFillColors() {
        return ColorPalette.availableFillColors;
    }

    @Override
    public float getDefaultAlpha() {
        // Alpha runs from 0 (fully transparent) to 1 (fully opaque), and new text starts fully
        // opaque.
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
}
