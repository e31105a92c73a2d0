/*
 * Builds a portrait, full-screen card-capture screen in code from Intent extras: a black
 * RelativeLayout holding an optional bracket overlay, an initial prompt, a hidden hold-steady
 * prompt, the camera preview beneath them, and optionally a watermark and a torch toggle.
 * Subclasses must call onCreate(Bundle, Mode), because the mode chosen there decides where the
 * prompts, watermark and button go and whether the tablet flag is read. The controller and
 * AppContext singletons supply texts, margins, the cropping listener and capture state across the
 * lifecycle callbacks. setHoldSteadyTextVisibility swaps the initial prompt for the hold-steady
 * one.
 */
package com.norrilin.mobilesdk.detect;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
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
import com.norrilin.mobilesdk.BackgroundStateListener;
import com.norrilin.mobilesdk.TaskState;
import com.norrilin.mobilesdk.util.Utils;
import com.norrilin.mobilesdk.util.WatermarkTextView;
import com.android.zcardcapture.ViewBracketsView;

import java.util.Map;

public abstract class CameraCardDetectActivityBase extends Activity implements CameraCardDetectBase, PictureTakenListener {

    public static enum Mode { MANUAL, AUTOMATIC };

    private static final String LOG_TAG = CameraCardDetectActivityBase.class.getName();

    private CameraPreviewBase cameraPreview = null;
    /**
     * Set by the subclass in onCreate; MANUAL against any other value picks the layouts and
     * placements used below.
     */
    private CameraCardDetectActivityBase.Mode mode = null;
    private boolean isTablet = false;
    /**
     * Stays -1 only when there are no extras; with extras, a missing "cardType" key gives 0 from
     * getInt. 0 selects the narrower bracket ratio, and 2 turns off prompt rotation.
     */
    protected int cardType = -1;
    protected boolean isBackSide = false;
    private RelativeLayout rootLayout;
    private boolean showWatermark = false;
    private View initialTextView;
    private View finalTextView;
    private boolean showFlashlight;
    private boolean flashOn;
    private ImageButton flashButton;
    private Drawable flashOnDrawable;
    private Drawable flashOffDrawable;
    private boolean showStatusBar;
    private boolean showActionBar;
    /**
     * Only consulted for tablets; phones always get brackets.
     */
    private boolean canShowBrackets = false;

    /**
     * Reads configuration from the extras, sets up the window, builds the layout and then adds the
     * optional overlays. Window features must be requested before setContentView, so this order of
     * steps cannot be rearranged.
     */
    protected void onCreate(Bundle savedInstanceState, CameraCardDetectActivityBase.Mode mode) {
        super.onCreate(savedInstanceState);
        this.mode = mode;

        // The status and action bar flags are read first because the window decision below has to
        // come before setContentView. The later extras block reads them again with the same keys
        // and defaults.
        if(getIntent().getExtras() != null) {
            showStatusBar = getIntent().getExtras().getBoolean("showStatusBar", false);
            showActionBar = getIntent().getExtras().getBoolean("showActionBar", false);
        }

        if(showStatusBar){
            //Hide navigation bar
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);

            //Show/hide action bar
            ActionBar ab = getActionBar();
            if(showActionBar){
                ab.show();
            }else{
                ab.hide();
            }
        }else {
            // requestWindowFeature throws if content has already been set, which is why this
            // branch runs before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // These stay 0 without extras, and getInt also returns 0 for a missing key; either way
        // they go straight to the preview constructor.
        int width = 0;
        int height = 0;
        if(getIntent().getExtras() != null) {
            width = getIntent().getExtras().getInt("width");
            height = getIntent().getExtras().getInt("height");

            // Outside MANUAL, isTablet stays false, so the bracket check in setupCameraPreview
            // always adds brackets.
            if (Mode.MANUAL.equals(this.mode)) {
                isTablet = getIntent().getExtras().getBoolean("tablet");
            }
            cardType = getIntent().getExtras().getInt("cardType");
            // When extras are present, the watermark is shown by default; when there are no extras
            // at all, the field keeps its false initializer and no watermark is added.
            showWatermark = getIntent().getExtras().getBoolean("showWatermark", true);
            showFlashlight = getIntent().getExtras().getBoolean("FLASHLIGHT", false);
            isBackSide = getIntent().getExtras().getBoolean("isBackSide", false);
            showStatusBar = getIntent().getExtras().getBoolean("showStatusBar", false);
            showActionBar = getIntent().getExtras().getBoolean("showActionBar", false);
            canShowBrackets = getIntent().getExtras().getBoolean("canShowBrackets", false);
        }

        //setup root activity container
        rootLayout = new RelativeLayout(this);

        //set activity background
        rootLayout.setBackgroundColor(getResources().getColor(android.R.color.black));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //setup layout surfaces, images, etc.
        setupCameraPreview(width, height);

        //set rootlayout as the main content view
        setContentView(rootLayout);

        //add camera preview
        RelativeLayout.LayoutParams cl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 puts the preview under the brackets and prompts that setupCameraPreview already
        // added; appending it instead would cover them. The watermark and flash button are
        // appended afterwards, so they also sit on top.
        rootLayout.addView(cameraPreview, 0, cl);

        //add watermark
        if(showWatermark)
            addWatermark();

        //add flashlight button
        if(showFlashlight)
            addFlashlightButton();
    }

