package com.pspdfkit.framework;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.processor.PdfProcessor;
import com.pspdfkit.document.processor.PdfProcessorException;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.framework.jni.NativeConverters;
import com.pspdfkit.framework.jni.NativeDocumentSecurityOptions;
import com.pspdfkit.framework.jni.NativePDFVersion;
import com.pspdfkit.framework.jni.NativeProcessorDelegate;
import com.pspdfkit.framework.jni.NativeProcessorErrorType;

import io.reactivex.FlowableEmitter;

/**
 * Utility methods for creating {@link com.pspdfkit.framework.jni.NativeProcessorDelegate NativeProcessorDelegates}
 * and native document security options.
 */
public final class PdfProcessorHelper {

    /**
     * Creates the processor delegate that forwards processor events to the given rx emitter.
     *
     * @param emitter The {@link FlowableEmitter} to emit progress, errors and completion on.
     * @return The created delegate.
     */
    @NonNull
    public static NativeProcessorDelegate createProcessorDelegate(@NonNull final FlowableEmitter<? super PdfProcessor.ProcessorProgress> emitter) {
        return new NativeProcessorDelegate() {

            @Override
            public void progress(int page, int max) {
                emitter.onNext(new PdfProcessor.ProcessorProgress(page, max));
            }

            @Override
            public void error(NativeProcessorErrorType type, String message) {
                if (!emitter.isCancelled()) {
                    Logger2.logEvent(7, "PSPDFKit.Processor", "Error while processing " + "document [" + type.toString() + "] " + message, new Object[0]);
                    emitter.onError(new PdfProcessorException(message));
                }
            }

            @Override
            public void completion(boolean isError, String destinationFilepath) {
                emitter.onComplete();
            }

            @Override
            public boolean isCanceled() {
                return emitter.isCancelled();
            }
        };
    }

    /**
     * Creates a native instance of document security options, or null if the password, permissions
     * and PDF version of the document stay unchanged.
     *
     * @param document The PDF document being saved.
     * @param options  Options to save the document with. Used to determine the document permissions,
     *                 password and target PDF version to support.
     * @return The security options or null if nothing security related changes.
     */
    @Nullable
    public static NativeDocumentSecurityOptions createSecurityOptions(@Nullable final PdfDocument document,
            @NonNull final DocumentSaveOptions options) {
        if (document == null) {
            return null;
        }

        if (!HashUtils.areEqual(document.getInternal().getPassword(), options.getPassword()) ||
                options.getPdfVersion().getMajorVersion() != document.getPDFVersion().getMajorVersion() ||
                options.getPdfVersion().getMinorVersion() != document.getPDFVersion().getMinorVersion() ||
                !options.getPermissions().equals(document.getPermissions())) {

            if (!GlobalState.getLicenseManager().supportsDocumentEditing()) {
                throw new InvalidPSPDFKitLicenseException("Changing document password, permissions or PDF version requires" +
                        " document editor feature in your license!");
            }

            return new NativeDocumentSecurityOptions(
                    options.getPassword(), options.getPassword(),
                    options.getPdfVersion().getMaxEncryptionKeyLength(),
                    NativeConverters.permissionsToNativePermissions(options.getPermissions()),
                    new NativePDFVersion((byte) options.getPdfVersion().getMajorVersion(),
                            (byte) options.getPdfVersion().getMinorVersion()), null);
        }
        return null;
    }
}
