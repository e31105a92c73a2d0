// Stand-in for the native PDF engine's save-time security settings (com.pspdfkit.framework.jni.NativeDocumentSecurityOptions):
// passwords, key length, permission flags and the PDF version to write.
package com.pspdfkit.framework.jni;

public final class NativeDocumentSecurityOptions {
    private final String userPassword;
    private final String ownerPassword;
    private final int keyLength;
    private final int permissions;
    private final NativePDFVersion pdfVersion;

    /** The last value is not used by this stand-in (its callers pass null). */
    public NativeDocumentSecurityOptions(String userPassword, String ownerPassword, int keyLength, int permissions,
                                         NativePDFVersion pdfVersion, Object reserved) {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
        this.keyLength = keyLength;
        this.permissions = permissions;
        this.pdfVersion = pdfVersion;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getOwnerPassword() {
        return ownerPassword;
    }

    public int getKeyLength() {
        return keyLength;
    }

    public int getPermissions() {
        return permissions;
    }

    public NativePDFVersion getPdfVersion() {
        return pdfVersion;
    }
}
