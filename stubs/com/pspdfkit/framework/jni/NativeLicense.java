// Stand-in for the native PDF engine's licence check (com.pspdfkit.framework.jni.NativeLicense).
// No licence key is made or accepted here: the licence service behind it always refuses, so no feature is ever granted.
package com.pspdfkit.framework.jni;

import java.util.EnumSet;

public final class NativeLicense {

    private static final NativeLicense LICENSE = new NativeLicense();

    /** Features granted by an accepted key; none is ever accepted. */
    private final EnumSet<NativeLicenseFeatures> granted = EnumSet.noneOf(NativeLicenseFeatures.class);

    public static NativeLicense license() {
        return LICENSE;
    }

    /** Hands a key to the licence service; it refuses every key. Returns whether the key was accepted. */
    public synchronized boolean setLicenseKey(String licenseKey) {
        granted.clear();
        return false;
    }

    public synchronized boolean supportsFeatures(EnumSet<NativeLicenseFeatures> features) {
        return !features.isEmpty() && granted.containsAll(features);
    }
}
