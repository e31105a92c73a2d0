/*
 * Camera callbacks for RecordingActivity that read and change the activity's fields directly.
 * Recording starts on the first ready signal, errors are logged and shown on the UI thread, saved
 * photos bump the note counter and reload media, and touches flash the screen.
 */
package com.telvedex.sdk.ui;

import timber.log.Timber;

import com.telvedex.sdk.manager.CameraManager;

class RecordingCameraListener implements CameraManager.CameraListener {
    final RecordingActivity activity;

    RecordingCameraListener(RecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraReady() {
        this.activity.checkForFrontCameraSupport();
        this.activity.checkForTorchSupport();
        // isRecording stops a second startRecording if the camera reports ready again.
        if (!this.activity.isRecording) {
            this.activity.isRecording = true;
            this.activity.cameraManager.startRecording();
        }
    }

    @Override
    public void onCameraError(Throwable e) {
        Timber.e(e, "Camera error occurred");
        // Only an IllegalStateException asks the dialog to stop recording; the flag travels to the
        // UI thread together with the listener.
        final boolean shouldStopRecording = e instanceof IllegalStateException;
        // Shows the error dialog on the UI thread
        this.activity.runOnUiThread(RecordingActivityLambda1x1.create(this, shouldStopRecording));
    }

    /**
     * Shows the camera error dialog with the chosen flag, from the work posted to the UI thread.
     */
    static void notifyCameraError(RecordingCameraListener listener, boolean shouldStopRecording) {
        listener.activity.showCameraError(shouldStopRecording);
    }

    @Override
    public void onPhotoSaved() {
        // Counter, label and media reload run together on the UI thread, as Android view updates
        // require.
        this.activity.runOnUiThread(() -> {
            this.activity.noteCount++;
            this.activity.notesText.setText(String.valueOf(this.activity.noteCount));
            this.activity.loadMedia();
        });
    }

    @Override
    public void onScreenTouch() {
        // Speech-based notation starts only when the camera manager has it enabled; the flash
        // happens on every touch.
        if (this.activity.cameraManager.isSpeechRecognitionEnabled()) {
            this.activity.startNotationRecognition();
        }
        this.activity.flashScreen();
    }
}
