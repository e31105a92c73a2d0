/*
 * Supplies defaults for note annotations: a default color for the NOTE tool, the note color
 * palette and the note icon names. Its supported set holds only COLOR; the icon names come through
 * the note icon provider interface.
 */
package com.pspdfkit.annotations.defaults;

import android.content.Context;
import android.support.annotation.NonNull;

import com.pspdfkit.framework.ColorPalette;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import java.util.EnumSet;

public class NoteAnnotationDefaultsProvider
        implements AnnotationDefaultsColorProvider, AnnotationDefaultsNoteIconProvider {

    private final Context context;

    public NoteAnnotationDefaultsProvider(@NonNull final Context context) {
        this.context = context;
    }

    @Override
    public int getDefaultColor() {
        return ColorPalette.getDefaultColor(context, AnnotationTool.NOTE);
    }

    @NonNull
    @Override
    public int[] getAvailableColors() {
        return ColorPalette.noteColors;
    }

    @NonNull
    @Override
    public EnumSet<AnnotationProperty> getSupportedProperties() {
        return EnumSet.of(AnnotationProperty.COLOR);
    }

    @Override
    public boolean forceDefaults() {
        return false;
    }

    @NonNull
    @Override
    public String getDefaultIconName() {
        // The icon interface requires this name to be one of the entries returned by
        // getAvailableIconNames.
        return "Note";
    }

    @NonNull
    @Override
    public String[] getAvailableIconNames() {
        return ColorPalette.noteIconNames;
    }
}
