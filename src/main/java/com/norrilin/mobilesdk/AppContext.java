/*
 * Process-wide state shared by the controller, the camera screens and the cropping tasks: the
 * four task states, whether a capture is being processed, the result of the face liveness check,
 * and the legacy camera that the old camera preview opens and releases.
 */
package com.norrilin.mobilesdk;

import android.hardware.Camera;

public class AppContext {
    private static AppContext instance;

    private TaskState validationState = TaskState.NEVER_STARTED;
    private TaskState activationState = TaskState.NEVER_STARTED;
    private TaskState croppingState = TaskState.NEVER_STARTED;
    private TaskState cardProcessingState = TaskState.NEVER_STARTED;
    private boolean processing = false;
    private boolean facialRecognized = false;
    private boolean holdSteadyTextEnabled = true;
    private Camera camera;

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public synchronized void reset() {
        validationState = TaskState.NEVER_STARTED;
        activationState = TaskState.NEVER_STARTED;
        croppingState = TaskState.NEVER_STARTED;
        cardProcessingState = TaskState.NEVER_STARTED;
        processing = false;
        facialRecognized = false;
        releaseCamera();
    }

    public TaskState getValidationState() { return validationState; }
    public void setValidationState(TaskState state) { validationState = state; }

    public TaskState getActivationState() { return activationState; }
    public void setActivationState(TaskState state) { activationState = state; }

    public TaskState getCroppingState() { return croppingState; }
    public void setCroppingState(TaskState state) { croppingState = state; }

    public TaskState getCardProcessingState() { return cardProcessingState; }
    public void setCardProcessingState(TaskState state) { cardProcessingState = state; }

    /**
     * The camera screens and cropping tasks report the state of the cropping they run.
     */
    public void setTaskState(TaskState state) { croppingState = state; }

    public void setProcessing(boolean processing) { this.processing = processing; }

    /**
     * A capture counts as in progress while its cropping is being processed.
     */
    public boolean isCapturing() { return processing; }

    public boolean isHoldSteadyTextEnabled() { return holdSteadyTextEnabled; }

    public void setFacialRecognized(boolean recognized) { facialRecognized = recognized; }

    /**
     * The liveness result is the outcome of the last face capture: true once a blink was seen.
     */
    public boolean getFaceLivelinessDetection() { return facialRecognized; }

    public synchronized Camera openCamera() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        return camera;
    }

    public synchronized void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /**
     * Called when a camera screen stops: the camera is given back and no capture is in progress.
     */
    public synchronized void cleanUp() {
        releaseCamera();
        processing = false;
    }

    /**
     * Called when the barcode screen leaves the window.
     */
    public synchronized void release() {
        cleanUp();
    }
}
