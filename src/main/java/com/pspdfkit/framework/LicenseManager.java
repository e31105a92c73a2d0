/*
 * Answers which features the native license grants and caches each answer in a nullable Boolean
 * field, where null means the license has not been asked yet. The first supports call for a
 * feature queries the native license with a one-feature set and stores the result, and reset()
 * clears every field so the next call queries again. The can and is methods combine these answers
 * with PdfConfiguration settings and, for forms, with document permissions. Every method except
 * isAnnotationToolEnabled is synchronized on the instance, so a lazy fill and reset() cannot
 * interleave.
 */
package com.pspdfkit.framework;

import android.support.annotation.NonNull;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.framework.jni.NativeLicense;
import com.pspdfkit.framework.jni.NativeLicenseFeatures;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import java.util.EnumSet;
import java.util.List;

/**
 * Caches the requests to the license subsystem.
 */
public final class LicenseManager {

    /** Flags if the license supports annotation editing. */
    private Boolean annotationEditing;

    /** Flags if the license supports text selection. */
    private Boolean textSelection;

    /** Flags if the license supports full text search. */
    private Boolean indexedFts;

    /** Flags if the license supports PDF creation features. */
    private Boolean pdfCreation;

    /** Flags if the license supports document editing. */
    private Boolean documentEditing;

    /** Flags if the license permits to handle AcroForms. */
    private Boolean acroForms;

    /** If the current license has digital signature support. */
    private Boolean digitalSignatureCache;

    /** Flags if the license allows adding replies for annotations. */
    private Boolean annotationReplies;

    public synchronized boolean supportsDigitalSignatures() {
        // Each supports method follows this pattern: query the native license only while the field
        // is null, then return the stored value on every later call until reset().
        if (digitalSignatureCache == null) {
            digitalSignatureCache = NativeLicense.license().supportsFeatures(EnumSet.of(NativeLicenseFeatures.DIGITAL_SIGNATURES));
        }
        return digitalSignatureCache;
    }

    public synchronized boolean supportsAnnotationEditing() {
        if (annotationEditing == null) {
            annotationEditing = NativeLicense.license().supportsFeatures(EnumSet.of(NativeLicenseFeatures.ANNOTATION_EDITING));
        }
        return annotationEditing;
    }

    public synchronized boolean canEditAnnotations(@NonNull final PdfConfiguration configuration) {
        // Same result as isAnnotationEditingAllowed; the license flag and the configuration switch
        // must both be true.
        return isAnnotationEditingAllowed(configuration);
    }

    public synchronized boolean canEditAnnotationType(@NonNull final PdfConfiguration configuration, @NonNull final AnnotationType annotationType) {
        return isAnnotationTypeEditable(configuration, annotationType);
    }

    public synchronized boolean isAnnotationEditingAllowed(@NonNull final PdfConfiguration configuration) {
        // The license check runs first, so it is queried and cached even when the configuration
        // has annotation editing turned off.
        return supportsAnnotationEditing() && configuration.isAnnotationEditingEnabled();
    }

    public synchronized boolean isAnnotationTypeEditable(@NonNull final PdfConfiguration configuration, @NonNull final AnnotationType annotationType) {
        if (!isAnnotationEditingAllowed(configuration)) {
            return false;
        }
        // An empty editable-types list means no restriction: with an empty list every type passes,
        // while a list holding only INK makes HIGHLIGHT return false.
        final List<AnnotationType> editableAnnotationTypes = configuration.getEditableAnnotationTypes();
        return editableAnnotationTypes.isEmpty() || editableAnnotationTypes.contains(annotationType);
    }

    public boolean isAnnotationToolEnabled(@NonNull final PdfConfiguration configuration, @NonNull final AnnotationTool annotationTool) {
        // Not synchronized itself; its locking comes only from the synchronized
        // isAnnotationEditingAllowed call.
        if (!isAnnotationEditingAllowed(configuration)) {
            return false;
        }
        final List<AnnotationType> editableAnnotationTypes = configuration.getEditableAnnotationTypes();
        // A tool passes this type filter if the list is empty, if the tool maps to
        // AnnotationType.NONE, or if its mapped type is listed, so tools without an annotation
        // type are never blocked by the editable-types list.
        if (!(editableAnnotationTypes.isEmpty() ||
                annotationTool.toAnnotationType() == AnnotationType.NONE ||
                editableAnnotationTypes.contains(annotationTool.toAnnotationType()))) {
            return false;
        }
        final List<AnnotationTool> enabledAnnotationTools = configuration.getEnabledAnnotationTools();
        // The enabled-tools list follows the same rule: empty allows every tool that reached this
        // point.
        return enabledAnnotationTools.isEmpty() || enabledAnnotationTools.contains(annotationTool);
    }

    public synchronized boolean isAnnotationReplyAllowed(@NonNull final PdfConfiguration configuration) {
        // Both the cached license flag for replies and the configuration switch must be true.
        return supportsAnnotationReplies() && configuration.isAnnotationReplyFeatureEnabled();
    }

    public synchronized boolean supportsAcroForms() {
        if (acroForms == null) {
            acroForms = NativeLicense.license().supportsFeatures(EnumSet.of(NativeLicenseFeatures.ACRO_FORMS));
        }
        return acroForms;
    }

    public synchronized boolean canEditForms(@NonNull final PdfConfiguration configuration, @NonNull final PdfDocument document) {
        // Either permission is enough, but form editing must also be enabled in the configuration;
        // none of the cached license flags are consulted here.
        return (document.hasPermission(DocumentPermissions.ANNOTATIONS_AND_FORMS) ||
                document.hasPermission(DocumentPermissions.FILL_FORMS)) &&
                configuration.isFormEditingEnabled();
    }

    public synchronized boolean supportsTextSelection() {
        if (textSelection == null) {
            textSelection = NativeLicense.license().supportsFeatures(EnumSet.of(NativeLicenseFeatures.TEXT_SELECTION));
        }
        return textSelection;
    }

    public synchronized boolean supportsIndexedFts() {
        if (indexedFts == null) {
            indexedFts = NativeLicense.license().supportsFeatures(EnumSet.of(NativeLicenseFeatures.INDEXED_FTS));
        }
        return indexedFts;
    }

    public synchronized boolean supportsPdfCreation() {
        if (pdfCreation == null) {
            pdfCreation = NativeLicense.license().supportsFeatures(EnumSet.of(NativeLicenseFeatures.PDF_CREATION));
        }
        return pdfCreation;
    }

    public synchronized boolean supportsDocumentEditing() {
        if (documentEditing == null) {
            documentEditing = NativeLicense.license().supportsFeatures(EnumSet.of(NativeLicenseFeatures.DOCUMENT_EDITING));
        }
        return documentEditing;
    }

    public synchronized boolean supportsAnnotationReplies() {
        if (annotationReplies == null) {
            annotationReplies = NativeLicense.license().supportsFeatures(EnumSet.of(NativeLicenseFeatures.ANNOTATIONREPLIES));
        }
        return annotationReplies;
    }

    public synchronized void reset() {
        // Setting every field back to null makes each supports method query the native license
        // again on its next call instead of returning the stored answer.
        annotationEditing = null;
        textSelection = null;
        indexedFts = null;
        pdfCreation = null;
        documentEditing = null;
        acroForms = null;
        digitalSignatureCache = null;
        annotationReplies = null;
    }
}
