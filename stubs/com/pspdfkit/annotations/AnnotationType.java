// Stand-in for the PDF library's annotation types (com.pspdfkit.annotations.AnnotationType).
package com.pspdfkit.annotations;

public enum AnnotationType {
    NONE, UNKNOWN, LINK, HIGHLIGHT, STRIKEOUT, UNDERLINE, SQUIGGLY, FREETEXT, INK, SQUARE, CIRCLE, LINE, NOTE,
    STAMP, CARET, RICHMEDIA, SCREEN, WIDGET, FILE, SOUND, POLYGON, POLYLINE, POPUP, WATERMARK, TRAPNET, TYPE3D, REDACT
}
