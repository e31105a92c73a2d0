package com.pspdfkit.annotations.defaults;

import android.support.annotation.NonNull;

public interface AnnotationDefaultsNoteIconProvider extends AnnotationDefaultsProvider {

    /**
     * @return Array of icon names to be presented to the user for selection as a new note annotation icon name.
     */
    @NonNull
    String[] getAvailableIconNames();

    /**
     * @return The default icon name that should be used by default when creating a new note annotation.
     * Must be one of the values returned by {@link #getAvailableIconNames()}.
     */
    @NonNull
    String getDefaultIconName();
}
