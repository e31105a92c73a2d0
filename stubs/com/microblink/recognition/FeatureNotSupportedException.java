/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.recognition;

import com.microblink.view.NotSupportedReason;

/** Reported when scanning cannot run on this device, with the reason. */
public class FeatureNotSupportedException extends RuntimeException {
    private final NotSupportedReason reason;

    public FeatureNotSupportedException(NotSupportedReason reason) {
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public NotSupportedReason getReason() {
        return reason;
    }
}
