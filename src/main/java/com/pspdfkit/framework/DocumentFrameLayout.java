/*
 * Gives a FrameLayout the same empty DocumentListener defaults as the view group base. FrameLayout
 * already stacks its children, so unlike that abstract base this class is concrete and can be used
 * as is. On its own it ignores every document event, and subclasses override only the callbacks
 * they need.
 */
package com.pspdfkit.framework;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;

/**
 * Base class for frame layouts that contain a document.
 */
public class DocumentFrameLayout extends FrameLayout implements DocumentListener {
    public DocumentFrameLayout(final Context context) {
        super(context);
    }

    public DocumentFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public DocumentFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TargetApi does not guard the call: this constructor needs API 21, so code running on older
     * devices must choose one of the other three constructors.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DocumentFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDocumentLoaded(PdfDocument document) {
    }

    @Override
    public void onDocumentLoadFailed(Throwable exception) {
    }

    /**
     * Returns true regardless of the document or options passed in.
     */
    @Override
    public boolean onDocumentSave(PdfDocument document, DocumentSaveOptions options) {
        return true;
    }

    @Override
    public void onDocumentSaved(PdfDocument document) {
    }

    @Override
    public void onDocumentSaveFailed(PdfDocument document, Throwable exception) {
    }

    @Override
    public void onDocumentSaveCancelled(PdfDocument document) {
    }

    @Override
    public void onPageChanged(PdfDocument document, final int pageIndex) {
    }

    /**
     * Page and document clicks report false unless a subclass overrides them.
     */
    @Override
    public boolean onPageClick(PdfDocument document, final int pageIndex, MotionEvent event, PointF pagePosition, Annotation clickedAnnotation) {
        return false;
    }

    @Override
    public boolean onDocumentClick() {
        return false;
    }

    /**
     * Zoom and page-update notifications are dropped here; only overrides act on them.
     */
    @Override
    public void onDocumentZoomed(PdfDocument document, final int pageIndex, final float scaleFactor) {
    }

    @Override
    public void onPageUpdated(PdfDocument document, final int pageIndex) {
    }

}
