/*
 * Waits until every added annotation view has reported ready, then calls one callback once. Views
 * are added with addView before callOnReady, and each view's ready listener removes it from the
 * pending set. The callback runs at once in callOnReady if the set is already empty, or else from
 * the last view to report ready; either way it is then cleared.
 */
package com.pspdfkit.framework;

import com.pspdfkit.annotations.Annotation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReadyTracker {

    public interface ReadyCallback {
        void onReady();
    }

    final Set<AnnotationView> views = Collections.synchronizedSet(new HashSet<AnnotationView>());

    ReadyCallback readyCallback;

    @SuppressWarnings("unchecked")
    public final <T extends Annotation> void addView(AnnotationView<T> view) {
        if (readyCallback != null) {
            // Adding is rejected only while a callback is pending; after it fires, readyCallback
            // is null again and views can be added.
            throw new IllegalStateException("Calling add() not allowed after callOnReady().");
        }

        views.add(view);

        // A view that notifies on registration, such as FreeTextAnnotationView with a bound
        // annotation, removes itself here at once.
        view.addOnReadyListener(new AnnotationView.OnReadyListener<T>() {
            @Override
            public final void onAnnotationViewReady(AnnotationView<T> readyView) {
                views.remove(readyView);
                // Before callOnReady, views simply drop out of the set; the callback is checked
                // only once it has been set.
                if (readyCallback != null && views.isEmpty()) {
                    readyCallback.onReady();
                    readyCallback = null;
                }
            }
        });
    }

    public final void callOnReady(ReadyCallback readyCallback) {
        this.readyCallback = readyCallback;
        if (views.isEmpty()) {
            this.readyCallback.onReady();
            this.readyCallback = null;
        }
    }

}
