// Stand-in for the PDF library's document (com.pspdfkit.document.PdfDocument): an opened PDF with its pages,
// form and annotations, saved back through the engine stand-in (Apache PDFBox).
package com.pspdfkit.document;

import android.content.Context;
import android.net.Uri;

import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.framework.CheckpointConfig;
import com.pspdfkit.framework.DocumentCore;
import com.pspdfkit.framework.DocumentSourceLoader;
import com.pspdfkit.framework.GlobalState;
import com.pspdfkit.framework.jni.NativeDocument;
import com.pspdfkit.utils.Size;

import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.text.PDFTextStripper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.EnumSet;

public abstract class PdfDocument {
    private final DocumentSource documentSource;
    private final NativeDocument nativeDocument;
    private AnnotationProvider annotationProvider;
    private FormProvider formProvider;

    protected PdfDocument(DocumentSource documentSource, NativeDocument nativeDocument) {
        this.documentSource = documentSource;
        this.nativeDocument = nativeDocument;
    }

    public static PdfDocument openDocument(Context context, DocumentSource source) throws IOException {
        if (GlobalState.getApplicationContext() == null) {
            GlobalState.setApplicationContext(context);
        }
        try {
            return DocumentSourceLoader.loadDocuments(context, Collections.singletonList(source),
                    CheckpointConfig.fromDefaults(new CheckpointConfig.Defaults())).blockingGet();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
            throw e;
        }
    }

    public static PdfDocument openDocument(Context context, Uri documentUri, String password) throws IOException {
        return openDocument(context, new DocumentSource(documentUri, password));
    }

    /** The framework's view of this document. */
    public DocumentCore getInternal() {
        return (DocumentCore) this;
    }

    /** The text of one page, in reading order. */
    public String getPageText(int pageIndex) {
        try {
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setStartPage(pageIndex + 1);
            stripper.setEndPage(pageIndex + 1);
            return stripper.getText(nativeDocument.getPdDocument());
        } catch (IOException e) {
            return null;
        }
    }

    public DocumentSaveOptions getDefaultDocumentSaveOptions() {
        DocumentSaveOptions options = new DocumentSaveOptions(documentSource.getPassword(), null, true);
        options.setPdfVersion(getPDFVersion());
        return options;
    }

    /** Whether the edited document can be written back into the file it was read from. */
    public boolean isValidForEditing() {
        return getInternal().canSave();
    }

    /** The version in the file's header. */
    public PdfVersion getPDFVersion() {
        return PdfVersion.fromHeaderVersion(nativeDocument.getPdDocument().getVersion());
    }

    /** The permissions the document grants. */
    public EnumSet<DocumentPermissions> getPermissions() {
        EnumSet<DocumentPermissions> permissions = EnumSet.noneOf(DocumentPermissions.class);
        for (DocumentPermissions permission : DocumentPermissions.values()) {
            if (hasPermission(permission)) permissions.add(permission);
        }
        return permissions;
    }

    public DocumentSource getDocumentSource() {
        return documentSource;
    }

    public NativeDocument getNativeDocument() {
        return nativeDocument;
    }

    /** A stable id of the document's content: the data provider's uid, else the file's path and modification time. */
    public String getUid() {
        if (!documentSource.isFileSource()) return documentSource.getDataProvider().getUid();
        File file = new File(documentSource.getFileUri().getPath());
        return file.getAbsolutePath() + "@" + file.lastModified();
    }

    /** The title in the document's information dictionary, or null. */
    public String getTitle() {
        return nativeDocument.getPdDocument().getDocumentInformation().getTitle();
    }

    public int getPageCount() {
        return nativeDocument.getPageCount();
    }

    public Size getPageSize(int pageIndex) {
        float[] size = nativeDocument.getPageSize(pageIndex);
        return new Size(size[0], size[1]);
    }

