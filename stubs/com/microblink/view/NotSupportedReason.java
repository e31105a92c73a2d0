/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view;

public enum NotSupportedReason {
    BLACKLISTED_DEVICE,
    NO_CAMERA,
    UNSUPPORTED_PROCESSOR_ARCHITECTURE,
    NO_AUTOFOCUS_CAMERA,
    INVALID_LICENSE_KEY,
    UNSUPPORTED_ANDROID_VERSION,
    CUSTOM_UI_FORBIDDEN
}
