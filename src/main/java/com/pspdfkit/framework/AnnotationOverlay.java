/*
 * Pairs an annotation with a PageRect built from its bounding box and gives overlay subclasses
 * hooks to override: a draw that does nothing, capability flags that all report false, and an
 * event handler that consumes nothing. Callers keep the screen position current by passing each
 * new matrix to updateScreenRect, which only forwards it to the PageRect.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.events.EventBus;
import com.pspdfkit.utils.PageRect;

public class AnnotationOverlay {

    protected final PageRect pageRect;
    protected final Annotation annotation;

    private final Paint paint;

    public AnnotationOverlay(@NonNull Annotation annotation) {
        this.annotation = annotation;
        // The page rect is built once from the bounding box here; nothing in this class rebuilds
        // it if the annotation changes later.
        pageRect = new PageRect(annotation.getBoundingBox());
        paint = null;
    }

    /**
     * Calculates the screen rect for overlay annotations.
     *
     * @param matrix The transformation matrix used to compute the screen rect.
     */
    public final void updateScreenRect(@NonNull Matrix matrix) {
        this.pageRect.updateScreenRect(matrix);
    }

    /**
     * Allow drawing custom elements around current annotation.
     */
    @UiThread
    public void draw(@NonNull Context context, @NonNull Canvas canvas) {
    }

    public boolean isInteractive() {
        return false;
    }

    public boolean isResizable() {
        return false;
    }

    public boolean isRotatable() {
        return false;
    }

    public boolean handleEvent(EventBus eventBus) {
        return false;
    }

    @NonNull
    public final PageRect getPageRect() {
        return pageRect;
    }

    @NonNull
    public final Annotation getAnnotation() {
        return annotation;
    }
}
