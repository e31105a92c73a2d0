/* Stand-in for the microblink barcode SDK (camera layer and native PDF417 engine), which no registry serves: written from its callers. */
package com.microblink.secured;

/** Loads the native recogniser library; it is built for Android devices only, so the stand-in never loads it. */
public class NativeLibraryLoader {
    public static boolean isLoaded() {
        return false;
    }
}
