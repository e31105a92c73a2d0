/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view.viewfinder.quadview;

public enum QuadViewPreset {
    DEFAULT_CORNERS_FROM_PDF417_SCAN_ACTIVITY,
    DEFAULT_CORNERS_FROM_SCAN_ACTIVITY
}
