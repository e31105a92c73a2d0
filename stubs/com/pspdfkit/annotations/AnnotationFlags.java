// Stand-in for the PDF library's annotation flags (com.pspdfkit.annotations.AnnotationFlags), the PDF annotation flag bits.
package com.pspdfkit.annotations;

public enum AnnotationFlags {
    INVISIBLE, HIDDEN, PRINT, NOZOOM, NOROTATE, NOVIEW, READONLY, LOCKED, TOGGLENOVIEW, LOCKEDCONTENTS
}
