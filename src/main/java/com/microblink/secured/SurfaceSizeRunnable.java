/*
 * Runnable that logs and then sets the camera view's surface holder to the preview view's width
 * and height.
 */
package com.microblink.secured;

import com.microblink.util.Log;

final class SurfaceSizeRunnable implements Runnable {
    final CameraSurfaceManager val$outer;

    SurfaceSizeRunnable(final CameraSurfaceManager cameraSurfaceManager) {
        val$outer = cameraSurfaceManager;
    }

    @Override
    public final void run() {
        Log.d(val$outer, "Setting surface holder fixed size to {}", val$outer.previewView);
        // Sizes are read when run executes, not at construction.
        val$outer.cameraView.holder.setFixedSize(val$outer.previewView.getWidth(), val$outer.previewView.getHeight());
    }
}
