// Stand-in for the native PDF engine's licence feature flags (com.pspdfkit.framework.jni.NativeLicenseFeatures).
package com.pspdfkit.framework.jni;

public enum NativeLicenseFeatures {
    ANNOTATION_EDITING, TEXT_SELECTION, INDEXED_FTS, PDF_CREATION, DOCUMENT_EDITING, ACRO_FORMS,
    DIGITAL_SIGNATURES, ANNOTATIONREPLIES
}
