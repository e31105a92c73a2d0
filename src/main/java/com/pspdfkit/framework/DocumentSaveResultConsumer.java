/*
 * Finishes a save with its Boolean result, but only while a save is in progress: it clears that
 * flag, then reports the save as done or cancelled.
 */
package com.pspdfkit.framework;

import io.reactivex.functions.Consumer;

public final class DocumentSaveResultConsumer implements Consumer {
    final DocumentSaver saver;

    public DocumentSaveResultConsumer(DocumentSaver saver_) {
        super();
        saver = saver_;
    }

    @Override
    public final void accept(Object object) throws Exception {
        Boolean wasModified = (Boolean)object;
        if(saver.saveInProgress) {
            saver.saveInProgress = false;

            // A false result is reported as a cancellation and is not logged.
            if (wasModified) {
                Logger2.log(5, "PSPDFKit.DocumentSave", "Document has been saved.");
                saver.listener.onDocumentSaved(saver.document);
            } else {
                saver.listener.onDocumentSaveCancelled(saver.document);
            }
        }
    }
}
