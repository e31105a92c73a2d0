/*
 * Connects the Android print framework to a PDF document. Layout stores the new attributes and
 * media size in a shared PrintSession. Until the session is ready, layout may run a processor task
 * that writes a processed copy into the cache directory; DocumentProcessSubscriber then opens that
 * copy and reports the page count. Otherwise layout reports at once. Write hands the session's
 * document, media size, attributes and preview flag to a PdfPrintWriter, and fails when no layout
 * has set the attributes.
 */
package com.pspdfkit.framework;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.printing.PrintOptions;
import com.pspdfkit.document.processor.NewPage;
import com.pspdfkit.document.processor.PdfProcessor;
import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.utils.Size;

import io.reactivex.disposables.Disposable;

import java.io.File;

@TargetApi(19)
public final class PdfPrintAdapter extends PrintDocumentAdapter {

    /**
     * Turns PrintSession layout outcomes into print framework callbacks, building the document
     * info from the file name and page count.
     */
    static final class LayoutCallbackAdapter implements PrintSession.LayoutListener {
        private final LayoutResultCallback layoutCallback;

        public LayoutCallbackAdapter(LayoutResultCallback layoutCallback) {
            this.layoutCallback = layoutCallback;
        }

        @Override
        public final void onFinished(String fileName, int pageCount, boolean pagesChanged) {
            final PrintDocumentInfo documentInfo =
                    new PrintDocumentInfo.Builder(fileName)
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(pageCount)
                            .build();

            layoutCallback.onLayoutFinished(documentInfo, pagesChanged);
        }

        @Override
        public final void onFailed() {
            layoutCallback.onLayoutFailed(null);
        }

        @Override
        public final void onCancelled() {
            layoutCallback.onLayoutCancelled();
        }
    }

    public interface PrintFinishListener {
        void onFinish();
    }

    private final Context context;
    private final PrintFinishListener listener;
    private final PrintSession session;

    public PdfPrintAdapter(Context context, PdfDocument document,
                           PrintOptions printOptions, PdfProcessorTask processorTask,
                           PrintFinishListener finishListener) {
        this.context = context;
        this.listener = finishListener;
        this.session = new PrintSession(context, document, printOptions, processorTask);
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes,
                               PrintAttributes newAttributes,
                               CancellationSignal cancellationSignal,
                               LayoutResultCallback callback,
                               Bundle extras) {

        PrintSession printSession = this.session;
        final PrintSession.LayoutListener listener = new LayoutCallbackAdapter(callback);

        if (cancellationSignal.isCanceled()) {
            listener.onCancelled();
            return;
        }

        final boolean isPreview = extras.getBoolean(PrintDocumentAdapter.EXTRA_PRINT_PREVIEW, false);
        // Pages count as changed when there are no previous attributes, when the attributes
        // differ, or when the request switches between preview and final print.
        final boolean pagesChanged = (oldAttributes == null || !oldAttributes.equals(newAttributes)) || isPreview != printSession.previewRequested;
        printSession.previewRequested = isPreview;

        printSession.printAttributes = newAttributes;
        if (newAttributes.getMediaSize() != null) {
            // Media sizes arrive in thousandths of an inch, so 8268 mils becomes 595 points.
            // Without a media size the session falls back to A4.
            final int mediaWidthInPoints = PrintSession.milsToPoints(newAttributes.getMediaSize().getWidthMils());
            final int mediaHeightInPoints = PrintSession.milsToPoints(newAttributes.getMediaSize().getHeightMils());
            printSession.mediaSize = new Size(mediaWidthInPoints, mediaHeightInPoints);
        } else {
            printSession.mediaSize = NewPage.PAGE_SIZE_A4;
        }


        PdfProcessorTask task = null;
        // A task runs only while the document is not ready. An explicit processor task wins over
        // one derived from the print options, and with neither the document is printed as it is.
        if (!printSession.documentReady) {
            if (printSession.processorTask != null) {
                task = printSession.processorTask;
            } else if (printSession.printOptions != null) {
                task = printSession.printOptions.getProcessorTask(printSession.document);
            }
        }

        if (task != null) {
            final String fileName = printSession.getFileName();

            // Prepare output file.
            File tmpDirectory = new File(printSession.context.getCacheDir(), "print");
            tmpDirectory.mkdirs();
            final File fileToWriteTo = new File(tmpDirectory, UriUtils.sanitizeFileName(fileName));
            fileToWriteTo.delete();

            // Processing runs on the priority scheduler at level 10 and drops progress items the
            // subscriber cannot keep up with.
            final Disposable disposable = PdfProcessor.processDocumentAsync(task, fileToWriteTo)
                    .onBackpressureDrop()
                    .subscribeOn(GlobalState.getSettings().getPriorityScheduler(10))
                    .subscribeWith(new DocumentProcessSubscriber(printSession, listener, fileToWriteTo, pagesChanged));
            // Cancelling disposes the processing, which silences the subscriber, and reports the
            // layout as cancelled.
            cancellationSignal.setOnCancelListener(new PrintCancelListener(printSession, disposable, listener));
        } else {
            // Marked ready so that later layouts skip processing and report straight from the
            // current document.
            printSession.documentReady = true;
            printSession.notifyLayout(listener, pagesChanged);

        }

    }

    @Override
    public final void onWrite(PageRange[] pageRanges,
                              ParcelFileDescriptor destination,
                              CancellationSignal cancellationSignal,
                              WriteResultCallback callback) {
        final PrintSession printSession = this.session;
        // Only onLayout sets printAttributes, so a write that comes before any layout fails
        // without output.
        if (printSession.printAttributes == null) {
            callback.onWriteFailed(null);
        } else {
            new PdfPrintWriter(printSession.document, printSession.mediaSize, printSession.printAttributes, printSession.previewRequested)
                    .write(pageRanges, destination, cancellationSignal, callback);
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        if (this.listener != null) {
            this.listener.onFinish();
        }
    }

}
