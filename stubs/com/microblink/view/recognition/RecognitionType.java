/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view.recognition;

public enum RecognitionType {
    SUCCESSFUL,
    UNSUCCESSFUL,
    DETECTION_ONLY,
    PARTIAL
}
