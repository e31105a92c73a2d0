package com.pspdfkit.annotations.defaults;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

/**
 * Defines a class managing default values for specific annotations.
 */
public interface AnnotationDefaultsManager {

    /**
     * Allows to override the defaults provider for an annotation type.
     */
    void setAnnotationDefaultsProvider(@NonNull final AnnotationType type, @NonNull final AnnotationDefaultsProvider defaultsProvider);

    /**
     * Allows to override the defaults provider for an annotation tool.
     */
    void setAnnotationDefaultsProvider(@NonNull final AnnotationTool annotationTool, @NonNull final AnnotationDefaultsProvider defaultsProvider);

    /**
     * @return The defaults provider for the given annotation type.
     */
    @Nullable
    AnnotationDefaultsProvider getAnnotationDefaultsProvider(@NonNull final AnnotationType type);

    /**
     * @return The defaults provider for the given annotation tool.
     */
    @Nullable
    AnnotationDefaultsProvider getAnnotationDefaultsProvider(@NonNull final AnnotationTool annotationTool);

    /**
     * Returns a defaults provider for a given annotation type and requested provider interface.
     *
     * <pre>
     * {@code
     * final AnnotationDefaultsColorProvider colorProvider = configuration.getDefaultsManager().getAnnotationDefaultsProvider(type, AnnotationDefaultsColorProvider.class);
     * if (colorProvider != null) {
     *     // Do something with colors.
     * }
     * }
     * </pre>
     *
     * @param type The annotation type to query the defaults provider for.
     * @param providerInterface The requested provider interface class.
     * @return The provider instance for this interface.
     */
    @Nullable
    <T extends AnnotationDefaultsProvider> T getAnnotationDefaultsProvider(@NonNull final AnnotationType type, @NonNull final Class<T> providerInterface);

    /**
     * @see AnnotationDefaultsManager#getAnnotationDefaultsProvider(AnnotationType, Class)
     *
     * @param annotationTool The annotation tool to query the defaults provider for.
     * @param providerInterface The requested provider interface class.
     * @return The provider instance for this interface.
     */
    @Nullable
    <T extends AnnotationDefaultsProvider> T getAnnotationDefaultsProvider(@NonNull final AnnotationTool annotationTool, @NonNull final Class<T> providerInterface);

    /**
     * Returns true when the {@link AnnotationProperty} is supported for this annotation type.
     *
     * @param annotationType Annotation type to query.
     * @param annotationProperty Property to check if it's supported.
     * @return true if the property is supported for this annotation type else false.
     */
    boolean supportsAnnotationProperty(@NonNull final AnnotationType annotationType, @NonNull final AnnotationProperty annotationProperty);

    /**
     * Returns true when the {@link AnnotationProperty} is supported for this annotation tool.
     *
     * @param annotationTool Annotation tool to query.
     * @param annotationProperty Property to check if it's supported.
     * @return true if the property is supported for this annotation tool else false.
     */
    boolean supportsAnnotationProperty(@NonNull final AnnotationTool annotationTool, @NonNull final AnnotationProperty annotationProperty);
}
