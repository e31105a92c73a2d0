/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.detectors.points;

import com.microblink.detectors.DetectorResult;

/** A detection made of single points (e.g. barcode finder patterns) rather than a quadrilateral. */
public class PointsDetectorResult extends DetectorResult {
}
