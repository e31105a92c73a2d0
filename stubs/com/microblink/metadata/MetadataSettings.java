/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.metadata;

/** Which metadata the recogniser view reports to its MetadataListener. */
public class MetadataSettings {
    private boolean detectionMetadataAllowed;
    private ImageMetadataSettings imageMetadataSettings = new ImageMetadataSettings();

    public void setDetectionMetadataAllowed(boolean allowed) {
        detectionMetadataAllowed = allowed;
    }

    public boolean isDetectionMetadataAllowed() {
        return detectionMetadataAllowed;
    }

    public void setImageMetadataSettings(ImageMetadataSettings settings) {
        imageMetadataSettings = settings;
    }

    public ImageMetadataSettings getImageMetadataSettings() {
        return imageMetadataSettings;
    }

    public static class ImageMetadataSettings {
        private boolean successfulScanFrameEnabled;
        private boolean currentVideoFrameEnabled;

        public void setSuccessfulScanFrameEnabled(boolean enabled) {
            successfulScanFrameEnabled = enabled;
        }

        public boolean isSuccessfulScanFrameEnabled() {
            return successfulScanFrameEnabled;
        }

        public void setCurrentVideoFrameEnabled(boolean enabled) {
            currentVideoFrameEnabled = enabled;
        }

        public boolean isCurrentVideoFrameEnabled() {
            return currentVideoFrameEnabled;
        }
    }
}
