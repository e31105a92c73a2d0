// Stand-in for the native PDF engine's save-time security settings (com.pspdfkit.framework.jni.NativeDocumentSecurityOptions):
// passwords, key length, permission flags and the PDF version to write.
package com.pspdfkit.framework.jni;

public final class NativeDocumentSecurityOptions {
    /** The values are not kept by this stand-in (nothing reads them back). */
    public NativeDocumentSecurityOptions(String userPassword, String ownerPassword, int keyLength, int permissions,
                                         NativePDFVersion pdfVersion, Object reserved) {
    }
}
