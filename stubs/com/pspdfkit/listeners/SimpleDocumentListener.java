// Stand-in for the PDF library's empty document listener (com.pspdfkit.listeners.SimpleDocumentListener).
package com.pspdfkit.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;

public class SimpleDocumentListener implements DocumentListener {
    @Override public void onDocumentLoaded(PdfDocument document) {}
    @Override public void onDocumentLoadFailed(Throwable exception) {}
    @Override public boolean onDocumentSave(PdfDocument document, DocumentSaveOptions saveOptions) { return true; }
    @Override public void onDocumentSaved(PdfDocument document) {}
    @Override public void onDocumentSaveFailed(PdfDocument document, Throwable exception) {}
    @Override public void onDocumentSaveCancelled(PdfDocument document) {}
    @Override public boolean onPageClick(PdfDocument document, int pageIndex, MotionEvent event, PointF pagePosition, Annotation clickedAnnotation) { return false; }
    @Override public boolean onDocumentClick() { return false; }
    @Override public void onPageChanged(PdfDocument document, int pageIndex) {}
    @Override public void onDocumentZoomed(PdfDocument document, int pageIndex, float scale) {}
    @Override public void onPageUpdated(PdfDocument document, int pageIndex) {}
}
