/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view.viewfinder.quadview;

import com.microblink.detectors.quad.QuadDetectorResult;

/** Moves the corner markers over the recogniser view to where the barcode was detected. */
public class QuadViewManager {
    private QuadDetectorResult shownDetection;

    public void animateQuadToDefaultPosition() {
        shownDetection = null;
    }

    public void animateQuadToDetectionPosition(QuadDetectorResult detection) {
        shownDetection = detection;
    }
}
