package com.pspdfkit.framework;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

import com.pspdfkit.events.EventBus;

public interface AnnotationModeHandler {

    /**
     * Attach the current annotation mode to the parent view.
     *
     * @param parentView Parent view on which this mode will be attached.
     * @param eventBus   Event bus used by this mode.
     */
    void attach(@NonNull PageModeContainerView parentView, @NonNull EventBus eventBus);

    /**
     * @param motionEvent MotionEvent to be handled by this mode.
     * @return true if we consumed the touch event.
     */
    boolean onTouchEvent(@NonNull MotionEvent motionEvent);

    /**
     * Inform the current handler that its underlying view matrix has changed.
     *
     * @param viewState New view matrix.
     */
    void onMatrixChanged(Matrix viewState);

    /**
     * Called when the overlay has requested to be redrawn.
     */
    void draw(@NonNull Canvas canvas);

    /**
     * Called when the current mode was canceled.
     *
     * @return True if we consumed the event.
     */
    boolean onCancel();

    /**
     * Called when the current mode is about to be deactivated.
     *
     * @return true if we consumed the event, and it shouldn't be processed further.
     */
    boolean onDeactivate();

    /**
     * Called when the current mode was hidden.
     *
     * @return true if we consumed the event, and it shouldn't be processed further.
     */
    boolean onHide();


    /**
     * @return The handled annotation type or {@link AnnotationModeType#NONE_ANNOTATIONS}.
     */
    @NonNull
    AnnotationModeType getAnnotationType();
}
