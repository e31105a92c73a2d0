// Stand-in for the PDF library's review summary of an annotation (com.pspdfkit.annotations.note.AnnotationReviewSummary):
// the authors for each review state and the current user's own state.
package com.pspdfkit.annotations.note;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AnnotationReviewSummary {
    private final Map<AuthorState, List<String>> reviewNames;
    private final AuthorState currentUserState;

    public AnnotationReviewSummary(Map<AuthorState, List<String>> reviewNames, AuthorState currentUserState) {
        this.reviewNames = Collections.unmodifiableMap(reviewNames);
        this.currentUserState = currentUserState;
    }

    public Map<AuthorState, List<String>> getReviewNames() { return reviewNames; }
    public AuthorState getCurrentUserState() { return currentUserState; }
}
