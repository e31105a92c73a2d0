/*
 * Runs a full-screen camera preview, finds a face in each frame, draws a box around it, and
 * finishes once either eye's recent openness history holds both a closed and an open reading.
 * onResume opens the camera and starts a fail-safe countdown. The surface callbacks then call
 * configureCamera, which sets the display orientation, the imageRotation code and the preview size
 * that onPreviewFrame, convertDisplayRegion and the bitmap rotation all depend on. Each frame with
 * a face adds to the eye histories and starts a worker thread that keeps the frame with the
 * widest-open eyes and checks for a blink. Completion, timeout and back press each report to the
 * registered facial listener and finish the activity.
 */
package com.norrilin.mobilesdk.detect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilin.resources.ResourceIds;
import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;
import com.norrilin.mobilesdk.AppContext;
import com.norrilin.mobilesdk.util.Utils;
import com.android.zcardcapture.FaceCaptureView;

import zallenix.zfacelive.ZFaceInfo;
import zallenix.zfacelive.ZFaceLiveCapture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Activity that captures a live face with the camera and detects a blink.
 */
public class Camera2FacialRecognitionManual extends Activity implements
        Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * The Constant LOGTAG.
     */
    public final static String LOGTAG = "FACIAL";

    /**
     * Whether startPreview has been called; configureCamera reads it to stop a running preview
     * before it changes orientation and size.
     */
    boolean previewing = false;

    /**
     * Parameters fetched in surfaceCreated and edited in place by every configureCamera call, so
     * surfaceCreated must run before configureCamera.
     */
    Camera.Parameters cameraParameters;

    private Camera camera;

    /**
     * Chosen preview size; its x and y are the denominators that convertDisplayRegion scales face
     * coordinates by.
     */
    private Point cameraResolution;
    /**
     * Buffer allocated in configureCamera; onPreviewFrame replaces the reference with each
     * delivered frame.
     */
    private byte[] previewBuffer;

    /**
     * Preview size read on every frame in onPreviewFrame and used to decode latestFrame into a
     * bitmap.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * Rotation code set by configureCamera: 0 leaves the frame as is, 1 turns the bitmap 270
     * degrees, 2 turns it 90 and 3 turns it 180. The same code goes to the face engine's
     * setRotateMode and selects the coordinate mapping in convertDisplayRegion.
     */
    private int imageRotation = 0;

    private SurfaceHolder surfaceHolder;
    private SurfaceView cameraView;

    /**
     * Display size, with width and height swapped for the rotations where configureCamera orders
     * them that way; it is the target space of convertDisplayRegion.
     */
    private Point displaySize;
    private int cameraFacing;

    private FaceCaptureView faceCaptureView;

    /**
     * Overwritten from the controller in onResume before the timer starts, so this default only
     * matters if startTimeoutTimer runs earlier.
     */
    private int timeoutSeconds = 20;//for fail-safe timer
    private CountDownTimer timeoutTimer = null;
    private boolean timedOut = false;

    private Context application;

    /**
     * Highest sum of left and right eye openness seen so far; it starts at 0, so the first
     * detected face with any openness saves a bitmap.
     */
    private float bestScore;
    /**
     * Most recent raw NV21 frame; the worker and timeout threads decode it, so they may see a
     * frame newer than the one that triggered them.
     */
    private byte[] latestFrame;

    /**
     * Maximum number of entries kept in each eye history.
     */
    private int historySize = 100;
    /**
     * Readings below closeThreshold count as closed and readings above openThreshold count as
     * open; values between the two count as neither.
     */
    private float closeThreshold;
    private float openThreshold;
    /**
     * Openness histories, created lazily by recordEyeOpenness and scanned by the blink checks.
     */
    private ArrayList<Float> rightEyeOpenness;
    private ArrayList<Float> leftEyeOpenness;

    /**
     * Set once a blink is found; while it is true, onPreviewFrame drops frames. Both onResume and
     * onPause reset it.
     */
    private boolean facialCaptured = false;
    /**
     * Upright frame with the best eye openness so far; it is handed to the listener on completion
     * or timeout, and may still be null on timeout if no usable frame arrived.
     */
    private Bitmap faceImage;
    private boolean active;
    /**
     * Face engine; it needs setFrameSize from configureCamera before extractFaceInfo, and
     * onDestroy releases it.
     */
    private ZFaceLiveCapture faceLiveCapture;
    private boolean processing = false;
    private int frameCount = 0;

    /**
     * Locks the screen to full-screen portrait, inflates the layout, fades in the face overlay,
     * creates the face engine and registers for surface callbacks, so the camera is configured
     * once the surface exists. Blink thresholds and the optional watermark are set up once per
     * instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(ResourceIds.layout.norrilin__face_capture);

        cameraView = (SurfaceView) findViewById(ResourceIds.id.CameraView);

        faceCaptureView = (FaceCaptureView) findViewById(ResourceIds.id.faceCapture_view);
        faceCaptureView.setVisibility(View.VISIBLE);
        Animation animFadein = AnimationUtils.loadAnimation(getApplicationContext(), ResourceIds.anim.norrilin__fade_in);
        faceCaptureView.startAnimation(animFadein);
        faceLiveCapture = new ZFaceLiveCapture();
        application = getApplication();
        surfaceHolder = cameraView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        resetBlinkSettings();
        addWatermark();

    }

    /**
     * Clears capture state, then opens the first front-facing camera unless one is already open;
     * onPause releases it. If no front camera exists or opening
     * fails, Camera.open() is tried for the default camera. If that also fails, camera stays null
     * and the preview is skipped, but the timer still starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        timedOut = false;
        facialCaptured = false;
        processing = false;

        AppContext.getInstance().setFacialRecognized(false);
        active = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Open the first front-facing camera
            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                        if (camera == null) {
                            Log.d(LOGTAG, "Trying to open camera :" + i);
                            camera = Camera.open(i);
                        }
                        break;
                    } catch (RuntimeException e) {
                        Log.d(LOGTAG, e.getMessage());
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
        if (null == camera) {

            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                Log.d(LOGTAG, "Second Attempt :" + e.getMessage());
                e.printStackTrace();
            }
        }

        // Initial display orientation is 0 in landscape and 90 in portrait; configureCamera
        // overrides it when the surface is ready.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (null != camera) {
                camera.setDisplayOrientation(0);

            }
        } else {
            if (null != camera) {
                camera.setDisplayOrientation(90);
            }

        }
        if (null != camera) {
            camera.setPreviewCallback(this);
            camera.startPreview();
        }
        previewing = true;
        // The timeout is read on every resume, so a change on the controller applies to the next
        // session.
        timeoutSeconds = NorrilinAndroidMobileSDKController.getInstance().getFacialRecognitionTimeoutInSeconds();

        startTimeoutTimer();

        // A surface that survived the pause gets the reopened camera attached again.
        if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            surfaceCreated(surfaceHolder);
        }
    }

    /**
     * Stops and releases the camera, then cancels the timer and releases the face engine. The
     * preview callback is detached before release so onPreviewFrame is not called for a released
     * camera.
     */
    @Override
    protected void onDestroy() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }

        previewing = false;
        super.onDestroy();

        if (null != timeoutTimer) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        previewBuffer = null;

        if (faceLiveCapture != null) {
            faceLiveCapture.release();

        }
    }

    /**
     * Adds a watermark if the user specified watermark text.
     */
    public void addWatermark() {
        // Nothing is added when the controller returns null text; otherwise the label is anchored
        // to the bottom-right of mainView, offset by the four margins from the controller.
        String watermarkText = NorrilinAndroidMobileSDKController.getInstance().getWatermarkText();
        if (watermarkText != null) {
            RelativeLayout mainView = (RelativeLayout) findViewById(ResourceIds.id.mainView);
            TextView textViewWatermark = new TextView(mainView.getContext());
            textViewWatermark.setTextColor(Color.WHITE);
            textViewWatermark.setText(watermarkText);

            android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginLeft(), NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginTop(),
                    NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginRight(), NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginBottom());

            textViewWatermark.setLayoutParams(params);

            mainView.addView(textViewWatermark);
        }
    }

    /**
     * Cancels any running timer first, so only one countdown exists. With timeoutSeconds at 20 the
     * timer runs 20000 ms, ticks every second doing nothing, and calls facialRecognitionTimedOut
     * from onFinish.
     */
    private void startTimeoutTimer() {
        if (null != timeoutTimer) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        timeoutTimer = new CountDownTimer(timeoutSeconds*1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                facialRecognitionTimedOut();
            }
        };

        timeoutTimer.start();
    }

    /**
     * The controller chooses between two modes. With the dialog enabled, this sets timedOut and
     * shows a prompt that cannot be dismissed: "Yes" reports the timeout and finishes, while "Try
     * Again" restarts the countdown and leaves the preview running. Without the dialog, it reports
     * at once, but only when a listener is registered; otherwise the activity stays open.
     */
    protected void facialRecognitionTimedOut() {
        if (NorrilinAndroidMobileSDKController.getInstance().getShowFacialTimeoutErrorDialog()) {
            timedOut = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(Camera2FacialRecognitionManual.this)
                            .setMessage("Could not recognize live face.")
                            .setCancelable(false)
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            timedOut = false;
                                            dialog.dismiss();

                                            // The bitmap decode and the listener call run on a new
                                            // thread, while the UI thread stops the preview and
                                            // finishes without waiting for it.
                                            new Thread(new Runnable() {

                                                @Override
                                                public void run() {
                                                    // Falls back to the latest frame only when no
                                                    // best-openness image was saved, and rotates it with
                                                    // the same imageRotation mapping that onPreviewFrame
                                                    // uses.
                                                    if (faceImage == null && latestFrame != null && latestFrame.length > 0) {
                                                        if (faceImage == null) {
                                                            faceImage = ImageProcessing.decodeImage(latestFrame, previewWidth, previewHeight);

                                                            if (imageRotation == 1) {
                                                                faceImage = ImageProcessing.rotateBitmap(faceImage, 270);
                                                            } else if (imageRotation == 2) {
                                                                faceImage = ImageProcessing.rotateBitmap(faceImage, 90);
                                                            } else if (imageRotation == 3) {
                                                                faceImage = ImageProcessing.rotateBitmap(faceImage, 180);
                                                            }
                                                        }
                                                    }

                                                    if (NorrilinAndroidMobileSDKController.getInstance().getFacialListener() != null) {
                                                        AppContext.getInstance().setFacialRecognized(false);
                                                        NorrilinAndroidMobileSDKController.getInstance().getFacialListener().onFacialRecognitionTimedOut(faceImage);
                                                    }

                                                }

                                            }).start();

                                            camera.stopPreview();
                                            finish();
                                        }
                                    })
                            .setNegativeButton("Try Again",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            dialog.dismiss();

                                            timedOut = false;

                                            // The restarted countdown uses the current
                                            // timeoutSeconds, and frame processing continues
                                            // meanwhile.
                                            startTimeoutTimer();
                                        }
                                    }).show();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (NorrilinAndroidMobileSDKController.getInstance().getFacialListener() != null) {
                        // Same fallback as the dialog path: decode and rotate the latest frame
                        // when no best image exists yet.
                        if (faceImage == null && latestFrame != null && latestFrame.length > 0) {
                            if (faceImage == null) {
                                faceImage = ImageProcessing.decodeImage(latestFrame, previewWidth, previewHeight);

                                if (imageRotation == 1) {
                                    faceImage = ImageProcessing.rotateBitmap(faceImage, 270);
                                } else if (imageRotation == 2) {
                                    faceImage = ImageProcessing.rotateBitmap(faceImage, 90);
                                } else if (imageRotation == 3) {
                                    faceImage = ImageProcessing.rotateBitmap(faceImage, 180);
                                }
                            }
                        }
                        AppContext.getInstance().setFacialRecognized(false);
                        NorrilinAndroidMobileSDKController.getInstance().getFacialListener().onFacialRecognitionTimedOut(faceImage);

                        camera.stopPreview();
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the result as canceled, clears the recognized flag and calls the listener's cancel
        // callback before finishing.
        setResult(RESULT_CANCELED, null);
        if (NorrilinAndroidMobileSDKController.getInstance().getFacialListener() != null) {
            AppContext.getInstance().setFacialRecognized(false);
            NorrilinAndroidMobileSDKController.getInstance().getFacialListener().onFacialRecognitionCanceled();
        }
        finish();
    }

    /**
     * Attaches the preview to the new surface and captures the camera parameters that
     * configureCamera edits; an IOException is logged and configureCamera is then skipped.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {

            camera.setPreviewDisplay(holder);

            cameraParameters = camera.getParameters();

            camera.startPreview();
            previewing = true;
            configureCamera();
        } catch (IOException ioEx) {
            Utils.log(LOGTAG, ioEx.getMessage());
        }

    }

    /**
     * True when the screen-size bucket, masked out of screenLayout, is large or extra-large.
     */
    public static boolean isTabletDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Estimates the diagonal in inches by dividing each pixel count by densityDpi. For example,
     * 1600x2560 at 320 dpi gives
     * 5 and 8, a diagonal of about 9.43, which counts as large.
     */
    private boolean isScreenDiagonalLarge() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        double x = (double) metrics.widthPixels / metrics.densityDpi;
        double y = (double) metrics.heightPixels / metrics.densityDpi;
        double diagonalInches = Math.sqrt((x * x) + (y * y));
        boolean isLarge = diagonalInches >= 8;
        return isLarge;
    }

    /**
     * Reapplies the configuration whenever the surface size or format changes; this follows
     * surfaceCreated, so cameraParameters is already set.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        if (camera != null) {
            configureCamera();
        }
    }


    /**
     * Nothing is released here; camera cleanup happens in onPause and onDestroy.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }


    /**
     * Stops the preview, then sets display orientation, facing, imageRotation and displaySize from
     * the current display rotation in one of three branches: workaround devices, large screens,
     * and others with per-device hardware checks. It then picks a preview size for displaySize,
     * gives that frame size to the face engine and restarts the preview with a callback buffer.
     * For example, a phone at ROTATION_0 that fails both hardware checks gets orientation 90,
     * imageRotation 1 and a displaySize with height and width swapped.
     */
    private void configureCamera() {
        if (previewing) {
            camera.stopPreview();
        }
        Display display = getWindowManager().getDefaultDisplay();
        int cameraRotate = display.getRotation();

        boolean isTablet = isScreenDiagonalLarge();

        // In this branch ROTATION_0 and ROTATION_180 swap display width and height, and
        // ROTATION_90 and ROTATION_270 keep them.
        if (Utils.isCameraWorkaroundDevice()) {
            switch (cameraRotate) {
                case Surface.ROTATION_0: {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                    camera.setDisplayOrientation(90);
                    imageRotation = 1;
                    displaySize = new Point(display.getHeight(), display.getWidth());

                    break;
                }
                case Surface.ROTATION_90: {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                    camera.setDisplayOrientation(180);
                    imageRotation = 0;
                    displaySize = new Point(display.getWidth(), display.getHeight());

                    break;
                }
                case Surface.ROTATION_180: {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                    camera.setDisplayOrientation(270);
                    displaySize = new Point(display.getHeight(), display.getWidth());

                    imageRotation = 2;
                    break;
                }
                case Surface.ROTATION_270: {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                    camera.setDisplayOrientation(0);
                    imageRotation = 2;
                    displaySize = new Point(display.getWidth(), display.getHeight());

                    break;
                }
                // The default case leaves displaySize and cameraFacing at their previous values.
                default:
                    camera.setDisplayOrientation(90);
                    imageRotation = 1;
                    break;
            }
        } else {
            // Screens that isScreenDiagonalLarge judges 8 inches or more; here ROTATION_180 sets
            // only imageRotation 0 and keeps the previous orientation and displaySize.
            if (isTablet) {

                if (cameraRotate == Surface.ROTATION_0) {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                    camera.setDisplayOrientation(0);

                    displaySize = new Point(display.getWidth(),
                            display.getHeight());
                    imageRotation = 3;
                } else if (cameraRotate == Surface.ROTATION_90) {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                    camera.setDisplayOrientation(270);
                    displaySize = new Point(display.getHeight(),
                            display.getWidth());
                    imageRotation = 1;
                } else if (cameraRotate == Surface.ROTATION_270) {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                    camera.setDisplayOrientation(90);
                    displaySize = new Point(display.getWidth(),
                            display.getHeight());
                    imageRotation = 2;
                } else {
                    imageRotation = 0;
                }

            } else {

                // Phone branch: per rotation, the hardware checks choose between two display
                // orientations, each paired with its own imageRotation code.
                if (cameraRotate == Surface.ROTATION_0) {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                    if (Utils.isFullHardwareLevelCamera(this) || Utils.isMotorolaShamu()) {
                        camera.setDisplayOrientation(270);
                        imageRotation = 2;
                    } else {
                        camera.setDisplayOrientation(90);
                        imageRotation = 1;
                    }
                    displaySize = new Point(display.getHeight(), display.getWidth());

                } else if (cameraRotate == Surface.ROTATION_90) {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                    if (Utils.isFullHardwareLevelCamera(this)) {
                        camera.setDisplayOrientation(180);
                        imageRotation = 0;
                    } else {
                        camera.setDisplayOrientation(0);
                        imageRotation = 3;
                    }
                    displaySize = new Point(display.getWidth(), display.getHeight());
                } else if (cameraRotate == Surface.ROTATION_270) {
                    cameraFacing = 2;
                    if (Utils.isFullHardwareLevelCamera(this)) {
                        camera.setDisplayOrientation(0);
                        imageRotation = 3;
                    } else {
                        camera.setDisplayOrientation(180);
                        imageRotation = 0;
                    }
                    displaySize = new Point(display.getWidth(), display.getHeight());
                } else {
                    if (Utils.isFullHardwareLevelCamera(this)) {
                        camera.setDisplayOrientation(180);
                        imageRotation = 1;
                    } else {
                        camera.setDisplayOrientation(0);
                        imageRotation = 2;
                    }
                }
            }
        }
        // The face engine must get the same size as the preview, so that its frame coordinates
        // match the cameraResolution divisors in convertDisplayRegion.
        cameraResolution = getCameraResolution(cameraParameters, displaySize);//get height and width

        faceLiveCapture.setFrameSize(cameraResolution.x, cameraResolution.y);

        try {
            cameraParameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
            // Continuous-video focus is set only when the camera lists it; otherwise the current
            // focus mode stays.
            List<String> focusModes = cameraParameters.getSupportedFocusModes();// get supported focus modes from camera.
            if (focusModes != null) {
                Camera.Parameters parameters = cameraParameters;
                if (focusModes
                        .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
            }

            // Auto-exposure stays unlocked, so brightness keeps adapting while the face moves.
            if (null != cameraParameters && cameraParameters.isAutoExposureLockSupported()) {
                cameraParameters.setAutoExposureLock(false);
            }
            camera.setParameters(cameraParameters);
            camera.setPreviewDisplay(surfaceHolder);

            Camera.Size dataSize = cameraParameters.getPreviewSize();
            // Allocates three bytes per preview pixel, more than the 1.5 an NV21 frame uses; for
            // example, 1280x720 gives 2764800 bytes.
            previewBuffer = new byte[(cameraParameters.getPreviewSize().width * cameraParameters
                    .getPreviewSize().height * 3)];
            camera.addCallbackBuffer(previewBuffer);
            camera.setPreviewCallbackWithBuffer(this);

            previewing = true;

            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException ioEx) {

        } catch (Exception e) {

        }
    }

    /**
     * This method converts display region
     *
     * @param region the face region in camera frame coordinates
     * @return the face region in display coordinates
     */
    public Rect convertDisplayRegion(zallenix.base.Rect region) {

        // A region whose x, y, width and height are all zero yields an empty Rect. Otherwise the
        // box is scaled by displaySize over cameraResolution in integer math, multiplying before
        // dividing.
        Rect faceRegion = new Rect();
        try {

            if (region.x != 0 || region.y != 0 || region.width != 0 || region.height != 0) {
                // Codes 1 and 2 mirror the box horizontally and scale both axes by the y ratio.
                // With displaySize.y 1080, cameraResolution.y 720, x 100 and width 200, left is
                // 1080 - 300*1080/720 = 630 and right is 1080 - 100*1080/720 = 930.
                if (imageRotation == 1) {
                    faceRegion.left = displaySize.y - (region.x + region.width) * displaySize.y / cameraResolution.y;
                    faceRegion.right = displaySize.y - region.x * displaySize.y / cameraResolution.y;
                    faceRegion.top = region.y * displaySize.y / cameraResolution.y;
                    faceRegion.bottom = (region.y + region.height) * displaySize.y / cameraResolution.y;
                } else if (imageRotation == 0) {
                    faceRegion.left = region.x * displaySize.x / cameraResolution.x;
                    faceRegion.right = (region.x + region.width) * displaySize.x / cameraResolution.x;
                    faceRegion.bottom = displaySize.y - region.y * displaySize.y / cameraResolution.y;
                    faceRegion.top = displaySize.y - (region.y + region.height) * displaySize.y / cameraResolution.y;
                } else if (imageRotation == 3) {
                    faceRegion.left = region.x * displaySize.x / cameraResolution.x;
                    faceRegion.right = (region.x + region.width) * displaySize.x / cameraResolution.x;
                    faceRegion.bottom = (region.y + region.height) * displaySize.y / cameraResolution.y;
                    faceRegion.top = region.y * displaySize.y / cameraResolution.y;
                } else {
                    // imageRotation == 2
                    faceRegion.left = displaySize.y - (region.x + region.width) * displaySize.y / cameraResolution.y;
                    faceRegion.right = displaySize.y - region.x * displaySize.y / cameraResolution.y;
                    faceRegion.top = region.y * displaySize.y / cameraResolution.y;
                    faceRegion.bottom = (region.y + region.height) * displaySize.y / cameraResolution.y;

                }
            }
        } catch (Exception ex) {
            // Any exception is logged, and the empty or partly filled Rect is still returned.
            Utils.log(LOGTAG, ex.getMessage());
        }
        return faceRegion;
    }

    /**
     * Only shows a toast naming the new display rotation; the camera is not reconfigured here.
     */
    @Override
    public void onConfigurationChanged(Configuration conf)
    {
        super.onConfigurationChanged(conf);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int orient = display.getRotation();

        switch (orient) {
            case Surface.ROTATION_0:

                Toast.makeText(this, "Rotation 0", Toast.LENGTH_SHORT).show();
                break;
            case Surface.ROTATION_90:
                Toast.makeText(this, "Rotation 90", Toast.LENGTH_SHORT).show();
                break;
            case Surface.ROTATION_180:
                Toast.makeText(this, "Rotation 180", Toast.LENGTH_SHORT).show();
                break;
            case Surface.ROTATION_270:
                Toast.makeText(this, "Rotation 270", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Splits the comma-separated size lists parsed by findClosestPreviewSize.
     */
    private static final Pattern commaPattern = Pattern.compile(",");

    /**
     * Builds a size list from the raw "preview-size-values" or "preview-size-value" string, or
     * else from getSupportedPreviewSizes. If any list exists, findBestPictureSize over the picture
     * sizes is tried first, and findClosestPreviewSize only if that returns null. The last resort
     * is the screen size rounded down to multiples of 8.
     */
    private static Point getCameraResolution(Camera.Parameters parameters, Point screenResolution) {

        String previewSizeValueString = parameters.get("preview-size-values");

        if (previewSizeValueString == null) {
            previewSizeValueString = parameters.get("preview-size-value");
        }

        if (previewSizeValueString == null || previewSizeValueString.trim().equalsIgnoreCase("")) {

            // Builds a list such as "1920x1080,1280x720" from the supported sizes 1920x1080 and
            // 1280x720.
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            if (previewSizes != null && previewSizes.size() > 0) {

                for (int i = 0; i < previewSizes.size(); i++) {
                    Camera.Size size = previewSizes.get(i);
                    String sizeVal = "" + size.width + "x" + size.height;
                    if (i == 0 || previewSizeValueString == null) {
                        previewSizeValueString = sizeVal;

                    } else {
                        previewSizeValueString = previewSizeValueString + "," + sizeVal;
                    }
                }
            }
        }

        // findBestPictureSize returns the screen size itself when nothing qualifies, and null only
        // for zero height or when there are no picture sizes; only then does the closest-preview
        // search run.
        Point cameraResolution = null;
        if (previewSizeValueString != null) {
            cameraResolution = findBestPictureSize(parameters.getSupportedPictureSizes(), screenResolution.x, screenResolution.y);
            if (cameraResolution == null) {
                cameraResolution = findClosestPreviewSize(previewSizeValueString, screenResolution);
            }

        }
        // For example, 1085x2340 becomes 1080x2336, because (1085>>3)<<3 = 1080 and (2340>>3)<<3 =
        // 2336.
        if (cameraResolution == null) {
            // If still nothing, round the screen size down to multiples of 8
            cameraResolution = new Point((screenResolution.x >> 3) << 3, (screenResolution.y >> 3) << 3);
        }
        return cameraResolution;
    }


    /**
     * Picks the entry with the smallest sum of absolute width and height differences and stops
     * early on an exact match; entries without 'x' or with non-numeric parts are logged and
     * skipped. With screen 1920x1080 and "1280x720,1920x1088", the distances are 1000 and 8, so
     * 1920x1088 wins. Returns null unless the winner has positive width and height.
     */
    private static Point findClosestPreviewSize(CharSequence previewSizeValueString, Point screenResolution) {
        int bestX = 0;
        int bestY = 0;
        int diff = Integer.MAX_VALUE;
        for (String previewSize : commaPattern.split(previewSizeValueString)) {
            previewSize = previewSize.trim();
            int dimPosition = previewSize.indexOf('x');
            if (dimPosition < 0) {
                Log.w(LOGTAG, "Bad preview-size: " + previewSize);
                continue;
            }
            int newX;
            int newY;
            try {
                newX = Integer.parseInt(previewSize.substring(0, dimPosition));
                newY = Integer.parseInt(previewSize.substring(dimPosition + 1));
            } catch (NumberFormatException nfe) {
                Log.w(LOGTAG, "Bad preview-size: " + previewSize);
                continue;
            }

            int newDiff = Math.abs(newX - screenResolution.x) + Math.abs(newY - screenResolution.y);
            if (newDiff == 0) {
                bestX = newX;
                bestY = newY;
                break;
            } else if (newDiff < diff) {
                bestX = newX;
                bestY = newY;
                diff = newDiff;
            }
        }

        if (bestX > 0 && bestY > 0) {
            return new Point(bestX, bestY);
        }
        return null;
    }


    /**
     * Starts with the screen size as the current best and walks the list once. A size is accepted
     * only if it is strictly smaller than the screen on both sides, at least 600x400, no worse in
     * aspect-ratio difference than the best so far, and smaller in area than the current best, so
     * the result depends on list order. With screen 1920x1080 and sizes 1280x720 then 800x600,
     * 1280x720 matches the ratio exactly and is taken, and 800x600 differs by about 0.444 and is
     * rejected. If nothing qualifies, the screen size comes back unchanged.
     */
    private static Point findBestPictureSize(List<Camera.Size> supportedPictureSizes, int w, int h) {

        Point bestSizeOrdered = null;
        if (h == 0) {
            bestSizeOrdered = null;
        } else {
            float screenAspectRatio = (float) w / (float) h;
            float aspectRatio;
            float bestMatchAspectRatio = 100;
            bestSizeOrdered = new Point(w, h);

            List<Camera.Size> rawSupportedSizes = supportedPictureSizes;
            if (rawSupportedSizes == null) {
                bestSizeOrdered = null;
            } else {
                for (Camera.Size s : rawSupportedSizes) {
                    if (s.width < w && s.height < h) {
                        aspectRatio = Math.abs(screenAspectRatio - (float) s.width / (float) s.height);
                        // smaller size with an aspect ratio at least as close, and no smaller than 600x400
                        if (aspectRatio <= bestMatchAspectRatio
                                && s.width * s.height < bestSizeOrdered.x * bestSizeOrdered.y
                                && s.width >= 600 && s.height >= 400) {
                            bestMatchAspectRatio = aspectRatio;
                            bestSizeOrdered = new Point(s.width, s.height);
                        }
                    }
                }
            }
        }
        return bestSizeOrdered;
    }

    @Override
    public void onPause() {
        // Clears flags, cancels the countdown and releases the camera; onResume reopens the camera
        // and restarts the countdown.
        previewing = false;
        facialCaptured = false;
        if (null != timeoutTimer) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        if (null != camera) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void resetBlinkSettings() {
        // Sets a history of 100 readings with 0.17 as closed and 0.22 as open, leaving a band
        // between them that counts as neither.
        historySize = 100;

        closeThreshold = 0.17f;
        openThreshold = 0.22f;

    }


    private synchronized boolean hasBlinked() {
        // A blink on either eye is enough.
        return hasLeftEyeBlinked() || hasRightEyeBlinked();
    }

    /**
     * has Left Eye Blinked Returns true if the user has blinked their left eye
     *
     * @return true if blinked
     */
    private boolean hasLeftEyeBlinked() {
        // Order is not checked: any reading below closeThreshold together with any reading above
        // openThreshold in the history counts as a blink. Both [0.30, 0.10] and [0.10, 0.30]
        // return true, while [0.19, 0.30] returns false because 0.19 is in neither band. A history
        // with fewer than two entries always returns false.
        boolean result = false;
        boolean passedClose = false;
        boolean passedOpen = false;
        if (leftEyeOpenness == null) {
            return false;
        }
        if (leftEyeOpenness.size() <= 1) {
            return false;
        }


        // as long as we've seen at least one close and at least one open, then
        // return true.
        for (int i = 0; i < leftEyeOpenness.size(); i++) {
            if (leftEyeOpenness.get(i) < closeThreshold) {
                passedClose = true;
            } else {
                if (leftEyeOpenness.get(i) > openThreshold) {
                    passedOpen = true;
                }
            }
        }
        result = passedOpen && passedClose;

        return result;
    }

    /**
     * has Right Eye Blinked Returns true if the user has blinked their right eye
     *
     * @return true if blinked
     */
    private boolean hasRightEyeBlinked() {
        // Same rule as the left eye, applied to the right-eye history.
        boolean result = false;
        boolean passedClose = false;
        boolean passedOpen = false;
        if (rightEyeOpenness == null) {
            return false;
        }
        if (rightEyeOpenness.size() <= 1) {
            return false;
        }

        // as long as we've seen at least one close and at least one open, then
        // return true.
        for (int i = 0; i < rightEyeOpenness.size(); i++) {
            if (rightEyeOpenness.get(i) < closeThreshold) {
                passedClose = true;
            } else if (rightEyeOpenness.get(i) > openThreshold) {
                passedOpen = true;
            }
        }

        result = passedOpen && passedClose;
        return result;
    }

    /**
     * record Eye Openness Records the eye openness levels. History is generally not longer than 100 items.
     *
     * @param faceInfo the face information
     */
    private synchronized void recordEyeOpenness(ZFaceInfo faceInfo) {
        // Appends until the history holds historySize entries; after that, each new reading is
        // inserted at index 0 and the last element removed, so the size stays at historySize. The
        // blink checks ignore order, so only which values remain matters.
        if (leftEyeOpenness == null) {
            leftEyeOpenness = new ArrayList<>();
        }
        if (leftEyeOpenness.size() < historySize) {
            leftEyeOpenness.add(faceInfo.leftEyeOpenness);
        } else {
            leftEyeOpenness.add(0, faceInfo.leftEyeOpenness);
            leftEyeOpenness.remove(leftEyeOpenness.size() - 1);
        }

        if (rightEyeOpenness == null) {
            rightEyeOpenness = new ArrayList<>();
        }
        if (rightEyeOpenness.size() < historySize) {
            rightEyeOpenness.add(faceInfo.rightEyeOpenness);
        } else {
            rightEyeOpenness.add(0, faceInfo.rightEyeOpenness);
            rightEyeOpenness.remove(rightEyeOpenness.size() - 1);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.hardware.Camera.PreviewCallback#onPreviewFrame(byte[],
     * android.hardware.Camera)
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        // Frames that arrive after a blink was found are dropped before any face processing.
        if (facialCaptured) {
            return;
        }

        processing = true;

        try {

            // Stores the frame and its preview size for the worker and timeout paths; the size is
            // read from the camera parameters on every frame.
            previewBuffer = data;
            previewHeight = camera.getParameters().getPreviewSize().height;
            previewWidth = camera.getParameters().getPreviewSize().width;
            latestFrame = data;

            // The engine's rotation follows imageRotation, so its face and eye results match the
            // orientation chosen in configureCamera.
            faceLiveCapture.setRotateMode(imageRotation);

            final ZFaceInfo faceInfo = faceLiveCapture.extractFaceInfo(data, ImageFormat.NV21);

            zallenix.base.Rect region = faceInfo.faceRect;
            Rect faceRegion = convertDisplayRegion(region);
            if (faceInfo.faceFound) {
                recordEyeOpenness(faceInfo);
                // Every frame with a face starts its own thread, so several can run at once and
                // share bestScore, faceImage and the eye histories.
                Thread facialThread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Keeps the image with the largest summed eye openness, decoded from
                            // latestFrame as it stands when the thread runs.
                            if (faceInfo.leftEyeOpenness + faceInfo.rightEyeOpenness > bestScore) {
                                bestScore = faceInfo.leftEyeOpenness + faceInfo.rightEyeOpenness;
                                faceImage = ImageProcessing.decodeImage(latestFrame, previewWidth, previewHeight);

                                if (imageRotation == 1) {
                                    faceImage = ImageProcessing.rotateBitmap(faceImage, 270);
                                } else if (imageRotation == 2) {
                                    faceImage = ImageProcessing.rotateBitmap(faceImage, 90);
                                } else if (imageRotation == 3) {
                                    faceImage = ImageProcessing.rotateBitmap(faceImage, 180);
                                }
                            }

                            // On a blink: mark the capture done, reinitialise the engine, report
                            // success with the best image, then in finally stop the preview and
                            // finish, even if the listener throws.
                            boolean blinked;
                            synchronized (Camera2FacialRecognitionManual.this) {
                                blinked = !facialCaptured && hasBlinked();
                                if (blinked) {
                                    facialCaptured = true;
                                }
                            }
                            if (blinked) {

                                faceLiveCapture.init();
                                try {
                                    if (NorrilinAndroidMobileSDKController.getInstance().getFacialListener() != null) {
                                        AppContext.getInstance().setFacialRecognized(true);
                                        NorrilinAndroidMobileSDKController.getInstance().getFacialListener().onFacialRecognitionCompleted(faceImage);
                                    }
                                } catch (Exception ex) {
                                    Utils.log(LOGTAG, ex.getMessage());
                                } finally {
                                    Camera2FacialRecognitionManual.this.camera.stopPreview();
                                    processing = false;
                                    finish();
                                }
                            }
                        } catch (Exception ex) {
                            Utils.log(LOGTAG, ex.getMessage());
                        }
                    }
                });

                facialThread.setPriority(Thread.MAX_PRIORITY);
                facialThread.start();

                // The overlay draws the mapped face box, or a zero Rect that clears it when no
                // face was found.
                faceCaptureView.setFrame(faceRegion);
                faceCaptureView.redraw();
            } else {
                faceCaptureView.setFrame(new Rect(0, 0, 0, 0));
                faceCaptureView.redraw();
            }
        } catch (Exception ex) {
            Utils.log(LOGTAG, ex.getMessage());
        }
    }
}
