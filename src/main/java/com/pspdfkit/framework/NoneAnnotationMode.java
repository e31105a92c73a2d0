/*
 * Handler for the state with no annotation tool. It registers itself with the host on attach and
 * unregisters on deactivate or hide. It draws nothing, and none of its touch, cancel, deactivate
 * or hide callbacks reports the event as consumed.
 */
package com.pspdfkit.framework;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

import com.pspdfkit.events.EventBus;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

public final class NoneAnnotationMode implements AnnotationToolModeHandler {

    private final AnnotationModeHost host;

    public NoneAnnotationMode(@NonNull AnnotationModeHost host) {
        this.host = host;
    }

    @Override
    public final void attach(@NonNull PageModeContainerView parentView, @NonNull EventBus eventBus) {
        // Registration is the only effect of attaching; the parent view and event bus are not
        // stored.
        host.registerHandler(this);
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        // Returning false lets every touch pass on to the page.
        return false;
    }

    @Override
    public final void onMatrixChanged(Matrix matrix) {

    }

    @Override
    public final void draw(@NonNull Canvas canvas) {

    }

    @Override
    public final boolean onCancel() {
        return false;
    }

    @Override
    public final boolean onDeactivate() {
        // Returns false after unregistering, so the host keeps processing the deactivation.
        host.unregisterHandler(this);
        return false;
    }

    @Override
    public final boolean onHide() {
        host.unregisterHandler(this);
        return false;
    }

    @NonNull
    @Override
    public final AnnotationModeType getAnnotationType() {
        return AnnotationModeType.NONE_ANNOTATIONS;
    }

    @NonNull
    @Override
    public final AnnotationTool getAnnotationTool() {
        return AnnotationTool.NONE;
    }
}
