/*
 * Camera controller that drives no camera: it reports focus as done, the torch as off and no focus
 * in progress, and ignores every camera, frame and area callback. Its only state is the scanning
 * flag, which pauseScanning and resumeScanning toggle.
 */
package com.microblink.secured;

import android.graphics.Rect;
import android.hardware.Camera;

public final class NoOpCameraController implements CameraController {
    /**
     * volatile so that a change made by pause or resume on one thread is seen by reads on any
     * other thread; it starts as true.
     */
    private volatile boolean scanning = true;

    @Override
    public boolean isCameraFocused() {
        return true;
    }

    @Override
    public boolean isTorchEnabled() {
        return false;
    }

    @Override
    public void onFrameStart() {
        // no-op
    }

    @Override
    public void setTorchEnabled(boolean enabled) {
        // no-op
    }

    @Override
    public void onFrameEnd() {
        // no-op
    }

    @Override
    public void onScanStopped() {
        // no-op
    }

    @Override
    public void pauseScanning() {
        scanning = false;
    }

    @Override
    public void resumeScanning() {
        scanning = true;
    }

    @Override
    public void setCamera(Camera camera) {
        // no-op
    }

    @Override
    public void onDetectionAreasChanged(Rect[] areas) {
        // no-op
    }

    @Override
    public void dispose() {
        // no-op
    }

    @Override
    public boolean isFocusInProgress() {
        return false;
    }
}
