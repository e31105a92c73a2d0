/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.detectors;

/** What a detector found in a frame. */
public abstract class DetectorResult {
}
