/*
 * Shows a manual card-capture screen on the camera2 API and sends each captured frame to a
 * background cropping task. onCreate reads its options from the intent extras, sets up the window
 * before super.onCreate, and then adds overlay views to the inherited mContentView: corner
 * brackets, an initial message, a hidden final message, an optional watermark and an optional
 * torch button. When a frame arrives, imageCaptured tells the cropping listener, copies the pixels
 * into a byte array in JPEG or NV21 form, and starts CroppingTaskManual with cardType and a
 * front-side flag. The torch button toggles flashOn and sends the new flash mode through the
 * inherited mPreviewRequestBuilder and mCaptureSession.
 */
package com.norrilin.mobilesdk.detect;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;
import com.norrilin.mobilesdk.AppContext;
import com.norrilin.mobilesdk.task.CroppingTaskManual;
import com.norrilin.mobilesdk.util.Utils;
import com.android.zcardcapture.ViewBracketsView;

import java.nio.ByteBuffer;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2CardDetectManual extends Camera2CardDetectActivityBase {

    private static final String TAG = Camera2CardDetectManual.class.getName();
    /**
     * Stays -1 when the activity gets no extras. In that case the bracket view uses the 0.677
     * ratio, because only cardType 0 selects 0.637.
     */
    protected int cardType = -1;
    /**
     * Passed to CroppingTaskManual inverted, as isBackSide == false, so that task gets true for
     * the front side.
     */
    protected boolean isBackSide = false;
    /**
     * Used only in setUpViews. A tablet draws brackets only when canShowBrackets is also set.
     */
    private boolean tablet = false;
    private boolean showWatermark = false;
    /**
     * Set from the "FLASHLIGHT" extra. It only decides whether the torch button is added; it never
     * turns the torch on.
     */
    private boolean flashlightEnabled;
    private Drawable flashOnDrawable, flashOffDrawable;
    /**
     * Starts false, which matches the off icon the button is first given. Each tap flips it before
     * the new flash mode is sent.
     */
    private boolean flashOn;
    private ImageButton flashButton;
    private boolean showStatusBar = false;
    private boolean showActionBar = false;

    private boolean canShowBrackets = false;

    public enum Mode {
        MANUAL,
        AUTOMATIC
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These two flags are read here because the window setup below needs them before
        // super.onCreate. They are read again afterwards with the other extras.
        if (getIntent().getExtras() != null) {
            showStatusBar = getIntent().getExtras().getBoolean("showStatusBar", false);
            showActionBar = getIntent().getExtras().getBoolean("showActionBar", false);
        }

        // Get rid of the title bar and other bars if we want
        if (showStatusBar) {

            // Hides only the navigation bar, so the status bar stays visible on this branch.
            View decorView = getWindow().getDecorView();
            // Hide the navigation bar.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
            // Show or hide the action bar as requested.
            ActionBar actionBar = getActionBar();
            // showActionBar is honoured only when the status bar is shown. The other branch
            // removes the title no matter what showActionBar says.
            if (showActionBar) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        } else {
            // Android rejects requestWindowFeature once content has been added, which is why these
            // window changes are made before super.onCreate. Together they drop the title, let an
            // action bar overlay the content, and hide the status bar with fullscreen.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.onCreate(savedInstanceState);

        int width = 0;
        int height = 0;

        // Missing keys fall back to the getter defaults: 0 for the ints and false for most
        // booleans. So width, height and cardType read as 0 when the extras exist but lack those
        // keys.
        if (getIntent().getExtras() != null) {
            width = getIntent().getExtras().getInt("width" );
            height = getIntent().getExtras().getInt("height");
            tablet = getIntent().getExtras().getBoolean("tablet");
            cardType = getIntent().getExtras().getInt("cardType");
            // Defaults to true here, while the field starts false. So an intent with no extras
            // shows no watermark, but an intent whose extras lack this key shows one.
            showWatermark = getIntent().getExtras().getBoolean("showWatermark", true);
            flashlightEnabled = getIntent().getExtras().getBoolean("FLASHLIGHT", false);
            isBackSide = getIntent().getExtras().getBoolean("isBackSide", false);
            showStatusBar = getIntent().getExtras().getBoolean("showStatusBar", false);
            showActionBar = getIntent().getExtras().getBoolean("showActionBar", false);
            canShowBrackets = getIntent().getExtras().getBoolean("canShowBrackets", false);
        }

        // Portrait is fixed, and the message views built below are rotated 90 degrees inside this
        // portrait frame.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setUpViews(width, height);
        
        if (showWatermark) {
            addWatermark();
        }

        if (flashlightEnabled) {
            addFlashlightButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so a change to this AppContext setting takes effect the next
        // time the screen comes back.
        if(!AppContext.getInstance().isHoldSteadyTextEnabled()) {
            super.setHoldSteadyTextVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void imageCaptured(Image image) {
        int format;
        // The listener is told before any pixel copying or cropping starts, so it hears about the
        // capture even if a later step fails.
        if(NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener() != null)
            NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener().onCardImageCaptured();

        int w, h;
        
        w = image.getWidth();
        h = image.getHeight();

        byte[] yuv;
        // On these devices the frame is handled as JPEG. The first plane's buffer is copied whole,
        // sized by its capacity, and buffer.get reads from the buffer's current position.
        if (Utils.isFlashWorkaroundDevice()) {
            format = ImageFormat.JPEG;

            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            yuv = new byte[buffer.capacity()];
            buffer.get(yuv);

        } else {
            // Otherwise the Image planes are turned into NV21 bytes. The format value goes along
            // with the bytes so the cropping task knows how to read them.
            format = ImageFormat.NV21;
            yuv = ImageProcessing.imageToBytes(image);
        }

        // executeOnExecutor on THREAD_POOL_EXECUTOR lets crop tasks run in parallel. A plain
        // execute() would queue them behind other AsyncTasks on the serial default executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Arguments in order: the controller's configured width, the captured frame size w and
            // h, cardType, true for a front side, and the pixel format.
            new CroppingTaskManual(this, yuv,
                    NorrilinAndroidMobileSDKController.getInstance().getWidth(),
                    w,
                    h,
                    cardType,
                    isBackSide == false,
                    format).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {
            new CroppingTaskManual(this, yuv,
                    NorrilinAndroidMobileSDKController.getInstance().getWidth(),
                    w,
                    h,
                    cardType,
                    isBackSide == false,
                    format).execute();
        }
    }

    @Override
    public void capture() {
        super.capture();
    }

    private void setUpViews(int width, int height) {
        // Configure Overlay
        RelativeLayout.LayoutParams vfvp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        
        // Configure graphic cropper
        if((tablet && canShowBrackets) || !tablet) {
            // cardType 0 selects 0.637f and every other value, including the default -1, selects
            // 0.677f.
            ViewBracketsView viewBracketsView = new ViewBracketsView(this,null, cardType == 0 ? 0.637f : 0.677f);
            viewBracketsView.setLayoutParams(vfvp);
            mContentView.addView(viewBracketsView, vfvp);
        }

        // Passes the cardType field, so cardType 2 keeps the initial message upright and its
        // default text is "ALIGN AND TAP".
        initialMessageView = addInitialTextView(this, mContentView, cardType);
        finalMessageView = addFinalTextView(this, mContentView);
    }
    
    private void addWatermark(){
        // Anchored at the bottom-right corner, with all four margins taken from the controller, so
        // the controller's values decide where the text finally sits.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView textViewWatermark = new TextView(this);
        textViewWatermark.setText(NorrilinAndroidMobileSDKController.getInstance().getWatermarkText());
        textViewWatermark.setTextColor(Color.WHITE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginLeft(),
                NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginTop(),
                NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginRight(),
                NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginBottom());
        textViewWatermark.setLayoutParams(params);
        mContentView.addView(textViewWatermark);
    }
    
    private void addFlashlightButton() {
        // Devices without camera flash get no button, so flashButton stays null and the click
        // handler is never set up.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            //Device does not have flash, don't add the flashlight button
        } else {
            flashOnDrawable = Utils.getFlashlightDrawable();
            flashOffDrawable = Utils.getSecondFlashlightDrawable();
            flashButton = new ImageButton(this);
            flashButton.setImageDrawable(flashOffDrawable);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.setMargins(NorrilinAndroidMobileSDKController.getInstance().getFlashlightMarginLeft(),
                    NorrilinAndroidMobileSDKController.getInstance().getFlashlightMarginTop(),
                    NorrilinAndroidMobileSDKController.getInstance().getFlashlightMarginRight(),
                    NorrilinAndroidMobileSDKController.getInstance().getFlashlightMarginBottom());
            flashButton.setLayoutParams(params);
            flashButton.bringToFront();
            // Removing the default button background leaves only the flash drawable visible over
            // the preview.
            flashButton.setBackground(null);
            mContentView.addView(flashButton);
            flashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipped before the request is sent. If setRepeatingRequest throws, flashOn
                    // and the builder's flash mode go back to their previous values.
                    flashOn = !flashOn;
                    try {
                        if (flashOn) {
                            // The flash mode is stored in the shared builder and sent as a new
                            // repeating request. Any later request built from the same builder
                            // keeps this torch setting.
                            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, null);
                            flashButton.setImageDrawable(flashOnDrawable);
                        } else {
                            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, null);
                            flashButton.setImageDrawable(flashOffDrawable);
                        }
                    } catch(CameraAccessException cameraAccessException) {
                        flashOn = !flashOn;
                        mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
                        Utils.log(TAG, cameraAccessException.getMessage());
                    }
                }
            });
        }        
    }

    /**
     * Three paths: a custom layout from the InitialDescriptor, text and colours from the
     * initial-message map, or built-in text. cardType 2 is the only value that leaves the text
     * unrotated. Static, so any activity can add the view to its own layout.
     */
    public static View addInitialTextView(final Activity activity, RelativeLayout relativeLayout, int cardType) {
        View textView;

        InitialDescriptor initialDescriptor = NorrilinAndroidMobileSDKController.getInstance().getInitialDescriptor();
        Map<String,Object> initialMessage = NorrilinAndroidMobileSDKController.getInstance().getInitialMessage();

        if(initialDescriptor == null) {
            // Configure instruction textView
            textView = new TextView(activity);
            RelativeLayout.LayoutParams tvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            // A non-empty map must hold "initialMessage" as a String and the four background
            // colour keys as Integer values. The int casts unbox those values and throw
            // ClassCastException for any other type.
            if(initialMessage != null && !initialMessage.isEmpty()) {
                ((TextView) textView).setText((String) initialMessage.get("initialMessage"));
                ((TextView) textView).setTextSize(33.0f);
                ((TextView) textView).setTextColor(Color.WHITE);
                ((TextView) textView).setPadding(60, 15, 60, 15);
                ((TextView) textView).setGravity(Gravity.CENTER);
                if (cardType != 2) {
                    ((TextView) textView).setRotation(90);
                }
                textView.setLayoutParams(tvlp);
                relativeLayout.addView(textView, tvlp);

                int r = (int) initialMessage.get("backgroundColorRed");
                int g = (int) initialMessage.get("backgroundColorGreen");
                int b = (int) initialMessage.get("backgroundColorBlue");
                int a = (int) initialMessage.get("backgroundColorAlpha");

                new Color();
                // Color.argb takes each part in 0 to 255. For example, a=128, r=0, g=0, b=0 gives
                // a half-transparent black background.
                textView.setBackgroundColor(Color.argb(a,r,g,b));

            } else {

                // With no configured message, cardType 2 shows "ALIGN AND TAP" upright. Every
                // other type shows "TAP TO FOCUS" rotated 90 degrees.
                if (cardType == 2) {
                    ((TextView) textView).setText("ALIGN AND TAP");
                    ((TextView) textView).setTextSize(33.0f);
                    ((TextView) textView).setTextColor(Color.WHITE);
                    ((TextView) textView).setPadding(60, 15, 60, 15);
                    ((TextView) textView).setGravity(Gravity.CENTER);
                    textView.setLayoutParams(tvlp);
                    relativeLayout.addView(textView, tvlp);
                } else {
                    ((TextView) textView).setText("TAP TO FOCUS");
                    ((TextView) textView).setTextSize(33.0f);
                    ((TextView) textView).setTextColor(Color.WHITE);
                    ((TextView) textView).setPadding(60, 15, 60, 15);
                    ((TextView) textView).setGravity(Gravity.CENTER);
                    ((TextView) textView).setRotation(90);
                    textView.setLayoutParams(tvlp);
                    relativeLayout.addView(textView, tvlp);
                }
            }
        } else {
            if (initialDescriptor.getLayoutId() == null) {
                // A descriptor without a layout id is treated as a configuration error and stops
                // the view from being built.
                throw new IllegalArgumentException("'alignAndTapDescriptor.idLayout' can not be null.");
            }

            RelativeLayout.LayoutParams tvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            // initialize the view, inflating the correct layout
            View view = activity.getLayoutInflater().inflate(initialDescriptor.getLayoutId(), null);
            relativeLayout.addView(view, tvlp);
            // The returned view is the inflated root, which may not be a TextView, so callers hold
            // it only as a View.
            textView = view;
        }

        return textView;
    }

    /**
     * Follows the same three paths as addInitialTextView, but every path adds its view INVISIBLE
     * and the text is always rotated. This is an instance method, unlike the static initial
     * version.
     */
    public View addFinalTextView(final Activity activity, RelativeLayout relativeLayout) {
        View textView;
        FinalDescriptor finalDescriptor = NorrilinAndroidMobileSDKController.getInstance().getFinalDescriptor();
        Map<String,Object> finalMessage = NorrilinAndroidMobileSDKController.getInstance().getFinalMessage();

        if(finalDescriptor == null) {
            // Configure hold steady textView
            textView = new TextView(activity);
            RelativeLayout.LayoutParams tvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The same key and Integer-type rules apply as for the initial map, here with the key
            // "finalMessage".
            if(finalMessage != null && !finalMessage.isEmpty()) {
                ((TextView) textView).setText((String)finalMessage.get("finalMessage"));
                ((TextView) textView).setTextSize(33.0f);
                ((TextView) textView).setTextColor(Color.WHITE);
                ((TextView) textView).setPadding(60, 15, 60, 15);
                ((TextView) textView).setGravity(Gravity.CENTER);
                ((TextView) textView).setRotation(90);
                textView.setLayoutParams(tvlp);
                textView.setVisibility(View.INVISIBLE);
                relativeLayout.addView(textView, tvlp);
                int r = (int) finalMessage.get("backgroundColorRed");
                int g = (int) finalMessage.get("backgroundColorGreen");
                int b = (int) finalMessage.get("backgroundColorBlue");
                int a = (int) finalMessage.get("backgroundColorAlpha");
                new Color();
                textView.setBackgroundColor(Color.argb(a,r,g,b));
            } else {
                ((TextView) textView).setText("HOLD STEADY");
                ((TextView) textView).setTextSize(33.0f);
                ((TextView) textView).setTextColor(Color.WHITE);
                ((TextView) textView).setPadding(60, 15, 60, 15);
                ((TextView) textView).setGravity(Gravity.CENTER);
                ((TextView) textView).setRotation(90);
                textView.setLayoutParams(tvlp);
                textView.setVisibility(View.INVISIBLE);
                relativeLayout.addView(textView, tvlp);
            }
        } else {
            if (finalDescriptor.getLayoutId() == null) {
                throw new IllegalArgumentException("'holdSteadyDescriptor.idLayout' can not be null.");
            }

            RelativeLayout.LayoutParams tvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            // initialize the view, inflating the correct layout
            View view = activity.getLayoutInflater().inflate(finalDescriptor.getLayoutId(), null);
            // Hidden at the start like the text views above, so the custom layout shows only when
            // something later makes it visible.
            view.setVisibility(View.INVISIBLE);
            relativeLayout.addView(view, tvlp);
            textView = view;
        }
        return textView;
    }
}
