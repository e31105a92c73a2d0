package com.pspdfkit.listeners;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.provider.DocumentFile;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.pspdfkit.R;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.framework.StringResources;
import com.pspdfkit.framework.GlobalState;
import com.pspdfkit.framework.Logger2;
import com.pspdfkit.framework.ProgressDialogHelper;
import com.pspdfkit.framework.ReplaceFileDialog;
import com.pspdfkit.framework.SingleCallback;
import com.pspdfkit.framework.UriUtils;
import com.pspdfkit.ui.PdfDocumentEditor;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.concurrent.Callable;

/**
 * Default implementation of the {@link PdfDocumentEditorListener} which provides default behavior for the {@link PdfDocumentEditorListener#onDone(Context, PdfDocumentEditor, View, boolean, OnFileWriteCompleteListener)} and {@link PdfDocumentEditorListener#onFileChooserResult(Context, Uri, int, OnFileWriteCompleteListener)} methods.
 * <p>
 * The default implementation will show a popup anchored from the 'Done' button with 'Save' and 'Save as' options. These can be used to overwrite the document if allowed or to export a new one.
 * <p>
 * Note: The 'Save' and 'Save as' options will only be shown on devices with >= API 19, since they use the new file chooser method available since this version.
 * <p>
 * If the edited document content cannot be saved in its current file, no 'Save' option will be shown in the popup menu.
 * <p>
 * You can provide custom {@link OnDoneHandler}, {@link OnExportHandler} and {@link OnFileChooserResultHandler} implementations and reuse the default behaviour too.
 */
public class DefaultDocumentEditorListener implements PdfDocumentEditorListener {
    private static final String LOG_TAG = "PSPDFKit.DefaultDocumentEditorListener";

    /**
     * Retains the path to the last processed file.
     */
    private String temporaryProcessedFilePath = null;

    /**
     * Internal variable to reference the on done handler.
     */
    private OnDoneHandler onDoneHandler = getDefaultOnDoneHandler();

    /**
     * Internal variable to reference the on export handler.
     */
    private OnExportHandler onExportHandler = getDefaultOnExportHandler();

    /**
     * Internal variable to reference the on file chooser result handler.
     */
    private OnFileChooserResultHandler onFileChooserResultHandler = getDefaultOnFileChooserResultHandler();

    /**
     * Returns the currently used OnDone handler. If no change was previously done, it will be the default implementation.
     * @return The currently used OnDoneHandler.
     */
    public OnDoneHandler getOnDoneHandler() {
        return onDoneHandler;
    }

    /**
     * Sets a new OnDoneHandler implementation.
     * @param onDoneHandler The new OnDoneHandler used for the 'Done' button.
     * @return The same DefaultDocumentEditorListener instance with the updated values.
     */
    public DefaultDocumentEditorListener setOnDoneHandler(OnDoneHandler onDoneHandler) {
        this.onDoneHandler = onDoneHandler;
        return this;
    }

    /**
     * Returns the currently used OnExport handler. If no change was previously done, it will be the default implementation.
     * @return The OnExportHandler to be used for export operations.
     */
    public OnExportHandler getOnExportHandler() {
        return onExportHandler;
    }

    /**
     * Sets the on export handler to be used for export operations.
     * @param onExportHandler The OnExportHandler that should be used.
     * @return The same DefaultDocumentEditorListener instance with the updated values.
     */
    public DefaultDocumentEditorListener setOnExportHandler(OnExportHandler onExportHandler) {
        this.onExportHandler = onExportHandler;
        return this;
    }

    /**
     * Returns the on file chooser result handler used by this implementation. If no changes were done, this will be the default implementation.
     * @return The OnFileChooserResultHandler used by the default implementation.
     */
    public OnFileChooserResultHandler getOnFileChooserResultHandler() {
        return onFileChooserResultHandler;
    }

