// Stand-in for the PDF library's entry point (com.pspdfkit.PSPDFKit). Initialization hands the licence key to the
// licence check (framework/jni/NativeLicense), which refuses every key: the library is never initialized here.
package com.pspdfkit;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.pspdfkit.configuration.policy.ApplicationPolicy;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;
import com.pspdfkit.framework.GlobalState;
import com.pspdfkit.framework.jni.NativeLicense;

public final class PSPDFKit {
    private static boolean initialized;

    private PSPDFKit() {}

    public static synchronized void initialize(Context context, String licenseKey) {
        if (licenseKey == null || licenseKey.isEmpty()) {
            throw new InvalidPSPDFKitLicenseException("No PSPDFKit license key was given.");
        }
        GlobalState.setApplicationContext(context);
        GlobalState.getLicenseManager().reset();
        if (!NativeLicense.license().setLicenseKey(licenseKey)) {
            initialized = false;
            throw new InvalidPSPDFKitLicenseException("The license key was refused by the license service.");
        }
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static ApplicationPolicy getApplicationPolicy() {
        if (!isInitialized()) {
            throw new PSPDFKitNotInitializedException("PSPDFKit must be initialized first.");
        }
        return GlobalState.getApplicationPolicy();
    }

    /** True for local files, app assets and content provider URIs. */
    public static boolean isOpenableUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        return scheme == null || ContentResolver.SCHEME_FILE.equals(scheme) || ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme);
    }
}
