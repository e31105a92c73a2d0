// Stand-in for the PDF library's document processor (com.pspdfkit.document.processor.PdfProcessor): writes
// the document of a processing task to a file, reporting page progress.
package com.pspdfkit.document.processor;

import com.pspdfkit.document.PdfDocument;

import java.io.File;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class PdfProcessor {

    private PdfProcessor() {
    }

    public static final class ProcessorProgress {
        private final int pagesProcessed;
        private final int totalPages;

        public ProcessorProgress(int pagesProcessed, int totalPages) {
            this.pagesProcessed = pagesProcessed;
            this.totalPages = totalPages;
        }

        public int getPagesProcessed() {
            return pagesProcessed;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }

    public static Flowable<ProcessorProgress> processDocumentAsync(final PdfProcessorTask task, final File outputFile) {
        return Flowable.create(new FlowableOnSubscribe<ProcessorProgress>() {
            @Override
            public void subscribe(FlowableEmitter<ProcessorProgress> emitter) {
                PdfDocument document = task.getDocument();
                int pageCount = document.getPageCount();
                try {
                    for (int page = 1; page <= pageCount && !emitter.isCancelled(); page++) {
                        emitter.onNext(new ProcessorProgress(page, pageCount));
                    }
                    // The document is saved to the output path as it stands: this stub applies no
                    // page edits from the task, unlike the library, which writes the task's
                    // changes into the new file.
                    document.save(outputFile.getAbsolutePath());
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(new PdfProcessorException(e.getMessage()));
                }
            }
        }, BackpressureStrategy.LATEST);
    }
}
