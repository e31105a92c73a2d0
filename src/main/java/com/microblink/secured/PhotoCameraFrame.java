/*
 * Presents a captured still photo as a camera frame: the constructor decodes the photo bytes into
 * a bitmap frame, and cropping, orientation, scale and timestamp calls are passed on to that
 * frame. Recycling frees both the bitmap frame and the photo data.
 */
package com.microblink.secured;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import com.microblink.hardware.camera.memory.BitmapCameraFrame;
import com.microblink.hardware.orientation.Orientation;

public final class PhotoCameraFrame implements CameraFrame {

    // decoded bitmap and some extra data
    private BitmapCameraFrame frame;

    /**
     * Kept after decoding so that recycle can release it and getCaptureTime can read from it.
     */
    private PhotoData photoData;

    public PhotoCameraFrame(final PhotoData photoData) {
        this.photoData = photoData;

        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(this.photoData.getData(), 0, this.photoData.getData().length);

        // BitmapFactory returns null for bytes it cannot decode, so construction fails here
        // instead of leaving frame unset.
        if (decodedBitmap == null) {
            throw new RuntimeException("Failed to decode photo data!");
        }

        frame = new BitmapCameraFrame(decodedBitmap, photoData.getCaptureTime());
    }

    @Override
    public void setCropRegion(final RectF cropRegion) {
        frame.setCropRegion(cropRegion);
    }

    @Override
    public void recycle() {
        frame.recycle();
        photoData.release();
    }

    @Override
    public boolean isReady() {
        // The photo is fully decoded in the constructor, so the frame is ready as soon as it
        // exists.
        return true;
    }

    @Override
    public boolean containsTime(final long time) {
        return frame.containsTime(time);
    }

    @Override
    public long getTimestamp() {
        return frame.getTimestamp();
    }

    @Override
    public double getScale() {
        return frame.getScale();
    }

    @Override
    public void setOrientation(final Orientation orientation) {
        frame.setOrientation(orientation);
    }

    @Override
    public long getCaptureTime() {
        return photoData.getCaptureTime();
    }

    @Override
    public void release() {
        // we do not have anything to release...
    }

    @Override
    public void onFrameStart() {
        // nothing to do
    }
}
