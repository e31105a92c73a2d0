// Stand-in for the PDF library's annotation tools (com.pspdfkit.ui.special_mode.controller.AnnotationTool).
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.AnnotationType;

/**
 * Holds only some of the library's tools; the library's enum also has others, such as SIGNATURE,
 * that this stub lacks.
 */
public enum AnnotationTool {
    NONE(AnnotationType.NONE), HIGHLIGHT(AnnotationType.HIGHLIGHT), STRIKEOUT(AnnotationType.STRIKEOUT),
    UNDERLINE(AnnotationType.UNDERLINE), SQUIGGLY(AnnotationType.SQUIGGLY), FREETEXT(AnnotationType.FREETEXT),
    INK(AnnotationType.INK), SQUARE(AnnotationType.SQUARE), CIRCLE(AnnotationType.CIRCLE), LINE(AnnotationType.LINE),
    NOTE(AnnotationType.NOTE), POLYGON(AnnotationType.POLYGON), POLYLINE(AnnotationType.POLYLINE),
    STAMP(AnnotationType.STAMP), IMAGE(AnnotationType.STAMP), ERASER(AnnotationType.NONE);

    private final AnnotationType annotationType;

    AnnotationTool(AnnotationType annotationType) {
        this.annotationType = annotationType;
    }

    public AnnotationType toAnnotationType() {
        return annotationType;
    }

    /** The tool that creates annotations of the type, or NONE. */
    public static AnnotationTool fromAnnotationType(AnnotationType type) {
        for (AnnotationTool tool : values()) {
            if (tool != IMAGE && tool.annotationType == type && type != AnnotationType.NONE) return tool;
        }
        return NONE;
    }
}
