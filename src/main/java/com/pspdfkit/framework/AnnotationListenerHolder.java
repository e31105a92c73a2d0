/*
 * Holds one-shot ready listeners for a single annotation view: each is called with the owner view
 * on the next notifyListeners call and then dropped.
 */
package com.pspdfkit.framework;

import com.pspdfkit.annotations.Annotation;

public final class AnnotationListenerHolder<T extends Annotation> {

    private final AnnotationView<T> owner;
    final ListenerList<AnnotationView.OnReadyListener<T>> listeners = new ListenerList<>();

    public AnnotationListenerHolder(AnnotationView<T> owner) {
        this.owner = owner;
    }

    public final void addListener(AnnotationView.OnReadyListener<T> listener) {
        listeners.registerListener(listener);
    }

    public final void notifyListeners() {
        for (AnnotationView.OnReadyListener<T> listener : listeners) {
            listener.onAnnotationViewReady(owner);
        }
        // Clearing after the loop means a listener added later waits for the next notification
        // instead of being called again.
        listeners.clear();
    }

}