    public synchronized AnnotationProvider getAnnotationProvider() {
        if (annotationProvider == null) {
            annotationProvider = new AnnotationProvider(nativeDocument);
        }
        return annotationProvider;
    }

    public synchronized FormProvider getFormProvider() {
        if (formProvider == null) {
            formProvider = new FormProvider((DocumentCore) this);
        }
        return formProvider;
    }

    public boolean hasPermission(DocumentPermissions permission) {
        AccessPermission access = nativeDocument.getPdDocument().getCurrentAccessPermission();
        switch (permission) {
            case PRINTING: return access.canPrint();
            case PRINT_HIGH_QUALITY: return access.canPrintFaithful();
            case MODIFICATION: return access.canModify();
            case EXTRACT: return access.canExtractContent();
            case EXTRACT_ACCESSIBILITY: return access.canExtractForAccessibility();
            case ASSEMBLE: return access.canAssembleDocument();
            case ANNOTATIONS_AND_FORMS: return access.canModifyAnnotations();
            case FILL_FORMS: return access.canFillInForm();
            default: return false;
        }
    }

    public boolean wasModified() {
        return nativeDocument.isModified();
    }

    /** Saves the changes into the file the document was read from; returns whether anything was written. */
    public boolean saveIfModified() throws IOException {
        if (!wasModified()) return false;
        // Any document read from a data provider fails here, even one whose provider could be
        // written, whereas the library can save such a document back through a writable data
        // provider.
        if (!documentSource.isFileSource()) throw new IOException("A document read from a data provider can't be saved in place.");
        save(new File(documentSource.getFileUri().getPath()).getAbsolutePath());
        return true;
    }

    public boolean saveIfModified(DocumentSaveOptions saveOptions) throws IOException {
        if (!wasModified()) return false;
        if (!documentSource.isFileSource()) throw new IOException("A document read from a data provider can't be saved in place.");
        save(new File(documentSource.getFileUri().getPath()).getAbsolutePath(), saveOptions);
        return true;
    }

    public Single<Boolean> saveIfModifiedAsync(final DocumentSaveOptions saveOptions) {
        return Single.fromCallable(() -> saveIfModified(saveOptions)).subscribeOn(Schedulers.io());
    }

    /** Writes a full copy of the document to the given path. */
    public Completable saveAsync(final String path) {
        return Completable.fromAction(() -> save(path)).subscribeOn(Schedulers.io());
    }

    public void save(String path) throws IOException {
        nativeDocument.save(new File(path));
    }

    /**
     * Only the password and permissions are used: the incremental flag, the PDF version and the
     * PRINT_HIGH_QUALITY and EXTRACT_ACCESSIBILITY permissions are ignored, while the library
     * applies them when saving. One password becomes both user and owner password, and a null
     * permission set leaves every right granted, since a new PDFBox AccessPermission allows
     * everything.
     */
    public void save(String path, DocumentSaveOptions saveOptions) throws IOException {
        if (saveOptions != null && saveOptions.getPassword() != null) {
            AccessPermission access = new AccessPermission();
            EnumSet<DocumentPermissions> permissions = saveOptions.getPermissions();
            if (permissions != null) {
                access.setCanPrint(permissions.contains(DocumentPermissions.PRINTING));
                access.setCanModify(permissions.contains(DocumentPermissions.MODIFICATION));
                access.setCanExtractContent(permissions.contains(DocumentPermissions.EXTRACT));
                access.setCanModifyAnnotations(permissions.contains(DocumentPermissions.ANNOTATIONS_AND_FORMS));
                access.setCanFillInForm(permissions.contains(DocumentPermissions.FILL_FORMS));
                access.setCanAssembleDocument(permissions.contains(DocumentPermissions.ASSEMBLE));
            }
            nativeDocument.getPdDocument().protect(new StandardProtectionPolicy(saveOptions.getPassword(), saveOptions.getPassword(), access));
        }
        save(path);
    }
}
