/* Stand-in for the microblink barcode SDK (camera layer and native PDF417 engine), which no registry serves: written from its callers. */
package com.microblink.secured;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/** Keeps the camera's drawing surface the size of the preview view it is shown in. */
public class CameraSurfaceManager {
    final View previewView;
    final CameraView cameraView;

    public CameraSurfaceManager(View previewView, SurfaceView surfaceView) {
        this.previewView = previewView;
        this.cameraView = new CameraView(surfaceView.getHolder());
    }

    /** The surface the camera draws its preview on. */
    static final class CameraView {
        final SurfaceHolder holder;

        CameraView(SurfaceHolder holder) {
            this.holder = holder;
        }
    }
}
