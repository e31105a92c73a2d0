package com.pspdfkit.framework;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.providers.DataProvider;
import com.pspdfkit.framework.jni.NativeDocument;
import com.pspdfkit.framework.jni.NativeDocumentSaveOptions;
import com.pspdfkit.utils.Size;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The document as the framework holds it: one document source opened by the engine, with its page list.
 */
public class DocumentCore extends PdfDocument {

    private final List<Size> pages;
    private final Lock documentLock = new ReentrantLock();

    DocumentCore(DocumentSource source, NativeDocument nativeDocument) {
        super(source, nativeDocument);
        pages = new ArrayList<>(nativeDocument.getPageCount());
        for (int i = 0; i < nativeDocument.getPageCount(); i++) {
            pages.add(getPageSize(i));
        }
    }

    public static DocumentCore create(DocumentSource source) throws IOException {
        if (!source.isFileSource()) {
            final DataProvider provider = source.getDataProvider();
            final byte[] data = Arrays.copyOf(provider.read(provider.getSize(), 0), (int) provider.getSize());
            return new DocumentCore(source, NativeDocument.open(data, source.getPassword()));
        }
        final File file = new File(source.getFileUri().getPath());
        if (!file.canRead()) {
            throw new IOException("Can't read document " + source.getFileUri());
        }
        return new DocumentCore(source, NativeDocument.open(file, source.getPassword()));
    }

    /** Opens the document of the given sources; the engine opens a document from one source. */
    public static DocumentCore create(List<DocumentSource> sources) throws IOException {
        if (sources.size() != 1) {
            throw new IOException("A document is opened from exactly one source, not " + sources.size());
        }
        return create(sources.get(0));
    }

    public static DocumentCore create(DocumentSource source, CheckpointConfig checkpointConfig) throws IOException {
        return create(source);
    }

    /** The password the document was opened with, or null. */
    public String getPassword() {
        return getDocumentSource().getPassword();
    }

    /** True when changes can be written back into the document's file. */
    public boolean canSave() {
        return getDocumentSource().isFileSource() && new File(getDocumentSource().getFileUri().getPath()).canWrite();
    }

    /** Held while the engine reads or changes the document. */
    public Lock getDocumentLock() {
        return documentLock;
    }

    /** Titles of the top-level entries of the document's outline (bookmarks tree); empty when it has none. */
    public List<String> getOutlineElements() {
        final List<String> titles = new ArrayList<>();
        final org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline outline =
                getNativeDocument().getPdDocument().getDocumentCatalog().getDocumentOutline();
        if (outline != null) {
            for (org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem item : outline.children()) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }

    /** Sizes of the document's pages, in PDF points. */
    public List<Size> getPages() {
        return pages;
    }

    /** Index of the document source holding the page; a core opened from one source holds all pages in source 0. */
    public int getDocumentProviderIndex(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= pages.size()) {
            throw new IndexOutOfBoundsException("Invalid page index " + pageIndex);
        }
        return 0;
    }

    /** The save options as the engine takes them. */
    public NativeDocumentSaveOptions convertSaveOptions(DocumentSaveOptions options) {
        return new NativeDocumentSaveOptions(options.getPassword(), options.getPermissions(), options.isIncremental());
    }

    /** Scheduler for document work of the given priority. */
    public Scheduler getScheduler(int priority) {
        return Schedulers.io();
    }
}
