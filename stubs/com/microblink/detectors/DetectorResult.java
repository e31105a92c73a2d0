/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.detectors;

import com.microblink.view.recognition.DetectionStatus;

public abstract class DetectorResult {
    private DetectionStatus detectionStatus = DetectionStatus.FAIL;

    protected DetectorResult() {
    }

    protected DetectorResult(DetectionStatus detectionStatus) {
        this.detectionStatus = detectionStatus;
    }

    public DetectionStatus getDetectionStatus() {
        return detectionStatus;
    }
}
