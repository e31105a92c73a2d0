/*
 * Runs a portrait camera screen that scans PDF417 barcodes with a RecognizerView set up with one
 * PDF417 recognizer, and lays a single overlay over it holding an optional logo, watermark, torch
 * button and tap-to-start message. A metadata callback keeps the newest camera frame in
 * currentFrame, and a one-second Handler tick counts down ten seconds. Three events use that
 * frame. A decoded barcode sends its string to the card cropping listener, a countdown that
 * reaches zero reports a timeout, and the back button cancels. Any of the three can JPEG-compress
 * the frame and start a CroppingTaskPDF417, whose results arrive in onCroppingBarcodeSideFinished.
 * The flags cancelRequested and resultDelivered decide whether that result becomes a cancel or a
 * timeout, and whether finish() still reports "NA".
 */
package com.norrilin.mobilesdk.detect.PDF417;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;
import com.norrilin.mobilesdk.AppContext;
import com.norrilin.mobilesdk.detect.InitialDescriptor;
import com.norrilin.mobilesdk.task.CroppingTaskPDF417;
import com.norrilin.mobilesdk.util.Utils;
import com.microblink.detectors.DetectorResult;
import com.microblink.detectors.quad.QuadDetectorResult;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.camera.CameraType;
import com.microblink.metadata.DetectionMetadata;
import com.microblink.metadata.ImageMetadata;
import com.microblink.metadata.Metadata;
import com.microblink.metadata.MetadataListener;
import com.microblink.metadata.MetadataSettings;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417RecognizerSettings;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417ScanResult;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.recognizers.settings.RecognizerSettingsUtils;
import com.microblink.util.RecognizerCompatibility;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.quadview.QuadViewManager;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own camera, metadata, scan-result and barcode-cropping listener, so every callback
 * below works on the same fields.
 */
