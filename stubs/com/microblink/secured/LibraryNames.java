/* Stand-in for the microblink barcode SDK (camera layer and native PDF417 engine), which no registry serves: written from its callers. */
package com.microblink.secured;

/** Names of the native libraries the engine loads, first the recogniser's. */
public class LibraryNames {
    public static final String[] names = { "pdf417recognizer" };
}
