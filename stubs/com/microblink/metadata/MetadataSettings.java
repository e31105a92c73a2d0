/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/** Which metadata the recogniser view reports to its MetadataListener. */
public class MetadataSettings {
    private boolean detectionMetadataAllowed;
    private boolean debugMetadataAllowed;
    private ImageMetadataSettings imageMetadataSettings = new ImageMetadataSettings();

    public void setDetectionMetadataAllowed(boolean allowed) {
        detectionMetadataAllowed = allowed;
    }

    public boolean isDetectionMetadataAllowed() {
        return detectionMetadataAllowed;
    }

    public void setDebugMetadataAllowed(boolean allowed) {
        debugMetadataAllowed = allowed;
    }

    public boolean isDebugMetadataAllowed() {
        return debugMetadataAllowed;
    }

    public void setImageMetadataSettings(ImageMetadataSettings settings) {
        imageMetadataSettings = settings;
    }

    public ImageMetadataSettings getImageMetadataSettings() {
        return imageMetadataSettings;
    }

    public static class ImageMetadataSettings implements Parcelable {
        private boolean successfulScanFrameEnabled;
        private boolean currentVideoFrameEnabled;
        private boolean dewarpedImageEnabled;
        private DebugImageMetadataSettings debugImageMetadataSettings = new DebugImageMetadataSettings();

        public ImageMetadataSettings() {
        }

        public void setDewarpedImageEnabled(boolean enabled) {
            dewarpedImageEnabled = enabled;
        }

        public void setDebugImageMetadataSettings(DebugImageMetadataSettings settings) {
            debugImageMetadataSettings = settings;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeBooleanArray(new boolean[] {successfulScanFrameEnabled, currentVideoFrameEnabled, dewarpedImageEnabled, debugImageMetadataSettings.all});
        }

        public static final Creator<ImageMetadataSettings> CREATOR = new Creator<ImageMetadataSettings>() {
            @Override
            public ImageMetadataSettings createFromParcel(Parcel in) {
                boolean[] values = in.createBooleanArray();
                ImageMetadataSettings settings = new ImageMetadataSettings();
                settings.successfulScanFrameEnabled = values[0];
                settings.currentVideoFrameEnabled = values[1];
                settings.dewarpedImageEnabled = values[2];
                settings.debugImageMetadataSettings.setAll(values[3]);
                return settings;
            }

            @Override
            public ImageMetadataSettings[] newArray(int size) {
                return new ImageMetadataSettings[size];
            }
        };

        /** Which of the recogniser's debug images are reported. */
        public static class DebugImageMetadataSettings {
            private boolean all;

            public void setAll(boolean all) {
                this.all = all;
            }
        }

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
