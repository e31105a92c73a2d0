/*
 * Reports a save error to the saver's listener and logs it, but only while a save is in progress,
 * clearing that flag first.
 */
package com.pspdfkit.framework;

import io.reactivex.functions.Consumer;

public final class DocumentSaveFailedConsumer implements Consumer {
    final DocumentSaver saver;

    public DocumentSaveFailedConsumer(DocumentSaver saver_) {
        super();
        saver = saver_;
    }

    @Override
    public final void accept(Object object) throws Exception {
        Throwable error = (Throwable)object;
        // Errors that arrive after the flag is cleared are dropped.
        if(saver.saveInProgress) {
            saver.saveInProgress = false;
            Logger2.logEvent(5, "PSPDFKit.DocumentSave", error, "Document save has failed.");
            saver.listener.onDocumentSaveFailed(saver.document, error);
        }
    }
}
