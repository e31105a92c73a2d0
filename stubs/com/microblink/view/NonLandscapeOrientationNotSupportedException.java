/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view;

/** Thrown when a recogniser that needs landscape is set up on a screen that is not in landscape. */
public class NonLandscapeOrientationNotSupportedException extends RuntimeException {
    public NonLandscapeOrientationNotSupportedException(String message) {
        super(message);
    }
}
