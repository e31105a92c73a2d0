package com.pspdfkit.framework;

import android.support.annotation.NonNull;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

/**
 * Mode handler that works with an annotation tool.
 */
public interface AnnotationToolModeHandler extends AnnotationModeHandler {

    /**
     * @return the annotation tool of this handler
     */
    @NonNull
    AnnotationTool getAnnotationTool();
}
