// Stand-in for the PDF library's processing task (com.pspdfkit.document.processor.PdfProcessorTask): the
// document that a processing run writes out.
package com.pspdfkit.document.processor;

import com.pspdfkit.document.PdfDocument;

public class PdfProcessorTask {
    private final PdfDocument document;

    private PdfProcessorTask(PdfDocument document) {
        this.document = document;
    }

    public static PdfProcessorTask fromDocument(PdfDocument document) {
        return new PdfProcessorTask(document);
    }

    public PdfDocument getDocument() {
        return document;
    }
}