    /**
     * MANUAL gets a plain TextView at the bottom-right, with the controller margins in left, top,
     * right, bottom order. Other modes get a WatermarkTextView at the top-right with the same four
     * margins permuted: the controller's bottom value becomes the left margin, right becomes top,
     * top becomes right and left becomes bottom.
     */
    private void addWatermark() {
        RelativeLayout.LayoutParams vfvp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (Mode.MANUAL.equals(this.mode)) {
            TextView tv = new TextView(this);
            tv.setText(NorrilinAndroidMobileSDKController.getInstance().getWatermarkText());
            tv.setTextColor(Color.WHITE);
            vfvp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            vfvp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            vfvp.setMargins(NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginLeft(), NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginTop(), NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginRight(), NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginBottom());
            tv.setLayoutParams(vfvp);
            rootLayout.addView(tv);
        }else{
            WatermarkTextView tv = new WatermarkTextView(this);
            tv.setText(NorrilinAndroidMobileSDKController.getInstance().getWatermarkText());
            tv.setTextColor(Color.WHITE);
            vfvp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            vfvp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            vfvp.setMargins(NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginBottom(), NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginRight(), NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginTop(), NorrilinAndroidMobileSDKController.getInstance().getWatermarkMarginLeft());
            tv.setLayoutParams(vfvp);
            rootLayout.addView(tv);
        }
    }

