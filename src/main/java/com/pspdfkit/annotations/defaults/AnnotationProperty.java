package com.pspdfkit.annotations.defaults;

public enum AnnotationProperty {
    /**
     * Color property defining either the stroke color or text color.
     */
    COLOR,

    /**
     * Color property defining the fill color.
     */
    FILL_COLOR,

    /**
     * Thickness property defining the stroke / border thickness
     */
    THICKNESS,

    /**
     * The text size.
     */
    TEXT_SIZE,

    /**
     * Border style for annotations with a border.
     */
    BORDER_STYLE,

    /**
     * Line endings.
     */
    LINE_ENDS,

    /**
     * Line end fill color.
     */
    LINE_ENDS_FILL_COLOR,

    /**
     * The annotation note / contents
     */
    ANNOTATION_NOTE,

    /**
     * Alpha level of the annotation.
     */
    ANNOTATION_ALPHA
}
