// Stand-in for the PDF library's review summary of an annotation (com.pspdfkit.annotations.note.AnnotationReviewSummary):
// the authors for each review state and the current user's own state.
package com.pspdfkit.annotations.note;

public final class AnnotationReviewSummary {
}