    /**
     * Sets the implementation to be used when a file chooser result is received.
     * @param onFileChooserResultHandler The OnFileChooserResultHandler to be used.
     * @return The same DefaultDocumentEditorListener instance with the updated values.
     */
    public DefaultDocumentEditorListener setOnFileChooserResultHandler(OnFileChooserResultHandler onFileChooserResultHandler) {
        this.onFileChooserResultHandler = onFileChooserResultHandler;
        return this;
    }

    @Override
    public void onDone(Context context, PdfDocumentEditor pdfDocumentEditor, View anchorView, boolean isSaveAsEnabled, OnFileWriteCompleteListener onFileWriteCompleteListener) {
        onDoneHandler.onDone(context, pdfDocumentEditor, anchorView, isSaveAsEnabled, onFileWriteCompleteListener);
    }

    @Override
    public void onExportPages(Context context, PdfDocumentEditor pdfDocumentEditor, HashSet<Integer> pageIndexes, OnFileWriteCompleteListener onFileWriteCompleteListener) {
        onExportHandler.onExportPages(context, pdfDocumentEditor, pageIndexes, onFileWriteCompleteListener);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onFileChooserResult(Context context, Uri destinationUri, int requestCode, OnFileWriteCompleteListener onFileWriteCompleteListener) {
        onFileChooserResultHandler.onFileChooserResult(context, destinationUri, requestCode, onFileWriteCompleteListener);
    }

    /**
     * Returns the default implementation for the OnDone handler. If the API level allows for file chooser usage, this will show the 'Save' and 'Save as' options.
     * If the target device doesn't support the new document storage API, this will use the 'Save' option.
     * @return The default OnDone implementation.
     */
    private OnDoneHandler getDefaultOnDoneHandler() {
        return new OnDoneHandler() {
            @Override
            public void onDone(Context context, PdfDocumentEditor pdfDocumentEditor, View anchorView, boolean isSaveAsEnabled, OnFileWriteCompleteListener onFileWriteCompleteListener) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || !isSaveAsEnabled) {
                    if (pdfDocumentEditor.getDocument().getDocumentSource().getFileUri() != null) {
                        saveDocumentInPlace(context, pdfDocumentEditor, onFileWriteCompleteListener);
                    }
                } else {
                    showSavePopupMenu(context, pdfDocumentEditor, anchorView, onFileWriteCompleteListener);
                }
            }
        };
    }

    /**
     * Returns the default implementation for export operations, which saves the selected pages and opens a file chooser for the destination.
     */
    private OnExportHandler getDefaultOnExportHandler() {
        return new OnExportHandler() {
            @Override
            public void onExportPages(Context context, PdfDocumentEditor pdfDocumentEditor, HashSet<Integer> pageIndexes, OnFileWriteCompleteListener onFileWriteCompleteListener) {
                // Request a destination from the file chooser.
                saveDocumentToDestination(context, pdfDocumentEditor, pageIndexes);
            }
        };
    }

    /**
     * Returns the default implementation for file chooser results, which validates the chosen destination and moves the
     * temporary processed file there.
     */
    private OnFileChooserResultHandler getDefaultOnFileChooserResultHandler() {
        return new OnFileChooserResultHandler() {
            @Override
            public void onFileChooserResult(final Context context, final Uri destinationUri, final int requestCode, final OnFileWriteCompleteListener onFileWriteCompleteListener) {
                // The user has picked a destination Uri to which to save the document, ask them to handle potential file overwrite.
                isSelectedDestinationUriValid(context, destinationUri, new UriValidationListener() {
                    @Override
                    public void onUriValidated(boolean isValid) {
                        if (temporaryProcessedFilePath == null) {
                            Logger2.w(LOG_TAG, "Temporary processed file path doesn't exist!");
                        } else if (isValid) {
                            final ProgressDialogHelper progress = new ProgressDialogHelper();
                            // Show a progress dialog while the file is moved to its new destination.
                            progress.show(context, requestCode == PdfDocumentEditorListener.EXPORT_FILE_CHOOSER_REQUEST_CODE ? R.string.pspdf__exporting : R.string.pspdf__saving);
                            moveCachedDocumentToDestination(context, temporaryProcessedFilePath, destinationUri)
                                .subscribeOn(GlobalState.getSettings().getScheduler(5))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        progress.hide();
                                        onFileWriteCompleteListener.onFileWriteComplete(destinationUri);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        progress.showError(context, R.string.pspdf__document_could_not_be_saved);
                                    }
                                });
                        }
                    }
                });
            }
        };
    }

    /**
     * This method is called when a new destination for a document was chosen.
     * If the destination already contains data, the user is asked whether it should be replaced.
     * @param context The current context.
     * @param destinationUri The Uri for the current file that will be written.
     * @param listener Receives whether the document content may be written to the destination {@link Uri}.
     */
    protected void isSelectedDestinationUriValid(Context context, Uri destinationUri, final UriValidationListener listener) {
        DocumentFile destinationFile = DocumentFile.fromSingleUri(context, destinationUri);
        // If the document file does not exist, try to get the Uri path as a java File instance.
        if (!destinationFile.exists()) {
            File file = new File(destinationUri.getPath());
            try {
                if (file.exists() || file.createNewFile()) {
                    destinationFile = DocumentFile.fromFile(file);
                } else {
                    listener.onUriValidated(true);
                    return;
                }
            } catch (IOException e) {
                listener.onUriValidated(true);
                return;
            }
        }

        // Handle a potential file overwrite.
        if (destinationFile.exists() && destinationFile.isFile()) {
            if (destinationFile.length() > 0) {
                String displayName = destinationFile.getName();
                ReplaceFileDialog.Listener replaceFileDialogListener = new ReplaceFileDialog.Listener() {
                    @Override
                    public void onReplaceConfirmed() {
                        listener.onUriValidated(true);
                    }

                    @Override
                    public void onReplaceCancelled() {
                        listener.onUriValidated(false);
                    }
                };
                String message = StringResources.getFormattedString(context, R.string.pspdf__replace_file_message, null, new Object[]{displayName});
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setNegativeButton(android.R.string.cancel, new ReplaceFileDialog.NegativeClickListener(replaceFileDialogListener))
                    .setPositiveButton(R.string.pspdf__replace, new ReplaceFileDialog.PositiveClickListener(replaceFileDialogListener))
                    .setCancelable(true);
                builder.show();
            } else {
                listener.onUriValidated(true);
            }
        } else {
            listener.onUriValidated(true);
        }
    }

    /**
     * Shows a popup menu anchored to the 'Done' button with the main options, to save in-place or save as.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void showSavePopupMenu(final Context context, final PdfDocumentEditor pdfDocumentEditor, View fromView, final OnFileWriteCompleteListener onFileWriteCompleteListener) {
        PopupMenu fileMenu = new PopupMenu(fromView.getContext(), fromView);
        fileMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.pspdf__menu_document_editor_save) {
                    saveDocumentInPlace(context, pdfDocumentEditor, onFileWriteCompleteListener);
                } else if (item.getItemId() == R.id.pspdf__menu_document_editor_save_as) {
                    saveDocumentToDestination(context, pdfDocumentEditor, null);
                }
                return false;
            }
        });
        fileMenu.inflate(R.menu.pspdf__menu_document_editor_save);
        if (!pdfDocumentEditor.getDocument().isValidForEditing()) {
            fileMenu.getMenu().removeItem(R.id.pspdf__menu_document_editor_save);
        }
        fileMenu.show();
    }

    /**
     * Opens a new file chooser by showing the SAF prompt.
     * @param requestCode The request code to be used when opening the Save file chooser.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void openFileChooser(Context context, int requestCode) {
        AppCompatActivity activityContext = (AppCompatActivity) context;
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");

        try {
            activityContext.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, R.string.pspdf__document_could_not_be_saved, Toast.LENGTH_SHORT).show();
            Logger2.e(LOG_TAG, ex, "Activity with file storage access not found. The document cannot be saved nor exported.");
        }
    }

    /**
     * Saves the given pages (or the whole document if the parameter is null) to a temporary file and opens the file chooser to get the new destination.
     */
    protected void saveDocumentToDestination(final Context context, final PdfDocumentEditor pdfDocumentEditor, HashSet<Integer> pageIndexes) {
        final boolean isExporting = pageIndexes != null;
        final ProgressDialogHelper progress = new ProgressDialogHelper();

        progress.show(context, isExporting ? R.string.pspdf__exporting : R.string.pspdf__saving);
        saveDocumentToTemporaryFile(context, pdfDocumentEditor, pageIndexes)
            .subscribeOn(pdfDocumentEditor.getDocument().getInternal().getScheduler(3))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String temporaryFilePath) throws Exception {
                    temporaryProcessedFilePath = temporaryFilePath;
                    progress.hide();
                    openFileChooser(context, isExporting ? EXPORT_FILE_CHOOSER_REQUEST_CODE : SAVE_FILE_CHOOSER_REQUEST_CODE);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    progress.showError(context, R.string.pspdf__document_could_not_be_saved);
                }
            });
    }

    /**
     * Tries to save the {@link PdfDocument} to its original file {@link Uri}.
     * The {@link OnFileWriteCompleteListener} is only called if saving succeeds.
     */
    protected void saveDocumentInPlace(final Context context, final PdfDocumentEditor pdfDocumentEditor, final OnFileWriteCompleteListener onFileWriteCompleteListener) {
        final ProgressDialogHelper progress = new ProgressDialogHelper();

        // Save the document and move the temporary save file to the destination Uri.
        progress.show(context, R.string.pspdf__saving);
        saveDocumentToTemporaryFile(context, pdfDocumentEditor, null).map(new Function<String, Uri>() {
            @Override
            public Uri apply(String cachedDocumentPath) throws Exception {
                Uri destinationUri = pdfDocumentEditor.getDocument().getDocumentSource().getFileUri();
                moveCachedDocumentToDestination(context, cachedDocumentPath, destinationUri).blockingAwait();
                return destinationUri;
            }
        })
        .subscribeOn(pdfDocumentEditor.getDocument().getInternal().getScheduler(3))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleCallback<Uri>() {
            @Override
            public void onSuccess(Uri value) {
                progress.hide();
                onFileWriteCompleteListener.onFileWriteComplete(value);
            }

            @Override
            public void onError(Throwable e) {
                progress.showError(context, R.string.pspdf__document_could_not_be_saved);
            }
        });
    }

    /**
     * Writes the given pages, or the whole document if the parameter is null, to a new temporary file and returns its path.
     */
    protected Single<String> saveDocumentToTemporaryFile(final Context context, final PdfDocumentEditor pdfDocumentEditor, final HashSet<Integer> pageIndexes) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                PdfDocument document = pdfDocumentEditor.getDocument();

                // Save pending changes and create a temporary file.
                document.saveIfModified();
                String temporaryFilePath = UriUtils.createTemporaryFilePath(context, "pdf");
                if (temporaryFilePath == null) {
                    throw new IOException("Failed to create temporary file.");
                }
                DocumentSaveOptions options = document.getDefaultDocumentSaveOptions();
                options.setIncremental(false);
                if (pageIndexes != null) {
                    if (!pdfDocumentEditor.exportPagesToFilePath(pageIndexes, temporaryFilePath, document.getInternal().convertSaveOptions(options))) {
                        throw new IOException("Failed to export file to new destination.");
                    }
                } else if (!pdfDocumentEditor.writeToFilePath(temporaryFilePath, document.getInternal().convertSaveOptions(options))) {
                    throw new IOException("Failed to save file to new destination.");
                }
                // Block until the page cache has handled the document.
                GlobalState.getPageCache().invalidateDocument(document).blockingAwait();
                return temporaryFilePath;
            }
        });
    }

    /**
     * Tries to move the document at the cached location to its new destination.
     */
    protected Completable moveCachedDocumentToDestination(final Context context, final String cachedDocumentPath, final Uri destinationUri) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                boolean success = false;
                // If it's a file, try to move it as a file.
                if ("file".equalsIgnoreCase(destinationUri.getScheme())) {
                    File destinationFile = new File(destinationUri.getPath());
                    File cachedFile = new File(cachedDocumentPath);
                    success = cachedFile.renameTo(destinationFile);
                }
                if (!success) {
                    // Otherwise get an output stream for the destination Uri and copy the saved document data into it.
                    ContentResolver contentResolver = context.getContentResolver();
                    FileInputStream sourceStream = new FileInputStream(new File(cachedDocumentPath));
                    OutputStream destinationStream = null;
                    try {
                        destinationStream = contentResolver.openOutputStream(destinationUri, "w");
                        if (destinationStream == null) {
                            throw new IOException("Couldn't open output stream!");
                        }
                        UriUtils.copy(sourceStream, destinationStream);
                    } finally {
                        sourceStream.close();
                        if (destinationStream != null) {
                            destinationStream.close();
                        }
                    }
                }
            }
        });
    }

    /**
     * A callback interface that allows to tell if the next action should continue or not depending on the file URI validation.
     */
    public interface UriValidationListener {
        /**
         * Called after the Uri was validated to know if the operation can continue or not.
         * @param isValid True if the Uri can be used as a destination file, false otherwise.
         */
        void onUriValidated(boolean isValid);
    }

    /**
     * Handler that is called whenever the 'Done' button is clicked.
     */
    public interface OnDoneHandler {

        /**
         * Called when the user clicked on "Done" to save the edited document.
         * @param context The current context.
         * @param pdfDocumentEditor The PdfDocumentEditor instance.
         * @param anchorView view to anchor the dialog to.
         * @param isSaveAsPrivilegeAvailable Whether the 'Save as' option may be offered.
         * @param onFileWriteCompleteListener A callback to be called after the file was written successfully to its new destination.
         */
        void onDone(Context context, PdfDocumentEditor pdfDocumentEditor, View anchorView, boolean isSaveAsPrivilegeAvailable, OnFileWriteCompleteListener onFileWriteCompleteListener);
    }

    /**
     * A handler interface that is called whenever an export operation from the Document Editor is called and a destination must be provided.
     */
    public interface OnExportHandler {
        /**
         * Called when the user wants to export some pages from the document to another PDF file.
         * After a Uri was validated and chosen for the destination file, you should write the updated {@link PdfDocument} data to it.
         * @param context The current context.
         * @param pdfDocumentEditor The PdfDocumentEditor instance.
         * @param pageIndexes Indexes of the pages that will be exported to the new PDF file's {@link Uri} destination.
         * @param onFileWriteCompleteListener A callback to be called after the file was written successfully to its new destination.
         */
        void onExportPages(Context context, PdfDocumentEditor pdfDocumentEditor, HashSet<Integer> pageIndexes, OnFileWriteCompleteListener onFileWriteCompleteListener);
    }

    /**
     * Handler that is called when the file chooser result gives a target {@link Uri} for saving a {@link PdfDocument} instance after editing it in the {@link PdfDocumentEditor} or when exporting pages to new PDFs.
     */
    public interface OnFileChooserResultHandler {
        /**
         * Called whenever the file chooser returns a destination Uri to where the PDF data should be saved.
         * After a Uri was validated and chosen for the destination file, you should write the updated {@link PdfDocument} data to it.
         * @param context The current context.
         * @param destinationUri Destination file's {@link Uri}.
         * @param requestCode RequestCode you provided when the file chooser was launched.
         * @param onFileWriteCompleteListener A callback to be called after the file was written successfully to its new destination.
         */
        void onFileChooserResult(Context context, Uri destinationUri, int requestCode, OnFileWriteCompleteListener onFileWriteCompleteListener);
    }
}
