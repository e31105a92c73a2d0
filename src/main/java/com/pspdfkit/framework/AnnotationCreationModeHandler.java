/*
 * Base mode handler for creating stroke-style annotations. It keeps one shape in `shape`, built
 * lazily by `getState()` through `createState()`. It subscribes to creation-settings changes on
 * `attach` and unsubscribes on cancel or hide. When the mode pauses, or when the settings no
 * longer match the shape's style, the shape is released so the next `getState()` starts a fresh
 * one.
 */
package com.pspdfkit.framework;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.pspdfkit.events.EventBus;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

public abstract class AnnotationCreationModeHandler<T extends AbstractPolygonShape> extends StrokeAnnotationMode<T> implements AnnotationManager.OnAnnotationCreationModeSettingsChangeListener {

    /**
     * Called only from `getState()` when `shape` is null, so subclasses build a new state each
     * time the previous one was released.
     */
    protected abstract T createState();

    public AnnotationCreationModeHandler(@NonNull AnnotationModeHost host) {
        super(host);
    }

    @Override
    public final void attach(@NonNull PageModeContainerView modeContainer, @NonNull EventBus eventBus) {
        super.attach(modeContainer, eventBus);
        // This registration is undone by `removeModeListener()` in `onCancel` and `onHide`, so
        // settings changes stop reaching a handler that is no longer shown.
        host.annotationManager.addOnAnnotationCreationModeSettingsChangeListener(this);
    }

    @Override
    public final boolean onCancel() {
        removeModeListener();
        return super.onCancel();
    }

    @Override
    public final boolean onHide() {
        removeModeListener();
        return super.onHide();
    }

    @Override
    @CallSuper
    protected final void onMoved(float x, float y) {
        super.onMoved(x, y);
        if (shape != null) {
            // The flag stays set until `onModeResumed` clears it.
            shape.moved = true;
        }
    }

    @Override
    protected final void onModeResumed() {
        if (shape != null) {
            shape.moved = false;
            onShapeChanged();
            redraw();
        }
    }

    @Override
    protected final void onModePaused() {
        if (shape != null) {
            // The shape is finished before it is released and nulled, so the next `getState()`
            // builds a new shape.
            shape.finish();
            releaseState();
            redraw();
        }
    }

    private void removeModeListener() {
        host.annotationManager.removeOnAnnotationCreationModeSettingsChangeListener(this);
    }

    private void releaseState() {
        if (shape != null) {
            shape.release();
            // `onShapeChanged()` runs while `shape` still refers to the released shape, before the
            // field is cleared.
            onShapeChanged();
            shape = null;
        }
    }

    @Override
    public final void onAnnotationCreationModeSettingsChange(@NonNull AnnotationCreationController controller) {
        if (shape != null && isSettingsChanged()) {
            releaseState();
        }
    }

    // Whether the current shape no longer matches the settings of the host.
    protected boolean isSettingsChanged() {
        // A null shape counts as changed. For example, a shape whose colors, width, style and
        // alpha match but whose `dashArray` is null while the host's is non-null returns true, and
        // the shape is released.
        return shape == null || (shape.color != host.getColor() || shape.fillColor != host.getFillColor() || shape.lineWidth != host.getThickness() ||
                shape.lineStyle != host.getBorderStyle() || (shape.dashArray != null ? !shape.dashArray.equals(host.getBorderDashArray()) : host.getBorderDashArray() != null) ||
                shape.alpha != host.getAlpha());
    }

    @Override
    @NonNull
    protected final AbstractShape getState() {
        if (shape == null) {
            shape = createState();
        }
        // Every call marks the shape ACTIVE, including a shape that already existed.
        shape.renderState = AbstractShape.RenderState.ACTIVE;
        return shape;
    }
}
