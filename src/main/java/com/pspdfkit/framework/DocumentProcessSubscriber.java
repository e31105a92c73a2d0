/*
 * Finishes the layout step once a print processing run has written its output file. On completion,
 * unless disposed, it reopens that file as the session's document with the old document's password
 * and marks the session ready. It then caches the new document's pages on the computation
 * scheduler and reports layout to the listener with the stored pages-changed flag only after
 * caching completes. An error, or a failure to open the file, reports failure instead. Progress
 * items are ignored.
 */
package com.pspdfkit.framework;

import android.net.Uri;

import com.pspdfkit.document.PdfDocument;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.io.IOException;

final class DocumentProcessSubscriber extends DisposableSubscriber {

    final PrintSession session;
    final PrintSession.LayoutListener listener;
    final File file;
    final boolean changed;

    DocumentProcessSubscriber(PrintSession session, PrintSession.LayoutListener listener, File file, boolean pagesChanged) {
        this.session = session;
        this.listener = listener;
        this.file = file;
        this.changed = pagesChanged;
    }

    @Override
    public final void onNext(Object o) {
    }

    @Override
    public final void onError(Throwable e) {
        if (!this.isDisposed()) {
            this.listener.onFailed();
        }
    }

    @Override
    public final void onComplete() {
        if (!this.isDisposed()) {
            try {
                // The password is read from the document being replaced, so the session must still
                // hold the original document at this point.
                this.session.document = PdfDocument.openDocument(this.session.context, Uri.fromFile(this.file), this.session.document.getInternal().getPassword());
            } catch (IOException e) {
                this.listener.onFailed();
                return;
            }

            this.session.documentReady = true;
            Completable cacheCompletable = GlobalState.getPageCache()
                    .cacheDocument(this.session.document);
            GlobalState.getSettings();
            cacheCompletable
                    .subscribeOn(Schedulers.computation())
                    .subscribe(new CompletableObserverAdapter() {
                        @Override
                        public final void onComplete() {
                            DocumentProcessSubscriber.this.session.notifyLayout(DocumentProcessSubscriber.this.listener, DocumentProcessSubscriber.this.changed);
                        }
                    });
        }
    }
}
