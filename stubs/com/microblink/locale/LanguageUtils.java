/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.locale;

import android.content.res.Resources;

/** Applies the scan screen's language to its resources; this stand-in has no language setting of its own, so the device's language stays. */
public class LanguageUtils {
    public static void setLanguageConfiguration(Resources resources) {
    }
}
