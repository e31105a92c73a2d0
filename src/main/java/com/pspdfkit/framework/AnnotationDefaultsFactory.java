package com.pspdfkit.framework;

import android.content.Context;

import com.pspdfkit.annotations.defaults.AnnotationDefaultsManager;

/**
 * Creates the annotation defaults registry (the default providers of each annotation type and
 * tool) for a PDF fragment.
 */
public final class AnnotationDefaultsFactory {

    private AnnotationDefaultsFactory() {
    }

    public static AnnotationDefaultsManager create(Context context) {
        return new AnnotationDefaultsRegistry(context);
    }
}
