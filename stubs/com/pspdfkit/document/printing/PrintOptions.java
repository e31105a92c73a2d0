// Stand-in for the PDF library's print options (com.pspdfkit.document.printing.PrintOptions): the name the
// printed document takes.
package com.pspdfkit.document.printing;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.processor.PdfProcessorTask;

public class PrintOptions {
    private final String documentName;

    public PrintOptions(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentName() {
        return documentName;
    }

    /** The task that prints the whole document. */
    public PdfProcessorTask getProcessorTask(PdfDocument document) {
        return PdfProcessorTask.fromDocument(document);
    }
}
