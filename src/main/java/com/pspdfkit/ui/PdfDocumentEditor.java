package com.pspdfkit.ui;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.framework.jni.NativeDocumentSaveOptions;

import java.util.HashSet;

/**
 * Common document editing methods.
 */
public interface PdfDocumentEditor {

    /**
     * Provides access to the currently viewed document.
     */
    PdfDocument getDocument();

    /**
     * Writes the current document, including edits, into a new PDF file.
     *
     * @param outputFileTemplate Path of the output file.
     * @param saveOptions Save options.
     * @return true on success, false otherwise.
     */
    boolean writeToFilePath(String outputFileTemplate, NativeDocumentSaveOptions saveOptions);

    /**
     * Exports the selected pages to a new PDF file.
     *
     * @param selectedPageIndexes Page indexes to be exported.
     * @param outputFileTemplate Path of the output file.
     * @param saveOptions Save options.
     * @return true on success, false otherwise.
     */
    boolean exportPagesToFilePath(HashSet<Integer> selectedPageIndexes, String outputFileTemplate, NativeDocumentSaveOptions saveOptions);
}
