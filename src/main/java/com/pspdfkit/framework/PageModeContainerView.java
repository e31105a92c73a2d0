/*
 * View that passes a page's touches and drawing to the current annotation mode handler and draws
 * an optional overlay handler on top of it. `updateModeHandlers()` pushes the parent
 * `PageLayout`'s PDF-to-view matrix into both handlers and posts a redraw. `deactivateHandler()`
 * and `reset()` let the current handler decide whether a refresh is needed before the field is
 * cleared.
 */
package com.pspdfkit.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;

import com.pspdfkit.events.EventBus;
import com.pspdfkit.framework.views.page.PageLayout;

@SuppressLint("ViewConstructor")
public final class PageModeContainerView extends View implements Poolable {

    /**
     * May be null; `onTouchEvent` checks it before reporting a touch down.
     */
    private final ActivityEventController touchTracker;
    public AnnotationModeHandler currentModeHandler;
    // Mode handler drawn on top of the current one.
    public AnnotationModeHandler overlayModeHandler;
    public EventBus eventBus;

    public PageModeContainerView(Context context, @NonNull EventBus eventBus) {
        super(context);
        this.eventBus = eventBus;
        this.touchTracker = ActivityWindowUtils.findActivityController(context);
    }

    public final void deactivateHandler() {
        if (currentModeHandler != null) {
            // The refresh runs before `currentModeHandler` is nulled, so the handler being
            // deactivated still gets the new matrix.
            if (currentModeHandler.onDeactivate()) {
                updateModeHandlers();
            }
            currentModeHandler = null;
        }

    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && touchTracker != null) {
            touchTracker.onTouchDown();
        }

        // Consumes the event only when a current handler exists and it returns true.
        return !(currentModeHandler == null || !currentModeHandler.onTouchEvent(event));
    }

    @Override
    protected final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (currentModeHandler != null) {
            currentModeHandler.draw(canvas);
        }
        if (overlayModeHandler != null) {
            // Drawn after the current handler, so the overlay appears on top.
            overlayModeHandler.draw(canvas);
        }
    }

    @Override
    public final void reset() {
        if (currentModeHandler != null) {
            // Same as `deactivateHandler()`, but asks the handler to hide instead of deactivate.
            if (currentModeHandler.onHide()) {
                updateModeHandlers();
            }
            currentModeHandler = null;
        }
    }

    public final void updateModeHandlers() {
        // Without a parent there is no matrix to pass on, so nothing is updated or invalidated.
        if (getParentView() != null) {
            if (currentModeHandler != null) {
                currentModeHandler.onMatrixChanged(getParentView().getPdfToViewTransformation(null));
            }
            if (overlayModeHandler != null) {
                overlayModeHandler.onMatrixChanged(getParentView().getPdfToViewTransformation(null));
            }
            ViewCompat.postInvalidateOnAnimation(this);
        }

    }

    public final PageLayout getParentView() {
        // The cast throws `ClassCastException` if the parent is not a `PageLayout`.
        return (PageLayout) getParent();
    }

    public final AnnotationModeHandler getCurrentModeHandler() {
        return currentModeHandler;
    }

    public final void setPageModeHandlerViewHolder(AnnotationModeHandler pageModeHandlerViewHolder) {
        // Sets only the overlay handler; `currentModeHandler` is left as it is.
        overlayModeHandler = pageModeHandlerViewHolder;
    }
}
