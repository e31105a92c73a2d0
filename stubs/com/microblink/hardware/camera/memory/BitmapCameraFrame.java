/* Stand-in for the microblink barcode SDK (camera layer and native PDF417 engine), which no registry serves: written from its callers. */
package com.microblink.hardware.camera.memory;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.microblink.hardware.orientation.Orientation;

/** A camera frame held as a decoded bitmap, taken at one moment. */
public class BitmapCameraFrame {
    private Bitmap bitmap;
    private final long timestamp;
    private RectF cropRegion;
    private Orientation orientation;

    public BitmapCameraFrame(Bitmap bitmap, long timestamp) {
        this.bitmap = bitmap;
        this.timestamp = timestamp;
    }

    public void setCropRegion(RectF cropRegion) {
        this.cropRegion = cropRegion;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /** Whether the frame was taken at or after the given time. */
    public boolean containsTime(long time) {
        return timestamp >= time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** The bitmap is kept at the size it was decoded at. */
    public double getScale() {
        return 1.0;
    }
}
