/*
 * Base of the camera2 card screens. It shows the back camera's preview full screen in
 * mContentView, where the subclass adds its overlays; a tap on the screen takes a still frame,
 * which reaches the subclass through imageCaptured (as YUV, or JPEG on the devices that
 * Utils.isFlashWorkaroundDevice names). The preview request builder and the session are
 * protected so the subclass can drive the torch. Back leaves the screen as a cancelled capture.
 */
package com.norrilin.mobilesdk.detect;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrilin.mobilesdk.AppContext;
import com.norrilin.mobilesdk.BackgroundStateListener;
import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;
import com.norrilin.mobilesdk.TaskState;
import com.norrilin.mobilesdk.util.Utils;

import java.util.Arrays;

/**
 * Subclasses supply imageCaptured and may set initialMessageView and finalMessageView. onResume
 * must start the background thread before the camera opens, because the reader listener and every
 * camera callback are posted to mBackgroundHandler. onPause closes the camera before it stops that
 * thread.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class Camera2CardDetectActivityBase extends Activity {
    private static final String TAG = Camera2CardDetectActivityBase.class.getName();

    /**
     * Subclasses add their overlays here, above mTextureView. It also owns the tap listener that
     * calls capture.
     */
    protected RelativeLayout mContentView;
    /**
     * This view is optional and stays null unless a subclass sets it. capture hides it on the
     * first accepted tap.
     */
    protected View initialMessageView;
    /**
     * This view is optional. Only setHoldSteadyTextVisibility touches it, and a null value makes
     * that call do nothing.
     */
    protected View finalMessageView;
    /**
     * The builder is created in startPreview and stays null until the camera has opened. capture
     * copies its FLASH_MODE into the still request, so a torch setting made here also reaches the
     * still frame.
     */
    protected CaptureRequest.Builder mPreviewRequestBuilder;
    /**
     * The session is set in onConfigured on the background thread and cleared in closeCamera.
     * capture does nothing while it is null.
     */
    protected CameraCaptureSession mCaptureSession;

    private TextureView mTextureView;
    private CameraDevice mCameraDevice;
    /**
     * Besides delivering frames, this reader's identity tells onOpened whether its open call is
     * still current.
     */
    private ImageReader mImageReader;
    /**
     * The thread is created in onResume and quit in onPause, so each resume gets a fresh thread
     * and handler.
     */
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    /**
     * After a request is submitted this flag stays true, so later taps are ignored for the life of
     * this activity instance. It is cleared only when building or submitting the request throws.
     */
    private boolean capturing = false;

    /**
     * Called on a background thread with the still frame; the image is closed after it returns.
     */
    public abstract void imageCaptured(Image image);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContentView = new RelativeLayout(this);
        // The black background is what shows until the first preview frame arrives.
        mContentView.setBackgroundColor(getResources().getColor(android.R.color.black));
        mTextureView = new TextureView(this);
        mContentView.addView(mTextureView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Taps can come before the camera is ready; capture ignores them until both the session
        // and the device exist.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        setContentView(mContentView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared listener is told about every resume and pause of this screen.
        BackgroundStateListener.getInstance().onActivityResumed();
        mBackgroundThread = new HandlerThread("CardCamera");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());

        // After a pause the surface of the texture view usually still exists, so the camera opens
        // at once. On the first resume the camera waits for the surface instead.
        if (mTextureView.isAvailable()) {
            openCamera();
        } else {
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
            });
        }
    }

    @Override
    protected void onPause() {
        // The camera is closed before the thread is quit, so the close calls run while the handler
        // still exists.
        closeCamera();
        if (mBackgroundThread != null) {
            mBackgroundThread.quitSafely();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        }
        BackgroundStateListener.getInstance().onActivityPaused();
        super.onPause();
    }

    /**
     * This method assumes the camera permission is already granted. It uses the first back-facing
     * camera that the list returns.
     */
    @SuppressLint("MissingPermission")
    private void openCamera() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING);
                // A camera that does not report a facing is skipped like a front camera.
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_BACK) {
                    continue;
                }
                int format = Utils.isFlashWorkaroundDevice() ? ImageFormat.JPEG : ImageFormat.YUV_420_888;
                // The reader has the same 1920x1080 size as the preview buffer in startPreview. It
                // holds two images, which acquireLatestImage needs in order to drop an older
                // frame.
                mImageReader = ImageReader.newInstance(1920, 1080, format, 2);
                mImageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(ImageReader reader) {
                        Image image = reader.acquireLatestImage();
                        if (image != null) {
                            try {
                                imageCaptured(image);
                            } finally {
                                image.close();
                            }
                        }
                    }
                }, mBackgroundHandler);

                // Each open call remembers its own reader. If onPause runs before onOpened,
                // mImageReader is null, so the late device is closed instead of kept; the same
                // happens when a later resume has made a new reader.
                final ImageReader openReader = mImageReader;
                manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(CameraDevice camera) {
                        if (mImageReader != openReader) {
                            camera.close();
                            return;
                        }
                        mCameraDevice = camera;
                        startPreview();
                    }

                    @Override
                    public void onDisconnected(CameraDevice camera) {
                        // Clearing the field makes capture and onConfigured stop using the lost
                        // device.
                        camera.close();
                        mCameraDevice = null;
                    }

                    @Override
                    public void onError(CameraDevice camera, int error) {
                        camera.close();
                        mCameraDevice = null;
                        Utils.log(TAG, "camera error " + error);
                    }
                }, mBackgroundHandler);
                // Only one back camera is opened.
                return;
            }
        } catch (CameraAccessException e) {
            // An access failure is only logged, and the screen keeps its black background.
            Utils.log(TAG, e.getMessage());
        }
    }

    /**
     * This runs on the background thread from onOpened and needs the texture's surface and the
     * reader to exist.
     */
    private void startPreview() {
        try {
            SurfaceTexture texture = mTextureView.getSurfaceTexture();
            texture.setDefaultBufferSize(1920, 1080);
            Surface surface = new Surface(texture);
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequestBuilder.addTarget(surface);
            // Both surfaces join one session, so a still request can target the reader without
            // configuring the session again.
            mCameraDevice.createCaptureSession(Arrays.asList(surface, mImageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // The device may have been closed by onPause, disconnect or error
                            // before configuration finished. In that case the late session is not
                            // kept.
                            if (mCameraDevice == null) {
                                return;
                            }
                            mCaptureSession = session;
                            try {
                                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                // build takes a snapshot of the builder. A later change to the
                                // builder, such as the torch, takes effect only after
                                // setRepeatingRequest is called again.
                                mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
                            } catch (CameraAccessException e) {
                                Utils.log(TAG, e.getMessage());
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            Utils.log(TAG, "preview configuration failed");
                        }
                    }, mBackgroundHandler);
        } catch (CameraAccessException e) {
            Utils.log(TAG, e.getMessage());
        }
    }

    /**
     * The session closes before its device, and the reader last.
     */
    private void closeCamera() {
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }

    /**
     * Takes one still frame, once per screen: the initial message gives way to the hold steady
     * message while the frame is processed.
     */
    public void capture() {
        // The check runs on the UI thread. It stops a second capture and any capture before the
        // session is configured.
        if (capturing || mCaptureSession == null || mCameraDevice == null) {
            return;
        }
        capturing = true;
        if (initialMessageView != null) {
            initialMessageView.setVisibility(View.GONE);
        }
        setHoldSteadyTextVisibility(View.VISIBLE);
        try {
            CaptureRequest.Builder captureBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(mImageReader.getSurface());
            // Example: if a subclass set FLASH_MODE to TORCH on the preview builder, the still
            // request also asks for TORCH.
            captureBuilder.set(CaptureRequest.FLASH_MODE, mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE));
            // No capture callback is given; the frame arrives through the reader listener set in
            // openCamera.
            mCaptureSession.capture(captureBuilder.build(), null, mBackgroundHandler);
        } catch (CameraAccessException e) {
            // Clearing the flag allows another tap, but the initial message stays hidden and the
            // hold steady message stays shown.
            capturing = false;
            Utils.log(TAG, e.getMessage());
        }
    }

    /**
     * Subclasses can call this with GONE to hide the message again once a frame is processed.
     */
    public void setHoldSteadyTextVisibility(int visibility) {
        if (finalMessageView != null) {
            finalMessageView.setVisibility(visibility);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first, then the task is marked CANCELED. After that the cropping
        // listener, if any, receives a cancel with all three arguments null.
        super.onBackPressed();
        AppContext.getInstance().setTaskState(TaskState.CANCELED);
        if (NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener() != null) {
            NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener().onCancelCapture(null, null, null);
        }
    }
}
