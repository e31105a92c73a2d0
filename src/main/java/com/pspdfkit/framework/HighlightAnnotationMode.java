/*
 * Supplies the highlight-specific parts of text markup creation: the highlight annotation type,
 * its tool and its mode type, while the superclass handles everything else.
 */
package com.pspdfkit.framework;

import android.graphics.RectF;

import com.pspdfkit.annotations.HighlightAnnotation;
import com.pspdfkit.annotations.TextMarkupAnnotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import java.util.ArrayList;

public final class HighlightAnnotationMode extends TextMarkupCreationHandler {

    public HighlightAnnotationMode(AnnotationModeHost host) {
        super(host);
    }

    @Override
    protected TextMarkupAnnotation createAnnotation() {
        // Each new highlight starts on the handler's current page with an empty list of
        // rectangles.
        return new HighlightAnnotation(pageIndex, new ArrayList<RectF>());
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.HIGHLIGHT;
    }

    @Override
    public AnnotationModeType getAnnotationType() {
        return AnnotationModeType.HIGHLIGHT_ANNOTATIONS;
    }
}
