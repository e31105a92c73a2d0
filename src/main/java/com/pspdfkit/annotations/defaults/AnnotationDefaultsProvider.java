package com.pspdfkit.annotations.defaults;

import android.support.annotation.NonNull;

import java.util.EnumSet;

/**
 * Provides default values used when creating and editing annotations.
 */
public interface AnnotationDefaultsProvider {

    /**
     * Returns the annotation properties supported by this defaults provider.
     */
    @NonNull
    EnumSet<AnnotationProperty> getSupportedProperties();

    /**
     * Allows to override the check for supported annotation properties.
     */
    boolean forceDefaults();
}
