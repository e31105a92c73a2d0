/*
 * A Runnable that stores a RecordingCameraListener and a stop-camera flag, and on run passes both
 * to RecordingCameraListener.notifyCameraError. create is the only way to build one, since the
 * constructor is private.
 */
package com.telvedex.sdk.ui;

final class RecordingActivityLambda1x1 implements Runnable {
    private final RecordingCameraListener listener;
    private final boolean shouldStopCamera;

    private RecordingActivityLambda1x1(RecordingCameraListener listener, boolean shouldStopCamera) {
        this.listener = listener;
        this.shouldStopCamera = shouldStopCamera;
    }

    public static Runnable create(RecordingCameraListener listener, boolean shouldStopCamera) {
        return new RecordingActivityLambda1x1(listener, shouldStopCamera);
    }

    @Override
    public void run() {
        RecordingCameraListener.notifyCameraError(this.listener, this.shouldStopCamera);
    }
}
