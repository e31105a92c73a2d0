/*
 * Passes save options on only when the saver's listener agrees to the save, marking a save in
 * progress first.
 */
package com.pspdfkit.framework;

import com.pspdfkit.document.DocumentSaveOptions;

import io.reactivex.functions.Predicate;

public final class DocumentSaveVetoPredicate implements Predicate {
    final DocumentSaver saver;

    public DocumentSaveVetoPredicate(DocumentSaver saver_) {
        super();
        saver = saver_;
    }

    @Override
    public final boolean test(Object object) throws Exception {
        DocumentSaveOptions options = (DocumentSaveOptions)object;
        // Stays set after a veto; only the result and failure consumers clear it.
        saver.saveInProgress = true;
        // The listener may veto the save.
        if(!saver.listener.onDocumentSave(saver.document, options)) {
            Logger2.logEvent(5, "PSPDFKit.DocumentSave", "Document save has been cancelled.");
            return false;
        }
        return true;
    }
}
