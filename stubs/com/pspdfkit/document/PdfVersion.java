// Stand-in for the PDF library's PDF version value (com.pspdfkit.document.PdfVersion).
package com.pspdfkit.document;

public final class PdfVersion {
    private final int majorVersion;
    private final int minorVersion;

    public PdfVersion(int majorVersion, int minorVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    /** The version a PDF header gives as a number, such as 1.7. */
    public static PdfVersion fromHeaderVersion(float version) {
        int major = (int) version;
        return new PdfVersion(major, Math.round((version - major) * 10));
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    /** The longest encryption key, in bits, that a file of this version may use: 40 up to 1.3, 128 up to 1.6, else 256. */
    public int getMaxEncryptionKeyLength() {
        if (majorVersion == 1 && minorVersion <= 3) return 40;
        if (majorVersion == 1 && minorVersion <= 6) return 128;
        return 256;
    }
}
