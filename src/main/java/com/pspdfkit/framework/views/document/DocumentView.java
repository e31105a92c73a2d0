/*
 * Holds the shown document, the current page index and flags for scrolling and zooming, together
 * with its own event bus and annotation preferences. Loading a document resets the page and
 * requests a new layout. Page views are found among the children by the page index stored in their
 * state.
 */
package com.pspdfkit.framework.views.document;

import android.content.Context;
import android.util.AttributeSet;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.events.EventBus;
import com.pspdfkit.framework.AbstractDocumentViewGroup;
import com.pspdfkit.framework.AnnotationPreferences;
import com.pspdfkit.framework.views.page.PageLayout;

/**
 * The view that lays out the pages of a document and scrolls and zooms them.
 */
public class DocumentView extends AbstractDocumentViewGroup {

    private PdfDocument document;
    private boolean scrollingEnabled = true;
    private boolean zoomingEnabled = true;
    /**
     * -1 means there is no page: before a document loads, or when the document has none.
     */
    private int page = -1;
    private final EventBus eventBus = new EventBus();
    private final AnnotationPreferences annotationPreferences = new AnnotationPreferences();

    public DocumentView(Context context) {
        super(context);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PdfDocument getDocument() {
        return document;
    }

    /** The index of the page in view, or -1 before a document is shown. */
    public int getPage() {
        return page;
    }

    /**
     * The index is stored as given, with no check against getPageCount.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public AnnotationPreferences getAnnotationPreferences() {
        return annotationPreferences;
    }

    /** The laid out view of the given page, or null when that page has no view now. */
    public PageLayout findPageLayout(int pageIndex) {
        // A linear scan: children that are not page views, and page views not yet bound to a page,
        // are skipped, and the first match wins.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PageLayout) {
                final PageLayout pageLayout = (PageLayout) getChildAt(i);
                if (pageLayout.getState() != null && pageLayout.getState().pageIndex == pageIndex) {
                    return pageLayout;
                }
            }
        }
        return null;
    }

    public int getPageCount() {
        // Zero when no document is loaded.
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
        // A document with pages starts on page 0; a null document or one with zero pages gives -1.
        this.page = document != null && document.getPageCount() > 0 ? 0 : -1;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
