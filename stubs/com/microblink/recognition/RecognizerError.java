/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.recognition;

/** Reported when the native recogniser fails to start. */
public class RecognizerError extends RuntimeException {
    public RecognizerError(String message) {
        super(message);
    }
}
