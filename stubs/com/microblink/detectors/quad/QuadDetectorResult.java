/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.detectors.quad;

import com.microblink.detectors.DetectorResult;

/** A detection given by the four corners of the barcode. */
public class QuadDetectorResult extends DetectorResult {
}
