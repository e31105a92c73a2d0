package com.pspdfkit.framework.views.document;

import android.content.Context;
import android.util.AttributeSet;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.framework.AbstractDocumentViewGroup;

/**
 * The view that lays out the pages of a document and scrolls and zooms them.
 */
public class DocumentView extends AbstractDocumentViewGroup {

    private PdfDocument document;
    private boolean scrollingEnabled = true;
    private boolean zoomingEnabled = true;

    public DocumentView(Context context) {
        super(context);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PdfDocument getDocument() {
        return document;
    }

    public int getPageCount() {
        return document == null ? 0 : document.getPageCount();
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    public boolean isZoomingEnabled() {
        return zoomingEnabled;
    }

    public void setZoomingEnabled(boolean enabled) {
        zoomingEnabled = enabled;
    }

    @Override
    public void onDocumentLoaded(PdfDocument document) {
        this.document = document;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
