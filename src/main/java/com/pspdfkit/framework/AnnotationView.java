package com.pspdfkit.framework;

import com.pspdfkit.annotations.Annotation;

/**
 * A view that shows one annotation on a page and tells listeners when it is ready (laid out and drawn).
 */
public interface AnnotationView<T extends Annotation> {

    interface OnReadyListener<T extends Annotation> {
        void onAnnotationViewReady(AnnotationView<T> view);
    }

    T getAnnotation();

    void setAnnotation(T annotation);

    void addOnReadyListener(OnReadyListener<T> listener);

    int getApproximateMemoryUsage();
}
