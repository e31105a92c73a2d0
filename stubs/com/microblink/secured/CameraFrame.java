/* Stand-in for the microblink barcode SDK (camera layer and native PDF417 engine), which no registry serves: written from its callers. */
package com.microblink.secured;

import android.graphics.RectF;

import com.microblink.hardware.orientation.Orientation;

/**
 * A camera frame handed to the recogniser. Video frames (BaseFrame) are numbered, pooled and
 * cropped with setCropRect; a still photo (PhotoCameraFrame) is cropped with setCropRegion, has one
 * frame only and nothing to reset.
 */
public interface CameraFrame {
    void setCropRegion(RectF cropRegion);

    default void setCropRect(RectF cropRect) {
        setCropRegion(cropRect);
    }

    void recycle();

    default void reset() {
    }

    boolean isReady();

    boolean containsTime(long time);

    long getTimestamp();

    default long getFrameNumber() {
        return 0L;
    }

    double getScale();

    void setOrientation(Orientation orientation);

    long getCaptureTime();

    void release();

    void onFrameStart();
}
