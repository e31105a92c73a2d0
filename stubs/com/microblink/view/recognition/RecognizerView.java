/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.view.recognition;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.view.View;

import com.microblink.geometry.Rectangle;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.MetadataListener;
import com.microblink.metadata.MetadataSettings;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.view.BaseCameraView;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.CameraSurface;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OnSizeChangedListener;
import com.microblink.view.OrientationAllowedListener;

/**
 * The camera view in which the recogniser scans barcodes. This stand-in has no camera and no
 * recogniser engine: it keeps its settings and lifecycle state, shows its child views, and
 * delivers no frames. Its licence check refuses every key, as the engine does without a licence.
 */
public class RecognizerView extends BaseCameraView {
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
    private VideoResolutionPreset videoResolutionPreset;
    private Rectangle scanningRegion;
    private boolean rotateScanningRegion;
    private boolean pinchToZoomAllowed;
    private Orientation initialOrientation;
    private CameraType cameraType = CameraType.CAMERA_DEFAULT;
    private CameraSurface requestedSurface = CameraSurface.SURFACE_DEFAULT;
    private boolean optimizeCameraForNearScan;
    private OrientationAllowedListener orientationAllowedListener;
    private OnSizeChangedListener onSizeChangedListener;
    private OnActivityFlipListener onActivityFlipListener;
    private RectF[] meteringAreas;

    public RecognizerView(Context context) {
        super(context);
    }

    public void setLicenseKey(String licenseKey) throws InvalidLicenceKeyException {
        throw new InvalidLicenceKeyException("Licence key is not valid");
    }

    public void setLicenseKey(String licenseKey, String licensee) throws InvalidLicenceKeyException {
        throw new InvalidLicenceKeyException("Licence key is not valid for licensee " + licensee);
    }

    public void setRecognitionSettings(RecognitionSettings settings) {
        recognitionSettings = settings;
    }

    public RecognitionSettings getRecognitionSettings() {
        return recognitionSettings;
    }

    public void setVideoResolutionPreset(VideoResolutionPreset preset) {
        videoResolutionPreset = preset;
    }

    public void setScanningRegion(Rectangle region, boolean rotateWithReversePortrait) {
        scanningRegion = region;
        rotateScanningRegion = rotateWithReversePortrait;
    }

    public void setPinchToZoomAllowed(boolean allowed) {
        pinchToZoomAllowed = allowed;
    }

    public void setInitialOrientation(Orientation orientation) {
        initialOrientation = orientation;
    }

    public void setCameraType(CameraType type) {
        cameraType = type;
    }

    public void setRequestedSurfaceViewForCameraDisplay(CameraSurface surface) {
        requestedSurface = surface;
    }

    public void setOptimizeCameraForNearScan(boolean optimize) {
        optimizeCameraForNearScan = optimize;
    }

    public void setOrientationAllowedListener(OrientationAllowedListener listener) {
        orientationAllowedListener = listener;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        onSizeChangedListener = listener;
    }

    public void setOnActivityFlipListener(OnActivityFlipListener listener) {
        onActivityFlipListener = listener;
    }

    /** Without a camera there is nothing to meter; the areas are kept. */
    public void setMeteringAreas(RectF[] areas, boolean rotateWithDevice) {
        meteringAreas = areas;
    }

    /** The orientation of the screen that hosts this view, from its current configuration. */
    public Orientation getHostScreenOrientation() {
        // Only two values come out: any landscape configuration maps to landscape right and all
        // else to portrait, while the SDK can also report the reversed orientations.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Orientation.ORIENTATION_LANDSCAPE_RIGHT : Orientation.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(w, h);
        }
    }

    @Override
    public CameraViewState getCameraViewState() {
        if (resumed) {
            return CameraViewState.RESUMED;
        }
        if (started) {
            return CameraViewState.STARTED;
        }
        return created ? CameraViewState.CREATED : CameraViewState.DESTROYED;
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

    /**
     * The rotatable flag is ignored and children never turn with the device, unlike the SDK, which
     * rotates rotatable children as the device turns.
     */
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

    /**
     * resetState is ignored; in the SDK, true also clears the recogniser's state from earlier
     * frames.
     */
    public void resumeScanning(boolean resetState) {
        scanningPaused = false;
    }

    /** Without a camera there is no torch. */
    public boolean isCameraTorchSupported() {
        return false;
    }

    /** Without a camera there is no torch to turn on. */
    public void setFlashLightOn(boolean on) {
    }

    public void setTorchState(boolean on, SuccessCallback callback) {
        // The callback runs at once on the calling thread with false, so callers always see the
        // torch change fail; the SDK tries the torch and reports the outcome when done.
        callback.onOperationDone(false);
    }
}
