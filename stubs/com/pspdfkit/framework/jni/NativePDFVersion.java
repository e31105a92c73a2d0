// Stand-in for the native PDF engine's PDF version value (com.pspdfkit.framework.jni.NativePDFVersion).
package com.pspdfkit.framework.jni;

public final class NativePDFVersion {
    private final byte majorVersion;
    private final byte minorVersion;

    public NativePDFVersion(byte majorVersion, byte minorVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    public byte getMajorVersion() {
        return majorVersion;
    }

    public byte getMinorVersion() {
        return minorVersion;
    }
}
