/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view.recognition;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.microblink.hardware.SuccessCallback;
import com.microblink.metadata.MetadataListener;
import com.microblink.metadata.MetadataSettings;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;

/**
 * The camera view in which the recogniser scans barcodes. This stand-in has no camera and no
 * recogniser engine: it keeps its settings and lifecycle state, shows its child views, and
 * delivers no frames. Its licence check refuses every key, as the engine does without a licence.
 */
public class RecognizerView extends FrameLayout {
    private RecognitionSettings recognitionSettings;
    private ScanResultListener scanResultListener;
    private CameraEventsListener cameraEventsListener;
    private MetadataListener metadataListener;
    private MetadataSettings metadataSettings;
    private CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FIT;
    private boolean animateRotation;
    private boolean forceUseLegacyCamera;
    private boolean scanningPaused;
    private boolean created;
    private boolean started;
    private boolean resumed;

    public RecognizerView(Context context) {
        super(context);
    }

    public void setLicenseKey(String licenseKey, String licensee) throws InvalidLicenceKeyException {
        throw new InvalidLicenceKeyException("Licence key is not valid for licensee " + licensee);
    }

    public void setRecognitionSettings(RecognitionSettings settings) {
        recognitionSettings = settings;
    }

    public void setForceUseLegacyCamera(boolean force) {
        forceUseLegacyCamera = force;
    }

    public void setScanResultListener(ScanResultListener listener) {
        scanResultListener = listener;
    }

    public void setCameraEventsListener(CameraEventsListener listener) {
        cameraEventsListener = listener;
    }

    public void setMetadataListener(MetadataListener listener, MetadataSettings settings) {
        metadataListener = listener;
        metadataSettings = settings;
    }

    public void setAnimateRotation(boolean animate) {
        animateRotation = animate;
    }

    public void setAspectMode(CameraAspectMode mode) {
        aspectMode = mode;
    }

    public void addChildView(View view, boolean rotatable) {
        addView(view);
    }

    public void create() {
        created = true;
    }

    public void start() {
        started = created;
    }

    public void resume() {
        resumed = started;
    }

    public void pause() {
        resumed = false;
    }

    public void stop() {
        started = false;
    }

    public void destroy() {
        created = false;
        removeAllViews();
    }

    public void changeConfiguration(Configuration newConfig) {
    }

    public void pauseScanning() {
        scanningPaused = true;
    }

    public void resumeScanning(boolean resetState) {
        scanningPaused = false;
    }

    /** Without a camera there is no torch. */
    public boolean isCameraTorchSupported() {
        return false;
    }

    public void setTorchState(boolean on, SuccessCallback callback) {
        callback.onOperationDone(false);
    }
}
