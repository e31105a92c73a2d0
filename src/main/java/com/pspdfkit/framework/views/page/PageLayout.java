package com.pspdfkit.framework.views.page;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.framework.DocumentFrameLayout;
import com.pspdfkit.framework.FormEditor;
import com.pspdfkit.framework.PageEditor;

/**
 * The view of one page of a document: the rendered page with the views of its annotations and form elements on top.
 */
public class PageLayout extends DocumentFrameLayout {

    /** Maps PDF page coordinates to this view's coordinates. */
    private final Matrix pdfToViewTransformation = new Matrix();
    private State state;
    private final PageEditor pageEditor = new PageEditor();
    private final FormEditor formEditor = new FormEditor();

    /** The page this view shows. */
    public static final class State {
        public final PdfDocument document;
        public final int pageIndex;

        public State(PdfDocument document, int pageIndex) {
            this.document = document;
            this.pageIndex = pageIndex;
        }
    }

    public PageLayout(Context context) {
        super(context);
    }

    public PageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Copies the PDF-to-view matrix into {@code out}, or into a new matrix when {@code out} is null. */
    public Matrix getPdfToViewTransformation(Matrix out) {
        final Matrix result = out != null ? out : new Matrix();
        result.set(pdfToViewTransformation);
        return result;
    }

    public void setPdfToViewTransformation(Matrix matrix) {
        pdfToViewTransformation.set(matrix);
        invalidate();
    }

    /** The page this view shows, or null before it is bound to one. */
    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        requestLayout();
    }

    public PageEditor getPageEditor() {
        return pageEditor;
    }

    public FormEditor getFormEditor() {
        return formEditor;
    }
}
