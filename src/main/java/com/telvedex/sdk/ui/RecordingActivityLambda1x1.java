package com.telvedex.sdk.ui;

final class RecordingActivityLambda1x1 implements Runnable {
    private final RecordingActivityClosure closure;
    private final boolean shouldStopCamera;

    private RecordingActivityLambda1x1(RecordingActivityClosure closure, boolean shouldStopCamera) {
        this.closure = closure;
        this.shouldStopCamera = shouldStopCamera;
    }

    public static Runnable create(RecordingActivityClosure closure, boolean shouldStopCamera) {
        return new RecordingActivityLambda1x1(closure, shouldStopCamera);
    }

    @Override
    public void run() {
        RecordingActivityClosure.notifyCameraError(this.closure, this.shouldStopCamera);
    }
}
