/*
 * A reactive consumer that takes a list of annotations and, for each one the coordinator classes
 * as a layer annotation, brings its view in the coordinator's container to the front, skipping
 * annotations that have no view.
 */
package com.pspdfkit.framework;

import com.pspdfkit.annotations.Annotation;

import io.reactivex.functions.Consumer;

import java.util.List;

final class LayerFrontConsumer implements Consumer {
    final AnnotationRenderingCoordinator coordinator;

    LayerFrontConsumer(AnnotationRenderingCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void accept(Object annotations) throws Exception {
        for (Annotation annotation : (List<Annotation>) annotations) {
            if (coordinator.isLayerAnnotation(annotation)) {
                final ih annotationView = coordinator.annotationContainer.a(annotation);
                if (annotationView != null) {
                    annotationView.b().bringToFront();
                }
            }
        }
    }
}
