package com.pspdfkit.framework;

import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.framework.jni.NativeDocument;
import com.pspdfkit.utils.Size;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The document as the framework holds it: one document source opened by the engine, with its page list.
 */
public class DocumentCore extends PdfDocument {

    private final List<Size> pages;

    DocumentCore(DocumentSource source, NativeDocument nativeDocument) {
        super(source, nativeDocument);
        pages = new ArrayList<>(nativeDocument.getPageCount());
        for (int i = 0; i < nativeDocument.getPageCount(); i++) {
            pages.add(getPageSize(i));
        }
    }

    public static DocumentCore create(DocumentSource source) throws IOException {
        final File file = new File(source.getFileUri().getPath());
        if (!file.canRead()) {
            throw new IOException("Can't read document " + source.getFileUri());
        }
        return new DocumentCore(source, NativeDocument.open(file, source.getPassword()));
    }

    public static DocumentCore create(DocumentSource source, CheckpointConfig checkpointConfig) throws IOException {
        return create(source);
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

    /** Scheduler for document work of the given priority. */
    public Scheduler getScheduler(int priority) {
        return Schedulers.io();
    }
}