public class CameraPDF417 extends Activity implements
        BarcodeCroppingListener,
        MetadataListener,
        CameraEventsListener,
        ScanResultListener {
    public static final String EXTRAS_RECOGNIZER_SETTINGS_ARRAY =
            "EXTRAS_RECOGNIZER_SETTINGS_ARRAY";

    private RecognizerView recognizerView;

    /**
     * Flipped only when setTorchState reports success, so it follows the real torch state rather
     * than the number of taps.
     */
    private boolean torchOn;

    /**
     * Created in startCountdown; until then it and countdownHandler are null, which is why
     * onResume, onPause, finish and onScanningDone check the handler first.
     */
    private Runnable countdownRunnable;

    private Handler countdownHandler;
    /**
     * Set at the end of onCreate and passed to onBarcodeTimeOut as the activity the listener can
     * act on.
     */
    private CameraPDF417 selfActivity;

    /**
     * Only assigned when the tap-to-start message is shown; onScanningDone and the touch listener
     * hide it.
     */
    private View initialTextView;

    /**
     * Seconds left on the countdown; each tick takes one off, and onResume only restarts ticking
     * while it is above zero.
     */
    int countdownSeconds = 0;

    /**
     * Reset to 10 by startCountdown; resumeScanning restarts the countdown from this value.
     */
    int countdownStartSeconds = 10;
    /**
     * Set once a frame has been taken for cropping and cleared again in onResume.
     */
    public boolean wasCapturedBarcodeImage = false;

    private boolean showInitialMessage = false;

    private boolean flashlightEnabled = true;

    private boolean canCropBarcode = false;


    private boolean canCropBarcodeOnCancel = false;

    /**
     * True once a barcode string has gone to onPDF417Finish; it stops finish() from also sending
     * the "NA" string and stops onResume from restarting the countdown.
     */
    private boolean resultDelivered = false;

    private boolean statusBarRequested = false;

    private boolean actionBarRequested = false;

    /**
     * False while the tap-to-start message waits for a touch; it gates quad animation, frame
     * capture for cropping and countdown resumption.
     */
    private boolean scanningEnabled = true;

    public boolean showWatermark;

    /**
     * Intent extra keys read in onCreate; a key that is absent reads as false.
     */
    private final String watermarkExtraKey = "WATERMARK";

    private final String flashlightExtraKey = "FLASHLIGHT";

    private final String canCropBarcodeExtraKey = "canCropBarcode";

    private final String canCropBarcodeOnCancelExtraKey = "canCropBarcodeOnCancel";

    private final String showInitialMessageExtraKey = "SHOWINITIALMESSAGE";

    private final String showStatusBarExtraKey = "showStatusBar";

    private final String showActionBarExtraKey = "showActionBar";

    /**
     * The "on" image is shown while the torch is off, and the "off" image while it is lit.
     */
    private Drawable flashOnDrawable;
    private Drawable flashOffDrawable;

    private ImageButton flashlightButton;

    public CameraPDF417() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        // get show status bar and show action bar preferences
        statusBarRequested = extras.getBoolean(showStatusBarExtraKey, false);
        actionBarRequested = extras.getBoolean(showActionBarExtraKey, false);

        if (statusBarRequested) {
            // With the status bar kept, the layout extends under the hidden navigation area and
            // the action bar is shown or hidden by the second flag.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            ActionBar actionBar = getActionBar();

            if(actionBarRequested) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        } else {
            // Window features have to be requested before setContentView further down, or Android
            // throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // lock orientation to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        recognizerView = new RecognizerView(this);

        if (extras != null) {
            try {
                // An invalid key calls finish(), but onCreate keeps running to its end; since no
                // result was delivered yet, finish() also reports "NA" to the cropping listener.
                recognizerView.setLicenseKey(extras.getString("EXTRAS_LICENSE_KEY"), extras.getString("EXTRAS_LICENSEE"));
            } catch (InvalidLicenceKeyException e) {
                finish();
            }

            RecognitionSettings settings = new RecognitionSettings();

            RecognizerSettings[] settArray = createRecognizerSettings();
            // Recognizers that need autofocus are dropped when the back camera has none.
            if (!RecognizerCompatibility.cameraHasAutofocus(CameraType.CAMERA_BACKFACE, this)) {
                // remove those recognizers that need autofocus from settings array
                settArray = RecognizerSettingsUtils.filterOutRecognizersThatRequireAutofocus(settArray);
            }


            settings.setRecognizerSettingsArray(settArray);

            if(Utils.shouldForceLegacyCamera()){
                recognizerView.setForceUseLegacyCamera(true);
            }

            recognizerView.setRecognitionSettings(settings);
        }
        recognizerView.setScanResultListener(this);

        recognizerView.setCameraEventsListener(this);

        // Detection metadata drives the corner-quad animation, and successful-scan and current
        // video frames arrive as ImageMetadata, which onMetadataAvailable turns into currentFrame.
        MetadataSettings metadataSettings = new MetadataSettings();
        metadataSettings.setDetectionMetadataAllowed(true);
        MetadataSettings.ImageMetadataSettings ims = new MetadataSettings.ImageMetadataSettings();
        boolean storeSuccessfulScanFrames;
        storeSuccessfulScanFrames = true;
        ims.setSuccessfulScanFrameEnabled(storeSuccessfulScanFrames);
        ims.setCurrentVideoFrameEnabled(true);
        metadataSettings.setImageMetadataSettings(ims);
        recognizerView.setMetadataListener(this, metadataSettings);

        recognizerView.setAnimateRotation(true);
        recognizerView.setAspectMode(CameraAspectMode.ASPECT_FILL);

        // The view is created here, and the lifecycle methods below start, resume, pause, stop and
        // destroy it in step with the activity.
        recognizerView.create();
        setContentView(recognizerView);

        // The quad manager is what onMetadataAvailable animates toward detected barcode corners or
        // back to the default spot.
        if (!quadViewSuppressed)
            quadViewManager = QuadViewManagerFactory.createQuadViewFromPreset(
                    recognizerView,
                    QuadViewPreset.DEFAULT_CORNERS_FROM_PDF417_SCAN_ACTIVITY
            );

        RelativeLayout.LayoutParams relativeParams;
        // A full-screen overlay that holds every extra control; it is added above the camera view
        // at the end of onCreate.
        RelativeLayout alignAndTapOverlay = new RelativeLayout(getApplicationContext());
        relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        alignAndTapOverlay.setLayoutParams(relativeParams);
        //add the logo to the view
        Drawable drwbl = Utils.getPdf417Drawable();
        if (drwbl != null) {
            Bitmap bmp = ((BitmapDrawable) drwbl).getBitmap();

            ImageView logoImage = new ImageView(this);

            logoImage.setImageBitmap(bmp);

            // Aligned to both top and bottom with equal margins, the logo is confined to the
            // middle band. At 480 dpi, dpToPx(100) gives 300 px each side.
            relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            int marginDP = dpToPx(100);
            relativeParams.topMargin = marginDP;
            relativeParams.bottomMargin = marginDP;

            logoImage.setLayoutParams(relativeParams);
            alignAndTapOverlay.addView(logoImage);
        }

        showWatermark = extras.getBoolean(watermarkExtraKey);

        // Watermark text and its margins come from the SDK controller, and the label is pinned to
        // the bottom-right corner.
        if(showWatermark){
            TextView watermarkTextView = new TextView(recognizerView.getContext());

            watermarkTextView.setTextColor(Color.WHITE);
            watermarkTextView.setText(NorrilinAndroidMobileSDKController.getInstance().getWatermarkText());

            relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeParams.setMargins(
                    NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginLeft(),
                    NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginTop(),
                    NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginRight(),
                    NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginBottom()
            );
            watermarkTextView.setLayoutParams(relativeParams);

            alignAndTapOverlay.addView(watermarkTextView);
        }

        flashlightEnabled = extras.getBoolean(flashlightExtraKey);

        // The button is only built when the extra asks for it and the device reports a flash; its
        // click handler is attached later, in onCameraPreviewStarted.
        if (flashlightEnabled && getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

            flashOnDrawable = Utils.getFlashlightDrawable();
            flashOffDrawable = Utils.getSecondFlashlightDrawable();
            flashlightButton = new ImageButton(recognizerView.getContext());
            flashlightButton.setImageDrawable(flashOnDrawable);

            relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeParams.setMargins(
                    NorrilinAndroidMobileSDKController.getInstance().getFlashlightMarginLeft(),
                    NorrilinAndroidMobileSDKController.getInstance().getFlashlightMarginTop(),
                    NorrilinAndroidMobileSDKController.getInstance().getFlashlightMarginRight(),
                    NorrilinAndroidMobileSDKController.getInstance().getFlashlightMarginBottom()
            );
            flashlightButton.setLayoutParams(relativeParams);
            flashlightButton.bringToFront();
            flashlightButton.setBackground(null);

            alignAndTapOverlay.addView(flashlightButton);
        }

        canCropBarcode = extras.getBoolean(canCropBarcodeExtraKey);

        canCropBarcodeOnCancel = extras.getBoolean(canCropBarcodeOnCancelExtraKey);

        showInitialMessage = extras.getBoolean(showInitialMessageExtraKey);

        // In tap-to-start mode, scanning is paused and the countdown waits. The first touch
        // resumes scanning, hides the message and starts the countdown. Later touches are still
        // consumed but do nothing, because scanningEnabled is already true.
        if (showInitialMessage) {
            alignAndTapOverlay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (!scanningEnabled) {
                        scanningEnabled = true;
                        recognizerView.resumeScanning(true);
                        initialTextView.setVisibility(View.GONE);
                        startCountdown();
                    }
                    return true;
                }
            });

            recognizerView.pauseScanning();
            scanningEnabled = false;
            initialTextView = CameraPDF417.addInitialTextView(this, alignAndTapOverlay);

        } else
            startCountdown();

        recognizerView.addChildView(alignAndTapOverlay, false);
        selfActivity = this;
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (recognizerView != null) {
            recognizerView.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Per-visit flags are cleared each time the screen comes back to the front.
        this.cancelRequested = false;
        this.barcodeFound = false;
        this.wasCapturedBarcodeImage = false;
        if (recognizerView != null) {
            recognizerView.resume();
        }
        // The pending tick is removed before reposting so two runnables never count down together.
        // The countdown only restarts if it is running, scanning is on and no result has been
        // delivered.
        if (countdownHandler != null && scanningEnabled && countdownSeconds > 0 && !resultDelivered) {
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler.postDelayed(countdownRunnable, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticking while hidden; countdownSeconds keeps its value so onResume can continue
        // from there.
        if (countdownHandler != null)
            countdownHandler.removeCallbacks(countdownRunnable);
        if (recognizerView != null) {
            recognizerView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (recognizerView != null) {
            recognizerView.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recognizerView != null) {
            recognizerView.destroy();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the shared AppContext singleton when the window goes away.
        AppContext.getInstance().release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (recognizerView != null) {
            // Forwarded so the camera view can adapt, although the orientation is locked to
            // portrait.
            recognizerView.changeConfiguration(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // cancelRequested tells onCroppingBarcodeSideFinished to report a cancel, not a timeout.
        cancelRequested = true;
        // With crop-on-cancel and a frame in hand, the screen stays open until the cropping result
        // comes back. Otherwise the cancel is reported at once with three nulls and the screen
        // closes.
        if (canCropBarcodeOnCancel && currentFrame != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                // Quality 100 keeps the JPEG as close as possible to the frame before cropping.
                currentFrame.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // executeOnExecutor exists from API 11 on; it runs the task on the shared thread
                // pool instead of the default serial AsyncTask queue.
                if (Build.VERSION.SDK_INT >= 11) {
                    new CroppingTaskPDF417(CameraPDF417.this, CameraPDF417.this, true, baos.toByteArray(), NorrilinAndroidMobileSDKController.getInstance().getWidth()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new CroppingTaskPDF417(CameraPDF417.this, CameraPDF417.this, true, baos.toByteArray(), NorrilinAndroidMobileSDKController.getInstance().getWidth()).execute();
                }
            } catch (Exception ex) {
                Utils.log("Saving ALPHA image: {}", ex.toString());
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                } catch (IOException ex) {
                    Utils.log("Saving ALPHA image: {}", ex.toString());
                }
            }
        } else {
            setResult(RESULT_CANCELED, null);
            NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener().onCancelCapture(null, null, null);

            if (countdownHandler != null) {
                countdownHandler.removeCallbacks(countdownRunnable);
            }
            finish();
        }
    }

    @Override
    public void onCameraPreviewStarted() {
        // The torch can only be switched once the preview runs, so the click handler is attached
        // here and only when the camera supports a torch.
        if (flashlightEnabled  && recognizerView.isCameraTorchSupported()) {

            flashlightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // turn on/off torch
                    recognizerView.setTorchState(!torchOn, new SuccessCallback() {
                        @Override
                        public void onOperationDone(final boolean success) {
                            // operation is done on some thread, but we want to handle button in UI thread
                            CameraPDF417.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (success) {
                                        torchOn = !torchOn;
                                        if (torchOn) {
                                            flashlightButton.setImageDrawable(flashOffDrawable);
                                        } else {
                                            flashlightButton.setImageDrawable(flashOnDrawable);
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * These camera events are received but not acted on; an error, a permission denial or an
     * autofocus failure leaves the screen as it is.
     */
    @Override
    public void onCameraPreviewStopped() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onCameraPermissionDenied() {

    }

    @Override
    public void onAutofocusFailed() {

    }

    @Override
    public void onAutofocusStarted(Rect[] rects) {

    }

    @Override
    public void onAutofocusStopped(Rect[] rects) {

    }

    /**
     * Scales by densityDpi over the 160 dpi baseline and rounds: 100 dp at 320 dpi gives 200 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int px = Math.round(dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }


    /**
     * Pauses recognition only; the countdown keeps ticking.
     */
    public final void pauseScanning() {
        recognizerView.pauseScanning();
    }

    /**
     * Restarts the countdown from countdownStartSeconds and resumes recognition. The handler must
     * already exist, so startCountdown must have run first.
     */
    public final void resumeScanning() {
        countdownSeconds = countdownStartSeconds;
        countdownHandler.postDelayed(countdownRunnable, 1000);
        recognizerView.resumeScanning(true);
    }

    /**
     * Every close passes through here, including a cancel or a bad licence: ticking stops, and if
     * no barcode string was delivered, onPDF417Finish receives the quoted text "NA". A cancel
     * therefore produces both onCancelCapture and this call.
     */
    @Override
    public void finish() {
        super.finish();
        setResult(Activity.RESULT_CANCELED);
        if (countdownHandler != null)
            countdownHandler.removeCallbacks(countdownRunnable);

        if (!resultDelivered) {
            NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener().onPDF417Finish("\"NA\"");
        }
    }

    // when the countdown runs out, crop the last frame or report that no image is available
    private void startCountdown() {
        countdownStartSeconds = 10;
        countdownSeconds = countdownStartSeconds;
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // Starting from 10, the tenth tick brings the count to 0, about ten seconds after
                // the first post. At zero the runnable does not repost itself, so the timeout
                // fires once.
                countdownSeconds--;
                if (countdownSeconds == 0) {
                    // The crop runs with cancelRequested false, so its result also reaches
                    // onBarcodeTimeOut, this time with the cropped image.
                    if (currentFrame != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        try {
                            currentFrame.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            if (Build.VERSION.SDK_INT >= 11) {
                                new CroppingTaskPDF417(CameraPDF417.this, CameraPDF417.this, true, baos.toByteArray(), NorrilinAndroidMobileSDKController.getInstance().getWidth()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                new CroppingTaskPDF417(CameraPDF417.this, CameraPDF417.this, true, baos.toByteArray(), NorrilinAndroidMobileSDKController.getInstance().getWidth()).execute();
                            }
                        } catch (Exception ex) {
                            Utils.log("Saving ALPHA image: {}", ex.toString());
                        } finally {
                            try {
                                if (baos != null) {
                                    baos.close();
                                }
                            } catch (IOException ex) {
                                Utils.log("Saving ALPHA image: {}", ex.toString());
                            }
                        }
                    } else {
                            // With no frame yet, the timeout is reported with null images and the
                            // screen stays open.
                            NorrilinAndroidMobileSDKController.getInstance().getPDF417Listener().onBarcodeTimeOut(selfActivity, null, null, null);
                    }
                } else
                    countdownHandler.postDelayed(this, 1000);
            }
        };
        countdownHandler = new Handler();
        countdownHandler.postDelayed(countdownRunnable, 1000);
    }


    /**
     * Replaced by the newest ImageMetadata frame; it is the source for every crop and is handed
     * back to the listeners as the original image.
     */
    private Bitmap currentFrame = null;
    private Bitmap croppedBarcodeImage = null;
    /**
     * Set by the back button, cleared in onResume, and read when a crop finishes.
     */
    private boolean cancelRequested = false;
    private boolean barcodeFound = false;
    private boolean quadViewSuppressed = false;
    private QuadViewManager quadViewManager = null;

    @Override
    public void onMetadataAvailable(Metadata metadata) {
        // Every frame that carries an image replaces currentFrame, even while scanning waits for
        // the first tap, so a timeout or cancel crops the latest view.
        if (metadata != null && metadata instanceof ImageMetadata && ((ImageMetadata) metadata).getImage() != null)
            currentFrame = ((ImageMetadata) metadata).getImage().convertToBitmap();

        // Detection metadata moves the quad to the detected corners. A null result sends it back
        // to the default position, and a detection that is not a quad leaves it where it is.
        if (scanningEnabled && quadViewManager != null && metadata instanceof DetectionMetadata) {
            DetectorResult detectionResult = ((DetectionMetadata) metadata).getDetectionResult();

            if (detectionResult == null) {
                if (quadViewManager != null) {
                    quadViewManager.animateQuadToDefaultPosition();
                }
            } else if (detectionResult instanceof QuadDetectorResult && quadViewManager != null) {
                quadViewManager.animateQuadToDetectionPosition((QuadDetectorResult) detectionResult);
            }
        } else if (scanningEnabled && metadata instanceof ImageMetadata) {
            // Only the first frame after onResume is recorded here for cropping, and the flag
            // marks that it was taken.
            if (!wasCapturedBarcodeImage && canCropBarcode) {
                wasCapturedBarcodeImage = true;
                currentFrame = ((ImageMetadata) metadata).getImage().convertToBitmap();
            }
        } else if (scanningEnabled && quadViewManager != null) {
            quadViewManager.animateQuadToDefaultPosition();
        }
    }

    @Override
    public void onScanningDone(RecognitionResults results) {
        BaseRecognitionResult[] dataArray = results.getRecognitionResults();
        Pdf417ScanResult scanResult = null;
        // If several PDF417 results are present, the last one is kept.
        for (BaseRecognitionResult baseResult : dataArray) {
            if (baseResult instanceof Pdf417ScanResult) {
                scanResult = (Pdf417ScanResult) baseResult;
                barcodeFound = true;
            }
        }

        // Stopping the countdown and hiding the prompt keep a timeout from firing after a
        // successful read.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
        }
        if (initialTextView != null) {
            initialTextView.setVisibility(View.GONE);
        }


        if (canCropBarcode) {
            this.wasCapturedBarcodeImage = true;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                // With no frame captured yet, compress throws a NullPointerException; the catch
                // below logs it and no crop starts.
                this.currentFrame.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                if (Build.VERSION.SDK_INT >= 11) {
                    new CroppingTaskPDF417(this, baos.toByteArray(), NorrilinAndroidMobileSDKController.getInstance().getWidth()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new CroppingTaskPDF417(this, baos.toByteArray(), NorrilinAndroidMobileSDKController.getInstance().getWidth()).execute();
                }
            } catch (Exception ex) {
                Utils.log("Saving ALPHA image: {}", ex.toString());
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                } catch (IOException ex) {
                    Utils.log("Saving ALPHA image: {}", ex.toString());
                }
            }
        }
        // resultDelivered suppresses the "NA" report in finish(). A plain scan closes at once,
        // while a cropping scan stays open, with recognition paused so no second result arrives.
        if (NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener() != null) {
            NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener().onPDF417Finish(scanResult.getStringData());
            resultDelivered = true;
            if (!this.canCropBarcode) { //If it is just barcode scan then return immediately
                this.finish();
            }

            recognizerView.pauseScanning();
        }
    }

    /**
     * Builds a single PDF417 recognizer that skips inverted (light-on-dark) codes, accepts results
     * marked uncertain, and requires a quiet zone around the code.
     */
    private RecognizerSettings[] createRecognizerSettings() {
        Pdf417RecognizerSettings sett1 = new Pdf417RecognizerSettings();

        sett1.setInverseScanning(false);
        sett1.setUncertainScanning(true);
        sett1.setNullQuietZoneAllowed(false);
        return new RecognizerSettings[]{sett1};
    }

    /**
     * Builds the tap-to-start prompt in one of three ways and returns it so the caller can hide it
     * later. With no descriptor and no message, it shows a default text rotated 90 degrees. With a
     * message map, it shows the map's text on a colored background. With a descriptor, it inflates
     * the descriptor's layout.
     */
    public static View addInitialTextView(Activity activity, RelativeLayout alignAndTapOverlay) {
        View textView;

        InitialDescriptor alignAndTapDescriptor = NorrilinAndroidMobileSDKController.getInstance().getInitialDescriptor();

        Map<String, Object> alignAndTapMessage = NorrilinAndroidMobileSDKController.getInstance().getInitialMessage();

        if (alignAndTapDescriptor == null) {


            textView = new TextView(activity);
            RelativeLayout.LayoutParams tvlp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvlp.addRule(RelativeLayout.CENTER_IN_PARENT);

            if (alignAndTapMessage == null || alignAndTapMessage.isEmpty()) {

                ((TextView) textView).setText("TAP TO FOCUS");
                ((TextView) textView).setTextSize(33);
                ((TextView) textView).setTextColor(Color.WHITE);
                ((TextView) textView).setPadding(60, 15, 60, 15);
                ((TextView) textView).setGravity(Gravity.CENTER);
                ((TextView) textView).setRotation(90);

                textView.setLayoutParams(tvlp);

                alignAndTapOverlay.addView(textView, tvlp);

            } else {
                ((TextView) textView).setText((String)alignAndTapMessage.get("initialMessage"));
                ((TextView) textView).setTextSize(33);
                ((TextView) textView).setTextColor(Color.WHITE);
                ((TextView) textView).setPadding(60, 15, 60, 15);
                ((TextView) textView).setGravity(Gravity.CENTER);

                textView.setLayoutParams(tvlp);

                alignAndTapOverlay.addView(textView, tvlp);

                // Each color key must map to an Integer from 0 to 255; a missing key fails on
                // unboxing. For example, alpha 128 with red, green and blue 0 gives a
                // half-transparent black.
                final int r = (int)alignAndTapMessage.get("backgroundColorRed");
                final int g = (int)alignAndTapMessage.get("backgroundColorGreen");
                final int b = (int)alignAndTapMessage.get("backgroundColorBlue");
                final int a = (int)alignAndTapMessage.get("backgroundColorAlpha");
                Color fcolor = new Color();
                int bgcolor = fcolor.argb(a, r, g, b);

                textView.setBackgroundColor(bgcolor);
            }
        } else {
            if(alignAndTapDescriptor.getLayoutId() != null){
                RelativeLayout.LayoutParams tvlp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                tvlp.addRule(RelativeLayout.CENTER_IN_PARENT);

                textView = (View) activity.getLayoutInflater().inflate(alignAndTapDescriptor.getLayoutId(), null);
                alignAndTapOverlay.addView(textView, tvlp);
            }
            else {
                // A descriptor without a layout id is rejected outright instead of falling back to
                // the default text.
                throw new IllegalArgumentException("'alignAndTapDescriptor.idLayout' can not be null.");
            }
        }

        return textView;
    }


    @Override
    public void onCroppingBarcodeSideFinished(Bitmap launchCroppedImage, final HashMap<String, Object> launchImageMetrics) {

        this.croppedBarcodeImage = launchCroppedImage;
        // After a back press, the cancel is reported with the cropped image, its metrics and the
        // original frame. Then the countdown stops and the screen closes, which may also send
        // "NA".
        if (this.cancelRequested) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CameraPDF417.this.setResult(RESULT_CANCELED, null);
                    NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener().onCancelCapture(CameraPDF417.this.croppedBarcodeImage, launchImageMetrics, CameraPDF417.this.currentFrame);
                    if (CameraPDF417.this.countdownHandler != null) {
                        CameraPDF417.this.countdownHandler.removeCallbacks(CameraPDF417.this.countdownRunnable);
                    }
                    CameraPDF417.this.finish();
                }
            });
        } else {
            // Any crop finished without a cancel, whether from a scan or a timeout, is reported
            // through onBarcodeTimeOut, and the screen stays open.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NorrilinAndroidMobileSDKController.getInstance().getPDF417Listener().onBarcodeTimeOut(selfActivity, CameraPDF417.this.croppedBarcodeImage, launchImageMetrics, CameraPDF417.this.currentFrame);
                }
            });

        }
    }
}
