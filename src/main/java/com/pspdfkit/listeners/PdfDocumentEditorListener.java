package com.pspdfkit.listeners;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.pspdfkit.ui.PdfDocumentEditor;

import java.util.HashSet;

/**
 * Listener for events relating to functions available in the {@link PdfDocumentEditor}.
 */
public interface PdfDocumentEditorListener {
    /** Request code used when the file chooser is opened for saving. */
    int SAVE_FILE_CHOOSER_REQUEST_CODE = 999;
    /** Request code used when the file chooser is opened for exporting pages. */
    int EXPORT_FILE_CHOOSER_REQUEST_CODE = 998;
    /**
     * Called when the edition was completed by pressing the Done button.
     * <p>
     * After the document was written to its destination, {@link OnFileWriteCompleteListener#onFileWriteComplete(Uri)} should be called.
     *
     * @param context                    The current context.
     * @param pdfDocumentEditor          The PdfDocumentEditor instance.
     * @param anchorView                 The {@link View} to which a popup menu showing the available actions can be anchored to.
     * @param privilegedSaveAsAvailable  Whether the 'Save as' option may be offered.
     * @param onFileWriteCompleteListener A callback to be called after the file was written successfully to its new destination.
     */
    void onDone(Context context, PdfDocumentEditor pdfDocumentEditor, View anchorView, boolean privilegedSaveAsAvailable, OnFileWriteCompleteListener onFileWriteCompleteListener);

    /**
     * Called when the user wants to export the selected pages of the current document to a new PDF file.
     * <p>
     * After the file has been written, {@link OnFileWriteCompleteListener#onFileWriteComplete(Uri)} should be called.
     *
     * @param context                    The current context.
     * @param pdfDocumentEditor          The {@link PdfDocumentEditor} instance.
     * @param pageIndexes                Page indexes to be exported to the new file.
     * @param onFileWriteCompleteListener A callback to be called after the file was written successfully to its new destination.
     */
    void onExportPages(Context context, PdfDocumentEditor pdfDocumentEditor, HashSet<Integer> pageIndexes, OnFileWriteCompleteListener onFileWriteCompleteListener);

    /**
     * Called with the destination {@link Uri} that was picked in the file chooser.
     * <p>
     * If the document was written to its new destination, {@link OnFileWriteCompleteListener#onFileWriteComplete(Uri)} should be called.
     *
     * @param context                    The current context.
     * @param destinationUri             The {@link Uri} destination for the current file.
     * @param requestCode                The request code used when opening the file chooser.
     * @param onFileWriteCompleteListener A callback to be called after the file was written successfully to its new destination.
     */
    void onFileChooserResult(Context context, Uri destinationUri, int requestCode, OnFileWriteCompleteListener onFileWriteCompleteListener);
}
