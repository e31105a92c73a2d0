// Stand-in for the PDF library's activity views holder (com.pspdfkit.ui.PSPDFKitViews): the kinds of views a
// PDF activity toggles.
package com.pspdfkit.ui;

public final class PSPDFKitViews {

    private PSPDFKitViews() {
    }

    public enum Type {
        VIEW_NONE, VIEW_THUMBNAIL_BAR, VIEW_THUMBNAIL_GRID, VIEW_SEARCH, VIEW_OUTLINE, VIEW_DOCUMENT_INFO
    }
}
