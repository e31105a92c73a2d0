// Stand-in for the native PDF engine's document (com.pspdfkit.framework.jni.NativeDocument).
// The engine work (parsing, form fields, annotations, writing) is done by Apache PDFBox.
package com.pspdfkit.framework.jni;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.IdentityHashMap;
import java.util.Map;

public final class NativeDocument {
    private final PDDocument document;
    private final Map<COSBase, Integer> objectNumbers = new IdentityHashMap<>();
    private NativeFormManager formManager;
    private boolean modified;

    private NativeDocument(PDDocument document) {
        this.document = document;
    }

    public static NativeDocument open(byte[] data, String password) throws IOException {
        return new NativeDocument(PDDocument.load(data, password == null ? "" : password));
    }

    public static NativeDocument open(File file, String password) throws IOException {
        return open(Files.readAllBytes(file.toPath()), password);
    }

    public PDDocument getPdDocument() {
        return document;
    }

    public synchronized NativeFormManager getFormManager() {
        if (formManager == null) {
            formManager = new NativeFormManager(this);
        }
        return formManager;
    }

    public int getPageCount() {
        return document.getNumberOfPages();
    }

    public PDPage getPage(int pageIndex) {
        return document.getPage(pageIndex);
    }

    /** Page width and height in PDF points. */
    public float[] getPageSize(int pageIndex) {
        PDRectangle box = document.getPage(pageIndex).getCropBox();
        return new float[] {box.getWidth(), box.getHeight()};
    }

    /** Index of the page holding the annotation, or -1. */
    public int pageIndexOf(PDAnnotation annotation) {
        for (int i = 0; i < document.getNumberOfPages(); i++) {
            try {
                for (PDAnnotation candidate : document.getPage(i).getAnnotations()) {
                    if (candidate.getCOSObject() == annotation.getCOSObject()) {
                        return i;
                    }
                }
            } catch (IOException e) {
                return -1;
            }
        }
        return -1;
    }

    /** A number that stays the same for one PDF object while the document is open. */
    public synchronized int objectNumberOf(COSBase object) {
        Integer number = objectNumbers.get(object);
        if (number == null) {
            number = objectNumbers.size() + 1;
            objectNumbers.put(object, number);
        }
        return number;
    }

    public synchronized void markModified() {
        modified = true;
    }

    public synchronized boolean isModified() {
        return modified;
    }

    public synchronized void save(OutputStream out) throws IOException {
        document.save(out);
        modified = false;
        if (formManager != null) {
            formManager.clearDirty();
        }
    }

    /** Writes the document to the file (it may be the file it was read from). */
    public void save(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        save(bytes);
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
    }

    public void close() throws IOException {
        document.close();
    }
}
