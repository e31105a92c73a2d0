package com.pspdfkit.framework.views.page;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.pspdfkit.framework.DocumentFrameLayout;

/**
 * The view of one page of a document: the rendered page with the views of its annotations and form elements on top.
 */
public class PageLayout extends DocumentFrameLayout {

    /** Maps PDF page coordinates to this view's coordinates. */
    private final Matrix pdfToViewTransformation = new Matrix();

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
}
