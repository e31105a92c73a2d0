// Stand-in for the PDF library's review state change (com.pspdfkit.annotations.note.AnnotationStateChange).
package com.pspdfkit.annotations.note;

public final class AnnotationStateChange {
}
