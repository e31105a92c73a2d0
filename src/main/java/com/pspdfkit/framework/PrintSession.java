/*
 * Holds the state that one print job shares between its layout and write calls. That state is the
 * document, which is replaced by the processed copy when processing runs, the latest attributes
 * and media size, and the preview and ready flags. The session also derives the output file name
 * and turns the page count into a layout result.
 */
package com.pspdfkit.framework;

import android.annotation.TargetApi;
import android.content.Context;
import android.print.PrintAttributes;
import android.text.TextUtils;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.printing.PrintOptions;
import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.utils.Size;

/**
 * Represents an ongoing print session.
 */
@TargetApi(19)
final class PrintSession {

    public interface LayoutListener {
        void onFinished(String title, int pageCount, boolean changed);
        void onFailed();
        void onCancelled();
    }

    static int milsToPoints(float mils) {
        // A mil is a thousandth of an inch and a point is 1/72 inch, so 11000 mils gives 792
        // points, with any fraction truncated.
        return (int)((mils/1000)*72);
    }

    Context context;
    PdfDocument document;
    final PrintOptions printOptions;
    final PdfProcessorTask processorTask;

    PrintAttributes printAttributes;
    boolean previewRequested = false;
    boolean documentReady = false;
    Size mediaSize;

    public PrintSession(Context context, PdfDocument document, PrintOptions printOptions, PdfProcessorTask processorTask) {
        this.context = context;
        this.document = document;
        this.processorTask = processorTask;
        this.printOptions = printOptions;
    }

    public final String getFileName() {
        // A non-empty document name from the print options wins over the document's title, and
        // either way .pdf is appended.
        return (printOptions != null && !TextUtils.isEmpty(printOptions.getDocumentName())
                ? printOptions.getDocumentName()
                : ColorPalette.getDocumentTitle(this.context, this.document)) + ".pdf";
    }

    final void notifyLayout(LayoutListener listener, boolean pagesChanged) {
        final int count = this.document.getPageCount();
        // A document with no pages is reported as a failed layout.
        if (count > 0) {
            listener.onFinished(this.getFileName(), count, pagesChanged);
        } else {
            listener.onFailed();
        }
    }

}
