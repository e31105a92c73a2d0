/*
 * Writes the chosen pages of a document as a print-ready PDF into the framework's destination
 * descriptor, using the native print processor. The public constructor derives density and
 * monochrome from the print attributes. Write collects page indices, fills a native print
 * configuration and runs generation on a priority scheduler. It then maps completion, error and
 * cancellation onto the write callback.
 */
package com.pspdfkit.framework;

import android.annotation.TargetApi;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.processor.PdfProcessor;
import com.pspdfkit.framework.jni.NativePrintConfiguration;
import com.pspdfkit.framework.jni.NativePrintProcessor;
import com.pspdfkit.utils.Size;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceCompletableObserver;

import java.io.FileOutputStream;
import java.util.HashSet;

/**
 * This class is responsible for writing the generated PDF to the given destination.
 */
@TargetApi(19)
final class PdfPrintWriter implements PageWriter {

    private final PdfDocument document;
    private final Size size;
    private final boolean monochrome;
    private final boolean preview;
    /**
     * Density used when the attributes carry no resolution.
     */
    private int density = 150;

    private PdfPrintWriter(PdfDocument document, Size size, int density, boolean monochrome, boolean preview) {
        this.document = document;
        this.size = size;
        this.density = density;
        this.monochrome = monochrome;
        this.preview = preview;
    }

    public PdfPrintWriter(PdfDocument document, Size size, PrintAttributes printAttributes, boolean preview) {
        // Density is the larger of the two resolution axes, capped at 72 for preview and at 150
        // otherwise. For example, 300 by 600 dpi gives 72 in preview and 150 in print, while 100
        // by 100 gives 100 in both.
        this(document, size,
                printAttributes.getResolution() != null ?
                        Math.min(preview ? 72 : 150, Math.max(printAttributes.getResolution().getHorizontalDpi(), printAttributes.getResolution().getVerticalDpi())) : 150,
                printAttributes.getColorMode() == PrintAttributes.COLOR_MODE_MONOCHROME, preview);
    }

    @Override
    public final void write(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, final PrintDocumentAdapter.WriteResultCallback callback) {
        // Let's find out what pages we need to print.
        HashSet<Integer> pagesToPrint = new HashSet<>();
        for (PageRange pageRange : pages) {
            // Range ends are clamped to the last page, so a range reaching past the document, such
            // as the framework's all-pages range that ends at Integer.MAX_VALUE, stops at real
            // pages. The set merges overlapping ranges.
            int end = Math.min(pageRange.getEnd(), document.getPageCount() - 1);
            for(int i = pageRange.getStart(); i <= end; i++) {
                pagesToPrint.add(i);
            }
        }

        final NativePrintConfiguration config = NativePrintConfiguration.create(document.getInternal().getNativeDocument());
        config.setPagesToPrint(pagesToPrint);
        config.setMediaSize((int)size.width, (int)size.height);
        config.setDensity(density);
        config.setMonochrome(monochrome);
        config.setPreview(preview);
        // The native generator shares the global page cache.
        config.setCache(GlobalState.getPageCache().cache);

        // ignoreElements discards progress items, so only completion or error reaches the
        // observer, and the observer reports nothing once it is disposed.
        final Disposable disposable = Flowable.create(new FlowableOnSubscribe<PdfProcessor.ProcessorProgress>() {
            @Override
            public final void subscribe(final FlowableEmitter<PdfProcessor.ProcessorProgress> emitter) throws Exception {
                NativePrintProcessor.asyncGenerateToDataSink(config,
                        PdfProcessorHelper.createProcessorDelegate(emitter),
                        new OutputStreamDataSink(new FileOutputStream(destination.getFileDescriptor())));
            }
        }, BackpressureStrategy.LATEST).ignoreElements()
          .subscribeOn(GlobalState.getSettings().getPriorityScheduler(10))
          .subscribeWith(new ResourceCompletableObserver() {
              @Override
              public final void onComplete() {
                    if (!isDisposed()) {
                        // Reports the requested ranges as written, not the clamped page set.
                        callback.onWriteFinished(pages);
                    }
              }

              @Override
              public final void onError(Throwable e) {
                    if (!isDisposed()) {
                        callback.onWriteFailed(null);
                    }
              }
          });
        // Disposal comes first, so the observer stays silent, and then cancellation is reported.
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public final void onCancel() {
                disposable.dispose();
                callback.onWriteCancelled();
            }
        });

    }
}
