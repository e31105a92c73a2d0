package com.pspdfkit.framework;

import android.support.annotation.NonNull;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;

/**
 * Holds the state of document save operations.
 *
 * <p>
 * Before a save, {@link DocumentSaveListener#onDocumentSave(PdfDocument, DocumentSaveOptions)} decides
 * whether the save proceeds or is cancelled. The result of the save operation is then received using
 * one of the following methods:
 * - {@link DocumentSaveListener#onDocumentSaved(PdfDocument)}
 * - {@link DocumentSaveListener#onDocumentSaveFailed(PdfDocument, Throwable)}
 * - {@link DocumentSaveListener#onDocumentSaveCancelled(PdfDocument)}
 */
public final class DocumentSaver {

    /**
     * A listener that informs about the result of the document save operation.
     */
    public interface DocumentSaveListener {
        boolean onDocumentSave(@NonNull PdfDocument document, @NonNull DocumentSaveOptions saveOptions);

        void onDocumentSaved(@NonNull PdfDocument document);

        void onDocumentSaveFailed(@NonNull PdfDocument document, @NonNull Throwable throwable);

        void onDocumentSaveCancelled(@NonNull PdfDocument document);
    }

    public final PdfDocument document;
    @NonNull
    protected final DocumentSaveListener listener;
    protected volatile boolean saveInProgress = false;

    public DocumentSaver(@NonNull final PdfDocument document,
            @NonNull final DocumentSaveListener listener) {
        this.document = document;
        this.listener = listener;
    }

    public synchronized boolean isSaving() {
        return saveInProgress;
    }

}