    /**
     * Adds a flashlight toggle button when the device has a camera flash
     */
    private void addFlashlightButton() {
        // Check if Camera flash exists
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // Nothing is added when the device lacks the flash feature, and flashButton and both
            // drawables then stay null. The button starts with the off icon, which matches
            // flashOn's default of false.
            flashOnDrawable = Utils.getFlashlightDrawable();
            flashOffDrawable = Utils.getSecondFlashlightDrawable();

            flashButton = new ImageButton(this);
            flashButton.setImageDrawable(flashOffDrawable);

            RelativeLayout.LayoutParams fblp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // MANUAL places the button at the top-right and other modes at the top-left; the
            // margins are the same in both cases.
            if (Mode.MANUAL.equals(this.mode)) {
                fblp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                fblp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }else{
                fblp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                fblp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            fblp.setMargins(NorrilinAndroidMobileSDKController.getInstance().getFlashlightMarginLeft(), NorrilinAndroidMobileSDKController.getInstance().getFlashlightMarginTop(), NorrilinAndroidMobileSDKController.getInstance().getFlashlightMarginRight(), NorrilinAndroidMobileSDKController.getInstance().getFlashlightMarginBottom());
            flashButton.setLayoutParams(fblp);
            flashButton.bringToFront();
            // Clears the default button background so that only the drawable is visible.
            flashButton.setBackground(null);

            rootLayout.addView(flashButton);

            flashButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    // flashOn and the icon change only after setParameters succeeds. If anything
                    // throws, including a null camera, the message is logged and the button keeps
                    // its previous state, so the next tap tries the same direction again.
                    boolean turnOn = !flashOn;
                    if (turnOn)
                    {
                        try {
                            Camera cam = cameraPreview.camera;
                            Camera.Parameters cp = cam.getParameters();
                            cp.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            cam.setParameters(cp);
                            flashOn = true;
                            cam.startPreview();

                            flashButton.setImageDrawable(flashOnDrawable);

                        } catch (Exception e) {
                            Utils.log(LOG_TAG, e.getLocalizedMessage());
                        }
                    }
                    else
                    {
                        try {
                            Camera cam = cameraPreview.camera;
                            Camera.Parameters cp = cam.getParameters();
                            cp.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            cam.setParameters(cp);
                            flashOn = false;
                            cam.startPreview();

                            flashButton.setImageDrawable(flashOffDrawable);

                        } catch (Exception e) {
                            Utils.log(LOG_TAG, e.getLocalizedMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Adds the bracket overlay when allowed and both prompt views to rootLayout, then builds the
     * preview. The preview receives the brackets view (possibly null), the Intent, the requested
     * size and this activity. It is not added here; onCreate inserts it beneath these views. A
     * CameraPreviewManual is created in every mode.
     */
    private void setupCameraPreview(int width, int height) {
        RelativeLayout.LayoutParams vfvp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            ViewBracketsView viewbrackets = null;
            // add brackets view layer
            if((isTablet && canShowBrackets) || !isTablet) {
                // cardType 0 gives a ratio of 0.637 and any other value gives 0.677, passed as the
                // third constructor argument.
                viewbrackets = new ViewBracketsView(this, null, cardType == 0 ? 0.637f : 0.677f);
                viewbrackets.setLayoutParams(vfvp);
                rootLayout.addView(viewbrackets, vfvp);
            }

            // add initial textview or custom layout
            initialTextView = addInitialTextView(this, rootLayout, cardType);

            // add hold steady textview
            finalTextView = addFinalTextView(this, rootLayout);

            cameraPreview = new CameraPreviewManual(this, 0, viewbrackets, CameraPreviewBase.LayoutMode.FitToParent, getIntent(), width, height, this);
    }

    /**
     * Chooses among three sources: a custom layout from the controller's initial descriptor, a
     * message map with text and an ARGB background, or built-in text. The chosen view is added
     * centered to rootLayout and returned, and onCreate keeps it as initialTextView. Throws
     * IllegalArgumentException if a descriptor is set without a layout id.
     */
    public static View addInitialTextView(Activity activity, RelativeLayout rootLayout, int cardType) {

        InitialDescriptor initialDescriptor = NorrilinAndroidMobileSDKController.getInstance().getInitialDescriptor();
        Map<String, Object> message = NorrilinAndroidMobileSDKController.getInstance().getInitialMessage();

        View view;
        // Add initial text

        if (initialDescriptor == null) {
            view = new TextView(activity);
            RelativeLayout.LayoutParams vfvp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            vfvp.addRule(RelativeLayout.CENTER_IN_PARENT);

            // A null or empty map falls through to the built-in texts. A non-empty map must hold
            // "initialMessage" as a String and the four colour keys as Integers; a missing colour
            // key throws NullPointerException when unboxed.
            if(message != null && !message.isEmpty()) {
                ((TextView) view).setText((String) message.get("initialMessage"));

                ((TextView) view).setTextSize(33);
                ((TextView) view).setTextColor(Color.WHITE);
                ((TextView) view).setPadding(60, 15, 60, 15);
                ((TextView) view).setGravity(Gravity.CENTER);

                // Rotates the text 90 degrees for every card type except 2, the same rule the
                // built-in texts use below.
                if(cardType != 2)
                    ((TextView) view).setRotation(90);

                view.setLayoutParams(vfvp);
                rootLayout.addView(view, vfvp);

                int r = (int)message.get("backgroundColorRed");
                int g = (int)message.get("backgroundColorGreen");
                int b = (int)message.get("backgroundColorBlue");
                int a = (int)message.get("backgroundColorAlpha");

                // argb is static, so the instance only carries the call; for example a=128 and
                // r=g=b=0 give a half-transparent black background.
                Color color = new Color();
                view.setBackgroundColor(color.argb(a, r, g, b));

            }else{
                // Card type 2 gets "ALIGN AND TAP" without rotation; every other type gets "TAP TO
                // FOCUS" rotated 90 degrees.
                if(cardType == 2) {
                    ((TextView) view).setText("ALIGN AND TAP");

                    ((TextView) view).setTextSize(33);
                    ((TextView) view).setTextColor(Color.WHITE);
                    ((TextView) view).setPadding(60, 15, 60, 15);
                    ((TextView) view).setGravity(Gravity.CENTER);

                    view.setLayoutParams(vfvp);
                    rootLayout.addView(view, vfvp);
                }else{
                    ((TextView) view).setText("TAP TO FOCUS");

                    ((TextView) view).setTextSize(33);
                    ((TextView) view).setTextColor(Color.WHITE);
                    ((TextView) view).setPadding(60, 15, 60, 15);
                    ((TextView) view).setGravity(Gravity.CENTER);
                    ((TextView) view).setRotation(90);

                    view.setLayoutParams(vfvp);
                    rootLayout.addView(view, vfvp);
                }
            }

        }else{
            // add custom layout if available
            if(initialDescriptor.getLayoutId() == null) {
                // Once a descriptor is set, a layout id is required; there is no fallback to the
                // built-in text.
                throw new IllegalArgumentException("'alignAndTapDescriptor.idLayout' can not be null.");
            }else {
                RelativeLayout.LayoutParams vfvp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                vfvp.addRule(RelativeLayout.CENTER_IN_PARENT);

                // Inflating without a parent ignores the layout root's own params, so the centered
                // params given to addView apply instead.
                view = activity.getLayoutInflater().inflate(initialDescriptor.getLayoutId(), null);
                rootLayout.addView(view, vfvp);
            }
        }

        return view;
    }

    /**
     * Works like addInitialTextView, but always rotates 90 degrees regardless of card type and
     * uses "finalMessage" or "HOLD STEADY". Every variant is added as GONE, so it stays hidden
     * until setHoldSteadyTextVisibility shows it. The same colour-key and layout-id rules apply.
     */
    public View addFinalTextView(Activity activity, RelativeLayout rootLayout) {
        FinalDescriptor finalDescriptor = NorrilinAndroidMobileSDKController.getInstance().getFinalDescriptor();
        Map<String, Object> message = NorrilinAndroidMobileSDKController.getInstance().getFinalMessage();

        View view;

        if(finalDescriptor == null) {
            view = new TextView(activity);
            RelativeLayout.LayoutParams vfvp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            vfvp.addRule(RelativeLayout.CENTER_IN_PARENT);

            if(message != null && !message.isEmpty()) {
                ((TextView) view).setText((String) message.get("finalMessage"));

                ((TextView) view).setTextSize(33);
                ((TextView) view).setTextColor(Color.WHITE);
                ((TextView) view).setPadding(60, 15, 60, 15);
                ((TextView) view).setGravity(Gravity.CENTER);

                ((TextView) view).setRotation(90);

                view.setLayoutParams(vfvp);
                view.setVisibility(View.GONE);
                rootLayout.addView(view, vfvp);

                int r = (int)message.get("backgroundColorRed");
                int g = (int)message.get("backgroundColorGreen");
                int b = (int)message.get("backgroundColorBlue");
                int a = (int)message.get("backgroundColorAlpha");

                Color color = new Color();
                view.setBackgroundColor(color.argb(a, r, g, b));

            }else{
                ((TextView) view).setText("HOLD STEADY");

                ((TextView) view).setTextSize(33);
                ((TextView) view).setTextColor(Color.WHITE);
                ((TextView) view).setPadding(60, 15, 60, 15);
                ((TextView) view).setGravity(Gravity.CENTER);

                ((TextView) view).setRotation(90);

                view.setLayoutParams(vfvp);
                view.setVisibility(View.GONE);
                rootLayout.addView(view, vfvp);
            }
        }else{
            // add custom layout if available
            if(finalDescriptor.getLayoutId() == null) {
                throw new IllegalArgumentException("'holdSteadyDescriptor.idLayout' can not be null.");
            }else {
                RelativeLayout.LayoutParams vfvp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                vfvp.addRule(RelativeLayout.CENTER_IN_PARENT);

                view = activity.getLayoutInflater().inflate(finalDescriptor.getLayoutId(), null);
                view.setVisibility(View.GONE);
                rootLayout.addView(view, vfvp);
            }

        }

        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BackgroundStateListener.getInstance().onActivityResumed();

        // When a MANUAL screen resumes with no capture running, the hold-steady prompt is hidden.
        // The initial prompt is not shown again here, because passing GONE leaves it untouched.
        if(!AppContext.getInstance().isCapturing() && this.mode == Mode.MANUAL) {
            setHoldSteadyTextVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BackgroundStateListener.getInstance().onActivityPaused();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // cleanUp runs both here and in onDetachedFromWindow, so it can be called more than once
        // for the same activity.
        AppContext.getInstance().cleanUp();
    }

    @Override
    public void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        AppContext.getInstance().cleanUp();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The camera is released only when a preview was built and its camera field is set; this
        // is the only release in this class.
        if(cameraPreview != null && cameraPreview.camera != null) {
            cameraPreview.camera.release();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, marks the task CANCELED and notifies the controller's
        // cropping listener with three null arguments.
        AppContext.getInstance().setTaskState(TaskState.CANCELED);
        NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener().onCancelCapture(null, null, null);
    }

    /**
     * VISIBLE hides the initial prompt and shows the hold-steady one. Any other value is applied
     * only to the hold-steady view and leaves the initial prompt as it is. The null checks cover
     * views that have not been created yet.
     */
    public void setHoldSteadyTextVisibility(int visibility){
        if(initialTextView != null && visibility == View.VISIBLE)
            initialTextView.setVisibility(View.GONE);

        if(finalTextView != null)
            finalTextView.setVisibility(visibility);
    }
}
