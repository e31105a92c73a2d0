// Stand-in for the native PDF engine's annotation handle (com.pspdfkit.framework.jni.NativeAnnotation).
package com.pspdfkit.framework.jni;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

public final class NativeAnnotation {
    private final NativeDocument document;
    private final PDAnnotation annotation;
    private final int pageIndex;

    public NativeAnnotation(NativeDocument document, PDAnnotation annotation, int pageIndex) {
        this.document = document;
        this.annotation = annotation;
        this.pageIndex = pageIndex;
    }

    public NativeDocument getDocument() {
        return document;
    }

    public PDAnnotation getPdAnnotation() {
        return annotation;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getObjectNumber() {
        return document.objectNumberOf(annotation.getCOSObject());
    }
}
