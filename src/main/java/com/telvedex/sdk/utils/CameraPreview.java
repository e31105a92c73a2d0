/*
 * Shows a live camera preview drawn frame by frame onto a SurfaceView and captures photos, either
 * as a full-size still from the camera or as a snapshot of the current preview frame. Surface
 * callbacks drive a two-state machine that opens the legacy camera, routes its preview to an
 * off-screen texture and starts a worker thread. Each NV21 preview callback fills one of two frame
 * buffers, and the worker pushes that buffer through an FFmpeg filter that turns it upright and
 * converts it to RGBA before processFrame draws it. Taps mark a point with an icon that appears on
 * screen and in the captured photo, and two-finger moves step the zoom. A listener receives start,
 * stop, picture and per-frame events, while the camera, buffers and flags are shared between the
 * UI thread, camera callbacks and the worker under the instance monitor.
 */
package com.telvedex.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;

import com.telvedex.sdk.R;
import com.telvedex.sdk.manager.CameraManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.FFmpegFrameFilter;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameFilter;

import timber.log.Timber;

public class CameraPreview extends SurfaceView implements Camera.PreviewCallback, SurfaceHolder.Callback,
        View.OnTouchListener {

    /**
     * Values of cameraState; updateCameraState moves between them and runs the exit and enter
     * actions only when the target state differs from the current one.
     */
    private static final int STOPPED = 0;
    private static final int STARTED = 1;
    /**
     * These are static, so the most recently constructed instance's values are shared by all
     * instances; rotationMatrix, touchCirclePaint and decodeOptions are built only in
     * native-resolution mode, the only mode whose capture path reads them.
     */
    static Matrix rotationMatrix;
    static Paint touchCirclePaint;
    static Bitmap touchIcon;
    static BitmapFactory.Options decodeOptions;
    private static Paint backgroundPaint;
    private static Rect backgroundRect;
    private static Paint timestampPaint;
    /**
     * Set in onMeasure and used by takePicture to turn a tap position into a fraction of the view
     * size.
     */
    private static int surfaceWidth;
    private static int surfaceHeight;
    /**
     * Two NV21 preview buffers: the camera callback fills frameBuffers[frameIndex] while the
     * worker filters the other one.
     */
    protected Frame[] frameBuffers;
    protected boolean cameraEnabled = true;
    float displayScale;
    CameraFrameListener cameraListener;
    GestureDetectorCompat gestureDetector;
    boolean timestampEnabled;
    /**
     * Widest preview size to accept; the constructor overwrites this default with maxWidth, and
     * maxPictureWidth caps the still picture size in the same way.
     */
    private int maxPreviewWidth = 960;
    private int maxPictureWidth = 3840;
    private SurfaceHolder surfaceHolder;
    private Camera camera = null;
    private int frameIndex = 0;
    /**
     * Set by stopCamera and read by the worker loop; together with frameAvailable it forms the
     * wait condition on this object's monitor.
     */
    private boolean stopRequested = false;
    private Thread workerThread;
    private boolean frameAvailable = false;
    private FFmpegFrameFilter frameFilter;
    private AndroidFrameConverter frameConverter = new AndroidFrameConverter();

    private Bitmap frameBitmap;

    private int previewWidth;
    private int previewHeight;
    /**
     * Tap position in this view's coordinates, shifted up by toolbarOffset and down by the tops of
     * its ancestor views.
     */
    private PointF touchPoint;

    private boolean showTouchCircle;
    /**
     * Counts frames drawn with the tap icon; when it reaches five the icon is hidden again.
     */
    private int circleFrameCount;
    /**
     * Ratios from the view canvas size to the saved snapshot size; 0.0 means not yet computed, so
     * they are set on the first preview-frame capture and then reused.
     */
    private double widthScale;
    private double heightScale;
    private boolean nativeResolution;

    /**
     * Finger gap at the last pinch event, set when the second finger goes down and updated by each
     * zoom step.
     */
    private float lastPinchDistance;

    private Camera.Size previewSize;
    /**
     * Set by a tap or requestCapture and cleared once the picture is handled, so a second capture
     * cannot start while one is pending.
     */
    private boolean captureRequested;

    private float toolbarOffset;

    /**
     * Either 0 or 1, flipped by toggleCameraId and passed to Camera.open and Camera.getCameraInfo.
     */
    private int cameraId = 0;
    private int cameraState = STOPPED;
    private boolean surfaceExists;
    /**
     * Guards surfaceExists and the state changes made from surfaceChanged and surfaceDestroyed.
     */
    private final Object surfaceLock = new Object();

    private SurfaceTexture dummyTexture;

    /**
     * maxWidth caps the preview width; isNativeResolution selects full-size stills from
     * Camera.takePicture instead of snapshots of the filtered preview frame.
     */
    public CameraPreview(Context context, float displayScale, int maxWidth, boolean isNativeResolution,
                         boolean isTimestampEnabled) {
        super(context);
        Timber.i("new CvCameraPreview Created");
        this.displayScale = displayScale;
        this.maxPreviewWidth = maxWidth;
        this.nativeResolution = isNativeResolution;
        this.timestampEnabled = isTimestampEnabled;
        init();
    }

    private void init() {
        surfaceHolder = getHolder();
        // Surface callbacks are what start and stop the camera, so nothing runs until the surface
        // reports a size.
        surfaceHolder.addCallback(this);
        // The shared paints and the rotation applied to decoded stills are needed only by the
        // native-resolution capture path; backgroundRect and timestampPaint are reset so
        // drawTimestamp sizes them again for the next photo.
        if (nativeResolution) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inMutable = true;

            rotationMatrix = new Matrix();
            rotationMatrix.postRotate(getRotationDegree());

            touchCirclePaint = new Paint();
            touchCirclePaint.setAlpha(200);

            backgroundPaint = new Paint();
            backgroundPaint.setAlpha(126);
            backgroundRect = null;
            timestampPaint = null;
        }

        // The tap icon is shown at 140 px times displayScale on both axes.
        touchIcon = Bitmap.createScaledBitmap(loadScaledIcon(),
                (int)(140 * displayScale), (int)(140 * displayScale), true);

        // Touch handling is attached only after a one-second delay on the main thread; until then
        // taps are not handled, and requestCapture returns early because gestureDetector is still
        // null.
        Observable.just(true).delay(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(aBoolean -> {
                    gestureDetector = getGestureDetector();
                    setOnTouchListener(this);
                    return aBoolean;
                }).subscribe();

        circleFrameCount = 0;

    }

    /**
     * Decodes the tap icon with a power-of-two sample size. For a 1000x800 source, 500x400 gives
     * scale 2 and 250x200 gives scale 4; 125 is below the limit, so inSampleSize is 4.
     */
    private Bitmap loadScaledIcon() {
        BitmapFactory.Options currentOptions = new BitmapFactory.Options();
        // This first pass reads only the image dimensions and allocates no pixels.
        currentOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.rec_loading_icon_arrow_notation, currentOptions);

        // Double the sample size while both halved dimensions stay at least 162 px.
        int width_tmp = currentOptions.outWidth;
        int height_tmp = currentOptions.outHeight;
        int scale = 1;
        while(true) {
            if(width_tmp/2 < 162 || height_tmp/2 < 162) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        BitmapFactory.Options newOptions = new BitmapFactory.Options();
        newOptions.inSampleSize = scale;
        return BitmapFactory.decodeResource(getResources(), R.drawable.rec_loading_icon_arrow_notation, newOptions);
    }

    /**
     * Converts the toolbar height into a vertical offset that is subtracted from tap positions;
     * with scale 3 it is 56*3+1 = 169 px, and 0 when no offset is needed.
     */
    public void setScaleAndToolbarOffset(float scale, boolean toolbarOffsetNeeded) {
        this.displayScale = scale;
        this.toolbarOffset = toolbarOffsetNeeded ? 56 * scale + 1 : 0;
    }

    /**
     * Builds the single-tap handler that onTouch uses for one-finger events. A confirmed tap is
     * ignored while the icon is still showing, while a capture is pending, or when no camera is
     * open. Otherwise it records the tap point, shows the icon and requests a capture, which
     * starts takePicture at once in native-resolution mode and is otherwise handled by the next
     * processFrame.
     */
    final GestureDetectorCompat getGestureDetector() {
        return new GestureDetectorCompat(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent event) {
                        if (!showTouchCircle && !captureRequested && camera != null) {
                            cameraListener.onTouchStarted();

                            touchPoint = new PointF(event.getX(), event.getY() - toolbarOffset);

                            View v = CameraPreview.this;
                            final View root = v.getRootView();
                            // Adds the top of this view and of each ancestor whose parent is not
                            // the root, so y becomes relative to the ancestor directly under the
                            // root; x is left unchanged.
                            while (v.getParent() instanceof View && v.getParent() != root) {
                                touchPoint.y += v.getTop();
                                v = (View)v.getParent();
                            }

                            showTouchCircle = true;
                            captureRequested = true;
                            if (nativeResolution) {
                                takePicture();
                            }
                        }
                        return true;
                    }
                });
    }

    public void setCvCameraViewListener(CameraFrameListener listener) {
        this.cameraListener = listener;
    }

    /**
     * Only switches the id used the next time the camera is opened; a camera that is already open
     * is left as it is.
     */
    public void toggleCameraId() {

        if (cameraId == 0) {
            cameraId = 1;
        } else {
            cameraId = 0;
        }
    }

    public int getCameraId() {
        return cameraId;
    }

    /**
     * Starts a capture without a tap. It is ignored while a capture is pending, before a camera is
     * open, or before the delayed touch setup in init has run; in preview mode the next
     * processFrame saves the frame.
     */
    public void requestCapture() {
        if (captureRequested || camera == null || gestureDetector == null)
            return;

        captureRequested = true;
        if (nativeResolution) {
            takePicture();
        }
    }

    /**
     * Converts the tap point to fractions of the measured surface so it can be placed on a picture
     * of any size; a tap at (540, 960) on a 1080x1920 view gives 0.5, 0.5. The flag and fractions
     * are copied into locals because showTouchCircle and touchPoint can change before the JPEG
     * callback runs.
     */
    private void takePicture() {
        if (camera == null) {
            return;
        }

        boolean addCircleToPhoto = showTouchCircle;
        if (addCircleToPhoto) {
            float touchScaleX = touchPoint.x / surfaceWidth;
            float touchScaleY = touchPoint.y / surfaceHeight;
            camera.takePicture(null, null,
                    (data, cam) -> processPicture(data, touchScaleX, touchScaleY, addCircleToPhoto));
        } else {
            camera.takePicture(null, null, (data, cam) -> processPicture(data, 0.0F, 0.0F, addCircleToPhoto));
        }
    }

    /**
     * Handles the JPEG from takePicture. The preview is restarted first because the camera stops
     * it for a still capture, and captureRequested is cleared only if that restart succeeds.
     */
    void processPicture(byte[] data, float touchScaleX, float touchScaleY, boolean addCircle) {
        try {
            camera.setParameters(getCameraParameters());
            camera.startPreview();
            captureRequested = false;
        } catch (Exception e) {
            Timber.e(e, "Runtime Exception");
        }

        // Create an Observable
        Observable<String> observable = Observable.create(emitter -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotationMatrix, true);
            if (addCircle) {
                // Maps the tap fractions onto the rotated bitmap, so 0.5, 0.5 on a 3000x4000 image
                // centres the icon at (1500, 2000); the icon is drawn at 200 px times displayScale
                // and recycled once drawn.
                float touchX = bitmap.getWidth() * touchScaleX;
                float touchY = bitmap.getHeight() * touchScaleY;
                Bitmap circle = Bitmap.createScaledBitmap(touchIcon,
                        (int) (200 * displayScale), (int) (200 * displayScale), true);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(circle, touchX - circle.getWidth() / 2, touchY - circle.getHeight() / 2,
                        touchCirclePaint);
                if (!circle.isRecycled()) {
                    circle.recycle();
                }
            }
            if (timestampEnabled) {
                drawTimestamp(bitmap, CameraManager.timestampFormat.format(new Date()));
            }
            cameraListener.onPictureTaken(bitmap);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            emitter.onNext("Finished processing native capture");
        });

        // Subscribe on a new thread
        observable.subscribeOn(Schedulers.newThread()).subscribe(result -> Timber.i(result));

    }

    /**
     * Scales the text size by the ratio of desired width to measured width, so 32 px text
     * measuring 400 px wide and fitted to 200 px becomes 16 px. bounds is filled as a side effect.
     */
    private static Paint fitTextSize(Paint paint, float desiredWidth, String text, Rect bounds) {
        paint.getTextBounds(text, 0, text.length(), bounds);
        float desiredTextSize = paint.getTextSize() * desiredWidth / bounds.width();
        paint.setTextSize(desiredTextSize);
        return paint;
    }

    /**
     * Draws the time string in white over a half-transparent box near the top. Landscape bitmaps
     * are divided into sixteenths of the width with the text starting at the seventh, portrait
     * ones into eighths starting at the third, and the text is fitted to two of those units.
     */
    public void drawTimestamp(Bitmap bitmap, String datetime) {
        if (datetime.isEmpty()) {
            return;
        }

        int divisor;
        int start;
        if(bitmap.getWidth() > bitmap.getHeight()) {
            divisor = 16;
            start = 7;
        } else {
            divisor = 8;
            start = 3;
        }

        int marginTop = 10;
        Canvas canvas = new Canvas(bitmap);

        // For a 1600-px-wide landscape bitmap the text starts 1600/16*7 = 700 px from the left and
        // is fitted to 200 px, and the box spans 690 to 910.
        int marginLeft = canvas.getWidth() / divisor * start;

        Rect bounds = new Rect();

        // The paint and box are static and are sized only on the first call, from that first
        // bitmap; later calls reuse them until init resets them in native-resolution mode.
        if (timestampPaint == null) {
            timestampPaint = new Paint();
            timestampPaint.setColor(Color.WHITE);
            timestampPaint.setTextSize(32);
            timestampPaint = fitTextSize(timestampPaint, (float)canvas.getWidth() / divisor * 2, datetime, bounds);
        }

        timestampPaint.getTextBounds(datetime, 0, datetime.length(), bounds);

        if (backgroundRect == null) {
            backgroundRect = new Rect(marginLeft - 10, 0, canvas.getWidth() / divisor * (start + 2) + 10, bounds.height() + marginTop + 10);
        }

        // backgroundPaint is created only by init in native-resolution mode.
        canvas.drawRect(backgroundRect, backgroundPaint);
        canvas.drawText(datetime, marginLeft, bounds.height() + marginTop, timestampPaint);

    }

    /**
     * Nothing starts here; the camera waits for surfaceChanged.
     */
    public void surfaceCreated(SurfaceHolder holder) {

    }

    /**
     * The first change starts the camera if it is enabled and the view is visible. Later changes
     * force a full stop and restart by briefly marking the surface as gone, so the camera, filter
     * and worker are rebuilt.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (surfaceHolder.getSurface() == null) {
            Timber.w("surfaceChanged(): surfaceHolder is null, nothing to do.");
            return;
        }

        synchronized (surfaceLock) {
            if (!surfaceExists) {
                surfaceExists = true;
                updateCameraState();
            } else {
                surfaceExists = false;
                updateCameraState();
                surfaceExists = true;
                updateCameraState();
            }
        }
    }

    /**
     * The target is STARTED only when the camera is enabled, a surface exists and the view is
     * visible; when the state already matches, the call does nothing.
     */
    private void updateCameraState() {
        int targetState;

        if (cameraEnabled && surfaceExists && getVisibility() == VISIBLE) {
            targetState = STARTED;
        } else {
            targetState = STOPPED;
        }

        if (targetState != cameraState) {
            exitState(cameraState);
            cameraState = targetState;
            enterState(cameraState);
        }
    }

    private void exitState(int state) {
        switch (state) {
            case STOPPED:
                onExitStopped();
                break;
            case STARTED:
                releaseResources();
                break;
            default:
                break;
        }
    }

    /**
     * Listeners hear about starts and stops only after the transition, and onCameraStarted
     * receives the preview size chosen in setupCamera2.
     */
    private void enterState(int state) {
        switch (state) {
            case STOPPED:
                onEnterStopped();
                if (cameraListener != null) {
                    cameraListener.onCameraStopped();
                }
                break;
            case STARTED:
                startOrReportCamera();
                if (cameraListener != null) {
                    cameraListener.onCameraStarted(previewWidth, previewHeight);
                }
                break;
            default:
                break;
        }
    }

    private void onEnterStopped() {
        // nothing to do
    }

    private void onExitStopped() {
        // nothing to do
    }

    /**
     * When openCamera reports failure, a dialog is shown whose only button dismisses it.
     */
    private void startOrReportCamera() {
        if (!openCamera()) {
            AlertDialog ad = new AlertDialog.Builder(getContext()).create();
            ad.setCancelable(false); // This blocks the 'BACK' button
            ad.setMessage("It seems that you device does not support camera (or it is locked). Application will be closed.");
            ad.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", (dialog, which) -> dialog.dismiss());
            ad.show();

        }
    }

    /**
     * The camera and worker are stopped first, so no frame is still being filtered when the filter
     * is stopped and released.
     */
    private void releaseResources() {

        stopCamera();
        if (frameBitmap != null) {
            frameBitmap.recycle();
            frameConverter = new AndroidFrameConverter();
        }
        if (frameFilter != null) {
            try {
                frameFilter.stop();
                frameFilter.release();
            } catch (FrameFilter.Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (surfaceLock) {
            surfaceExists = false;
            updateCameraState();
        }
    }

    /**
     * Takes whatever sizes the parent offers, whatever the measure mode. The sizes go into static
     * fields, so the last instance measured sets them for all instances.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        surfaceWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        surfaceHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(surfaceWidth, surfaceHeight);
        Timber.i("onMeasure(): set surface dimension to " + surfaceWidth + "x" + surfaceHeight);

    }

    /**
     * Opens and configures the camera, then starts the worker that filters preview frames;
     * stopRequested is cleared before the thread starts so its loop does not exit at once.
     */
    public boolean openCamera() {
        Timber.e("Connecting to camera");
        boolean result = initializeCamera2();
        if (!result)
            return false;
        stopRequested = false;
        workerThread = new Thread(new CameraWorker());
        workerThread.start();

        return true;
    }

    /**
     * The worker is woken from its wait and joined before the preview stops and the camera is
     * released, so it cannot still be pushing a buffer while they go away.
     */
    public void stopCamera() {
        try {
            stopRequested = true;

            synchronized (this) {
                this.notify();
            }

            if (workerThread != null)
                workerThread.join();

        } catch (InterruptedException e) {
            e.printStackTrace();

        } finally {
            workerThread = null;
        }

        stopCameraPreview2();
        releaseCamera();
        // Drops a frame that was filled but not yet taken, so a restarted worker begins with fresh
        // data.
        frameAvailable = false;
    }

    public Camera getCameraDevice() {
        return camera;
    }

    /**
     * Returns null when no camera is open; onTouch uses that to ignore gestures.
     */
    public Camera.Parameters getCameraParameters() {
        if (camera != null) {
            return camera.getParameters();
        }
        return null;
    }

    /**
     * Opens the camera under the instance monitor, then configures it, sets the display rotation,
     * builds the frame filter and starts the preview. The order matters because setupCamera2 sets
     * previewWidth and previewHeight, which initFrameFilter uses to size the filter and buffers.
     * If a camera is already open, none of this is repeated.
     */
    private boolean initializeCamera2() {
        boolean result = true;
        synchronized (this) {
            if (camera != null) {
                Timber.i("initializeCamera(): camera is already set, nothing to do");
            } else {
                try {
                    camera = Camera.open(cameraId);
                } catch (RuntimeException e) {
                    Timber.e(e, "initializeCamera(): trying to open camera #" + cameraId + " but it's locked");
                    return false;
                }

                Timber.i("initializeCamera(): successfully set camera #" + cameraId);

                if (!setupCamera2()) {
                    return false;
                }

                updateCameraDisplayOrientation2();

                initFrameFilter(previewWidth, previewHeight);

                startCameraPreview2();
            }
        }
        return result;
    }

    /**
     * Chooses the widest picture and preview sizes within their caps and selects NV21 preview
     * data, continuous video focus where offered and, except on one manufacturer and model, the
     * recording hint. It then registers this view for preview callbacks, and returns false when
     * there is no camera, no preview size list or any exception.
     */
    private boolean setupCamera2() {
        boolean result = true;
        if (camera == null) {
            Timber.w("setupCamera(): warning, camera is null");
            result = false;
        } else {
            try {
                Camera.Parameters parameters = camera.getParameters();

                List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
                List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

                if (pictureSizes != null) {
                    final Camera.Size bestPictureSize = determineBestSize2(pictureSizes, maxPictureWidth);
                    parameters.setPictureSize(bestPictureSize.width, bestPictureSize.height);
                }
                if (sizes != null) {
                    previewSize = determineBestSize2(sizes, maxPreviewWidth);
                    previewWidth = previewSize.width;
                    previewHeight = previewSize.height;
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                    parameters.setPreviewFormat(ImageFormat.NV21);

                    List<String> FocusModes = parameters.getSupportedFocusModes();

                    if (FocusModes != null && FocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    }

                    final boolean isProblemDevice = Objects.equals(Build.MANUFACTURER, "samsung")
                            && Objects.equals(Build.MODEL, "SM-T280");
                    if (!isProblemDevice) {
                        parameters.setRecordingHint(true);
                    } else {
                        Timber.i("Did not enable frame recorder tuning: Samsung SM-T280");
                    }

                    // The parameters are read back after they are applied so the log shows the
                    // sizes the camera accepted.
                    camera.setParameters(parameters);

                    int prevWidth = camera.getParameters().getPreviewSize().width;
                    int prevHeight = camera.getParameters().getPreviewSize().height;
                    int picWidth = camera.getParameters().getPictureSize().width;
                    int picHeight = camera.getParameters().getPictureSize().height;
                    Timber.i("setupCamera(): settings applied:\n" +
                            "\tpreview size: " + prevWidth + "x" + prevHeight + "\n" +
                            "\tpicture size: " + picWidth + "x" + picHeight);

                    try {
                        bindPreviewCallback();
                    } catch (IOException e) {
                        Timber.e(e, "setupCamera(): error setting camera callback.");
                    }

                } else {
                    result = false;
                }
            } catch (Exception e) {
                Timber.e(e, "setupCamera failed");
                result = false;
            }
        }

        return result;
    }


    /**
     * Synchronized on the same monitor as the preview callback and the worker.
     */
    protected void releaseCamera() {
        synchronized (this) {
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
    }


    private void bindPreviewCallback() throws IOException {

        camera.setPreviewCallback(this);
    }

    /**
     * Picks the widest size whose width does not exceed widthThreshold. With widths 1920, 1280,
     * 960 and 640 and a threshold of 960, 960 wins; when every width is above the threshold, the
     * first entry of the list is used. Only width counts, and on a tie the first size met is kept.
     */
    private Camera.Size determineBestSize2(List<Camera.Size> sizes, int widthThreshold) {
        Camera.Size bestSize = null;
        for (Camera.Size currentSize : sizes) {
            boolean isBetterSize;
            isBetterSize = bestSize == null || currentSize.width > bestSize.width;
            if (currentSize.width <= widthThreshold && isBetterSize) {
                bestSize = currentSize;
            }
        }

        if (bestSize == null) {
            bestSize = sizes.get(0);
            Timber.w("determineBestSize(): can't find a good size. Setting to the very first...");
        }
        Timber.i("determineBestSize(): bestSize is " + bestSize.width + "x" + bestSize.height);
        return bestSize;
    }

    /**
     * Preview output goes to an off-screen texture, which gives startPreview a target while the
     * visible image is drawn by processFrame from the filtered callback data; failures are only
     * logged.
     */
    public synchronized void startCameraPreview2() {

        try {
            dummyTexture = new SurfaceTexture(10);
            this.camera.setPreviewTexture(dummyTexture);
            this.camera.startPreview();
        } catch (Exception e) {
            Timber.w("startCameraPreview(): error starting camera preview", e);
        }
    }

    /**
     * Any exception, such as a missing camera or texture, is logged at info level and ignored, so
     * this can be called when no preview is running.
     */
    private synchronized void stopCameraPreview2() {
        try {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            dummyTexture.release();
        } catch (Exception e) {
            Timber.i("stopCameraPreview(): tried to stop a non-running preview, this is not an error");
        }
    }


    private void updateCameraDisplayOrientation2() {
        if (camera == null) {
            Timber.w("updateCameraDisplayOrientation(): warning, camera is null");
        } else {
            int degree = getRotationDegree();
            camera.setDisplayOrientation(degree);
            if (nativeResolution) {
                rotationMatrix = new Matrix();
                rotationMatrix.postRotate(degree);
            }
        }
    }

    /**
     * Combines the display rotation with the sensor orientation of cameraId. For a back camera
     * with sensor 90 and display rotation 0 the result is (90 - 0 + 360) % 360 = 90. For a front
     * camera with sensor 270 and rotation 90 it is (270 + 90) % 360 = 0, mirrored to (360 - 0) %
     * 360 = 0. The context must be an Activity or the cast fails.
     */
    private int getRotationDegree() {

        Activity parentActivity = (Activity) getContext();
        int rotation = parentActivity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;

        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;

    }

    /**
     * Builds an FFmpeg filter chain that turns each preview frame upright for the current
     * orientation and camera facing, then converts it to RGBA. In FFmpeg's transpose filter, 1
     * rotates clockwise and 2 counter-clockwise, while 0 and 3 also flip vertically, so the
     * front-camera chains mirror the picture.
     */
    private void initFrameFilter(int width, int height) {
        String filters;

        int degree = getRotationDegree();
        String transpose;
        String pix_fmts = "format=pix_fmts=";
        String format = "rgba";
        String bitmap_format = pix_fmts + format;

        boolean isFrontFaceCamera = false;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            isFrontFaceCamera = true;
        }

        Timber.i("init filter with width = " + width + " and height = " + height + " and degree = " + degree +
        " and isFrontFaceCamera = " + isFrontFaceCamera);

        // For a back camera, 90 is one clockwise turn, 180 is two counter-clockwise turns, and at
        // 0 a clockwise and a counter-clockwise turn cancel out.
        switch(degree) {
            case 180:
                if(isFrontFaceCamera) {
                    transpose = "transpose=0,transpose=2";
                } else {
                    transpose = "transpose=2,transpose=2";
                }
                break;

            case 270:
                if(isFrontFaceCamera) {
                    transpose = "transpose=0";
                } else {
                    transpose = "transpose=2";
                }
                break;
            case 90:
                if(isFrontFaceCamera) {
                    transpose = "transpose=3";
                } else {
                    transpose = "transpose=1";
                }
                break;
            case 0:
                if(isFrontFaceCamera) {
                    transpose = "transpose=3,transpose=2";
                } else {
                    transpose = "transpose=1,transpose=2";
                }
                break;

            // Set portrait as default
            default:
                if(isFrontFaceCamera) {
                    transpose = "transpose=3,transpose=2";
                } else {
                    transpose = "transpose=1,transpose=2";
                }
                break;
        }

        // The buffers are allocated again whenever the preview dimensions change. Two
        // one-byte channels give width*height*2 bytes, which covers NV21's width*height*1.5: at
        // 960x720 the buffer holds 1,382,400 bytes for a 1,036,800-byte frame.
        if (frameBuffers == null || frameBuffers[0].imageWidth != width
                || frameBuffers[0].imageHeight != height) {
            frameBuffers = new Frame[2];
            frameBuffers[0] = new Frame(width, height, Frame.DEPTH_UBYTE, 2);
            frameBuffers[1] = new Frame(width, height, Frame.DEPTH_UBYTE, 2);
        }

        filters = transpose + "," + bitmap_format;

        frameFilter = new FFmpegFrameFilter(filters, width, height);

        frameFilter.setPixelFormat(26); // AV_PIX_FMT_RGBA
        // A failure to start the filter is only logged.
        try {
            frameFilter.start();
        } catch (FrameFilter.Exception e) {
            Timber.e(e, "Error starting frame filter");
        }

    }

    // Prepare data for the processing thread
    @Override
    public void onPreviewFrame(byte[] frame, Camera arg1) {

        // Runs for every preview frame and is skipped until initFrameFilter has created the
        // buffers.
        if (frameBuffers == null)
            return;

        // Copies the NV21 bytes into the buffer at frameIndex and wakes the worker; a frame the
        // worker has not yet taken is overwritten, so the worker always gets the latest one.
        synchronized (this) {
            ((ByteBuffer) frameBuffers[frameIndex].image[0].position(0)).put(frame);
            frameAvailable = true;
            this.notify();
        }
    }

    /**
     * Two pointers zoom the camera and stop the parent from taking over the gesture, while one
     * pointer goes to the tap detector. Events are always consumed, and they are ignored while no
     * camera is open.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Camera.Parameters params = getCameraParameters();
        if (params != null) {
            int action = event.getActionMasked();

            if (event.getPointerCount() == 2) {
                ViewParent parent = getParent();
                parent.requestDisallowInterceptTouchEvent(true);

                if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    lastPinchDistance = getPointerDistance(event);

                } else if (action == MotionEvent.ACTION_MOVE) {
                    handleZoom(event, params);
                }
            } else if (event.getPointerCount() == 1) {
                gestureDetector.onTouchEvent(event);
            }
        }
        return true;
    }

    /**
     * Moves the zoom by one step per move event in the direction of the pinch, clamped to 0 and
     * maxZoom. At zoom 5, with the fingers 300 px apart and then 320 px apart, the zoom becomes 6
     * however large the change is.
     */
    private void handleZoom(MotionEvent event, Camera.Parameters params) {
        int maxZoom = params.getMaxZoom();
        int zoom = params.getZoom();
        float newDist = getPointerDistance(event);
        if (newDist > lastPinchDistance) {
            // zoom in.
            if (zoom < maxZoom)
                zoom++;
        } else if (newDist < lastPinchDistance) {
            // zoom out
            if (zoom > 0)
                zoom--;
        }
        lastPinchDistance = newDist;
        params.setZoom(zoom);
        camera.setParameters(params);
    }

    // Determine the space between the first two fingers
    private float getPointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Each ratio is target size over source size; a 720x960 snapshot from a 1080x1440 view gives
     * 0.6667 on both axes.
     */
    private void setScaleFactors(double toSizeWidth, double fromSizeWidth,
                                        double toSizeHeight, double fromSizeHeight) {
        widthScale = toSizeWidth / fromSizeWidth;
        heightScale = toSizeHeight / fromSizeHeight;
    }

    /**
     * Called on the worker for each filtered RGBA frame. The frame is scaled to fill the whole
     * surface, the tap icon is overlaid for five frames, and a pending preview-mode capture is
     * rendered into a separate bitmap before the canvas is posted. filterFrame is called for every
     * frame, even when conversion fails.
     */
    protected void processFrame(Frame frame) {

        // Convert to bitmap

        try {
            frameBitmap = frameConverter.convert(frame);
        } catch (IllegalStateException e) {
            Timber.e(e, "error converting frame to bitmap");
            frameBitmap = null;
            cameraListener.onError(e);
        }

        if (frameBitmap != null) {

            // lockCanvas returns null when the surface is not available, and then nothing is drawn
            // or captured for this frame.
            Canvas viewCanvas = getHolder().lockCanvas();

            if (viewCanvas != null) {
                viewCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                viewCanvas.drawBitmap(frameBitmap, new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight()),
                        new Rect(0, 0, viewCanvas.getWidth(), viewCanvas.getHeight()), null);

                if (showTouchCircle) {
                    viewCanvas.drawBitmap(touchIcon, new Rect(0, 0, touchIcon.getWidth(), touchIcon.getHeight()),
                            new Rect((int) (touchPoint.x - touchIcon.getWidth() / 2),
                                    (int) (touchPoint.y - touchIcon.getHeight() / 2),
                                    (int) (touchPoint.x - touchIcon.getWidth() / 2) + touchIcon.getWidth(),
                                    (int) (touchPoint.y - touchIcon.getHeight() / 2) + touchIcon.getHeight()),
                            null);
                    circleFrameCount++;
                    if (circleFrameCount >= 5) {
                        showTouchCircle = false;
                        circleFrameCount = 0;
                    }
                }

                if (captureRequested && !nativeResolution) {
                    int degree = getRotationDegree();

                    Bitmap toSave;

                    // The snapshot keeps the preview size in upright orientation, so a 960x720
                    // preview at 90 or 270 degrees gives a 720x960 bitmap.
                    if (degree == 0 || degree == 180) {
                        toSave = Bitmap.createBitmap(previewSize.width, previewSize.height, Bitmap.Config.ARGB_8888);
                    } else {
                        toSave = Bitmap.createBitmap(previewSize.height, previewSize.width, Bitmap.Config.ARGB_8888);
                    }

                    Canvas drawingCanvas = new Canvas(toSave);

                    // The scale factors are computed on the first capture only and kept for the
                    // lifetime of the view.
                    if (widthScale == 0.0) {
                        setScaleFactors(drawingCanvas.getWidth(), viewCanvas.getWidth(),
                                drawingCanvas.getHeight(), viewCanvas.getHeight());
                    }

                    drawingCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    drawingCanvas.drawBitmap(frameBitmap, new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight()),
                            new Rect(0, 0, drawingCanvas.getWidth(), drawingCanvas.getHeight()), null);


                    if (showTouchCircle) {
                        // Resetting the count keeps the icon on screen for five more frames after
                        // the capture.
                        circleFrameCount = 0;

                        // Both icon sides use widthScale so the icon stays square; with 0.6667 on
                        // each axis, a tap at (540, 720) lands at (360, 480).
                        int circleWidth = (int)(touchIcon.getWidth() * widthScale);
                        int circleHeight = (int)(touchIcon.getHeight() * widthScale);
                        double touchX = touchPoint.x * widthScale;
                        double touchY = touchPoint.y * heightScale;

                        drawingCanvas.drawBitmap(touchIcon, new Rect(0, 0, touchIcon.getWidth(), touchIcon.getHeight()),
                                new Rect((int) (touchX - circleWidth / 2),
                                        (int) (touchY - circleHeight / 2),
                                        (int) (touchX - circleWidth / 2 + circleWidth),
                                        (int) (touchY - circleHeight / 2 + circleHeight)),
                                null);
                    }


                    // Cleared before the listener is called, so a new capture can be requested
                    // from within onPictureTaken.
                    captureRequested = false;

                    // With timestamps on, the snapshot makes a round trip through a Frame so the
                    // listener can change it in convertSaveFrame before it is turned back into a
                    // bitmap.
                    if (timestampEnabled) {
                        Frame saveFrame = cameraListener.convertSaveFrame(frameConverter.convert(toSave));
                        Bitmap saveBitmap = frameConverter.convert(saveFrame);
                        cameraListener.onPictureTaken(saveBitmap);
                    } else {
                        cameraListener.onPictureTaken(toSave);
                    }
                }

                getHolder().unlockCanvasAndPost(viewCanvas);
            }
        }
        if(cameraListener != null) {
            cameraListener.filterFrame(frame);
        }
    }

    /**
     * Callbacks from this view. Stills arrive on a new thread in native-resolution mode and on the
     * worker thread in preview mode, and filterFrame receives the filter's RGBA output.
     */
    public interface CameraFrameListener {
        public void onCameraStarted(int width, int height);

        public void onCameraStopped();

        void onPictureTaken(Bitmap bitmap);

        Frame convertSaveFrame(Frame frame);

        Frame filterFrame(Frame frame);

        void onTouchStarted();

        void onError(Throwable e);
    }

    /**
     * Waits on the view's monitor for a frame or a stop request, flips frameIndex so the camera
     * writes into the other buffer, then filters the just-filled buffer outside the lock.
     */
    private class CameraWorker implements Runnable {

        @Override
        public void run() {
            do {
                boolean hasFrame = false;
                synchronized (CameraPreview.this) {
                    try {
                        while (!frameAvailable && !stopRequested) {
                            CameraPreview.this.wait();
                        }
                    } catch (InterruptedException e) {
                        Timber.w("CameraWorker interrupted", e);
                    }

                    if (frameAvailable) {
                        // With frameIndex 0 the camera has filled buffer 0; the flip makes
                        // frameIndex 1, so buffer 1 - 1 = 0 is filtered while the next callback
                        // fills buffer 1.
                        frameIndex = 1 - frameIndex;
                        frameAvailable = false;
                        hasFrame = true;
                    }
                }

                // A stop request ends the loop even when a frame is pending.
                if (stopRequested)
                    break;

                if (hasFrame) {
                    if (frameBuffers[1 - frameIndex] != null)
                        try {
                            frameFilter.push(frameBuffers[1 - frameIndex]);

                            Frame frame;
                            // Drains every frame the filter has ready before waiting again.
                            while ((frame = frameFilter.pull()) != null) {
                                processFrame(frame);
                            }
                        } catch (FrameFilter.Exception e) {
                            e.printStackTrace();
                        }
                }
            } while (!stopRequested);

            Timber.i("Finish processing thread");
        }
    }

}
