/*
 * Produces a PDF file for sharing inside a cache directory and keeps a content Uri pointing at it.
 * prepareDocumentForSharing builds a sanitised file name, creates the directory, deletes any file
 * of the same name, stores the Uri from DocumentSharingProvider, and then returns a Flowable. That
 * Flowable either runs the given PdfProcessor task into the file or saves a full copy of the
 * document there. The Uri is stored before anything is written, so getShareUri already returns it
 * while the Flowable is still unsubscribed. Each new preparation replaces the stored Uri.
 */
package com.pspdfkit.document.sharing;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.processor.PdfProcessor;
import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.framework.ColorPalette;
import com.pspdfkit.framework.UriUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.io.File;

/**
 * Helper class used for building and sharing documents.
 *
 * <p>Call the {@link #prepareDocumentForSharing(PdfDocument, PdfProcessorTask, String)} method to
 * generate a PDF file from the provided document + build instructions. The prepared file will be
 * made available through {@link DocumentSharingProvider}.
 */
public class DocumentSharingProcessor {
    /**
     * Appended to either the given title or the fallback title before sanitising, so a title of
     * "Report" is passed to UriUtils.sanitizeFileName as "Report.pdf".
     */
    private static final String EXT_PDF = ".pdf";

    private final Context context;
    /**
     * The output directory. mkdirs is called on it at every preparation, and any file with the
     * target name is deleted there first. The results of both calls are ignored.
     */
    private final File sharedFilesCacheDir;
    /**
     * Null until the first preparation, then overwritten by each call to
     * prepareDocumentForSharing. It is assigned before the returned Flowable is subscribed, so it
     * can point at a file not yet written.
     */
    private Uri shareUri;

    /**
     * Creates a new instance of the processor with the right directory for the source file.
     *
     * @param context An instance of the Android application or activity context.
     */
    public DocumentSharingProcessor(Context context) {
        // Uses the provider's shared-file directory, so the file ends up where
        // DocumentSharingProvider can build a Uri for it.
        this(context, DocumentSharingProvider.getSharedFileDirectory(context));
    }

    /**
     * Creates a new instance of the processor with a provided directory for the source file.
     *
     * @param context An instance of the Android application or activity context.
     * @param sharedFilesCacheDir A directory where the output file will be written.
     */
    public DocumentSharingProcessor(Context context, File sharedFilesCacheDir) {
        // Both values are stored as given; the directory is only created later, during
        // preparation.
        this.context = context;
        this.sharedFilesCacheDir = sharedFilesCacheDir;
    }

    /**
     * Prepares the specified document + build instructions for sharing.
     *
     * @param document The source document, always used to generate a full copy of the document that
     *         can be shared.
     * @param processorTask The instructions how to build the shared document. If null, the full
     *         original document is made available for sharing.
     * @param documentTitle The user-visible document title. If empty, the document title returned
     *         by {@link ColorPalette#getDocumentTitle(Context, PdfDocument)} will be used.
     * @return A flowable that must be subscribed to in order to start preparation for sharing.
     */
    public Flowable<PdfProcessor.ProcessorProgress> prepareDocumentForSharing(
            PdfDocument document,
            PdfProcessorTask processorTask,
            String documentTitle) {
        // Sanitize the file name.
        final String fileName =
                UriUtils.sanitizeFileName(
                        TextUtils.isEmpty(documentTitle)
                                ? ColorPalette.getDocumentTitle(context, document) + EXT_PDF
                                : documentTitle + EXT_PDF);

        // Get a location we can use to share the document.
        final File cacheDir = sharedFilesCacheDir;
        //noinspection ResultOfMethodCallIgnored
        cacheDir.mkdirs();

        // Get a file where the output PDF will be stored into. Any previous file of that name is
        // deleted.
        final File sharedCopy = new File(cacheDir, fileName);
        //noinspection ResultOfMethodCallIgnored
        sharedCopy.delete();
        // Keep a Uri to the generated content so it can be shared with an intent.
        shareUri = DocumentSharingProvider.getUriForFile(context, sharedCopy);
        // Create a flowable that will generate a full copy of the document for sharing.
        // If we have a task, we apply its instructions to the document.
        // Otherwise, we make a full unmodified copy for sharing.
        return processorTask != null
                ? PdfProcessor.processDocumentAsync(processorTask, sharedCopy)
                : document.saveAsync(sharedCopy.getAbsolutePath())
                        .toFlowable()
                        .map(
                                new Function<Object, PdfProcessor.ProcessorProgress>() {
                                    // Used only when no processor task is given, to turn items
                                    // from the plain save into progress values.
                                    @Override
                                    public PdfProcessor.ProcessorProgress apply(Object o)
                                            throws Exception {
                                        // Progress is reported with current and total both equal
                                        // to the page count, because the save has no page-by-page
                                        // progress. For example, a 12-page document maps to
                                        // progress (12, 12).
                                        return new PdfProcessor.ProcessorProgress(
                                                document.getPageCount(), document.getPageCount());
                                    }
                                });
    }

    /**
     * Gets the Uri to be used for sharing the demanded document copy.
     *
     * @return An Uri or null in case nothing was shared.
     */
    public Uri getShareUri() {
        // Returns the Uri from the most recent preparation, whether or not its Flowable has
        // completed.
        return shareUri;
    }
}
