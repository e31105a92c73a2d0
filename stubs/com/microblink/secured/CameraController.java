/* Stand-in for the microblink barcode SDK (camera layer and native PDF417 engine), which no registry serves: written from its callers. */
package com.microblink.secured;

import android.graphics.Rect;
import android.hardware.Camera;

/** Drives the device camera (focus, torch) while frames are scanned. */
public interface CameraController {
    boolean isCameraFocused();

    boolean isTorchEnabled();

    void onFrameStart();

    void setTorchEnabled(boolean enabled);

    void onFrameEnd();

    void onScanStopped();

    void pauseScanning();

    void resumeScanning();

    void setCamera(Camera camera);

    void onDetectionAreasChanged(Rect[] areas);

    void dispose();

    boolean isFocusInProgress();
}
