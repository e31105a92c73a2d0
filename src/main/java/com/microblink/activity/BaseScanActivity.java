/*
 * Runs a camera scanning screen that is configured entirely from the launching intent's extras.
 * onCreate builds a RecognizerView from the recognition settings in the extras and applies the
 * camera, region, license and metadata options to it. It stacks the view under a splash view and a
 * permission overlay, then lets the subclass add its UI through addChildViews. The lifecycle
 * callbacks forward to the view in order (create, start, resume, pause, stop, destroy) and track
 * activityState, which later decides whether error dialogs and the torch button may appear. The
 * view reports back through the listener interfaces: metadata and detector results drive the quad
 * view, point set view and status text, and camera events drive the splash fade, torch and focus
 * rectangles. onScanningDone returns the results as the activity result and finishes once the
 * viewfinder animations end.
 */
package com.microblink.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.microblink.detectors.DetectorResult;
import com.microblink.detectors.points.PointsDetectorResult;
import com.microblink.detectors.quad.QuadDetectorResult;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.camera.AutoFocusRequiredButNotSupportedException;
import com.microblink.hardware.camera.CameraResolutionTooSmallException;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.ImageListener;
import com.microblink.library.R;
import com.microblink.locale.LanguageUtils;
import com.microblink.metadata.DetectionMetadata;
import com.microblink.metadata.ImageMetadata;
import com.microblink.metadata.Metadata;
import com.microblink.metadata.MetadataListener;
import com.microblink.metadata.MetadataSettings;
import com.microblink.metadata.TextMetadata;
import com.microblink.recognition.FeatureNotSupportedException;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognition.RecognizerError;
import com.microblink.recognition.ResourceProvider;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.FocusRectangleView;
import com.microblink.secured.NativeLibraryLoader;
import com.microblink.secured.LibraryNames;
import com.microblink.util.CameraPermissionManager;
import com.microblink.util.Log;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.CameraSurface;
import com.microblink.view.NonLandscapeOrientationNotSupportedException;
import com.microblink.view.NotSupportedReason;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OnSizeChangedListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.PointSetView;
import com.microblink.view.viewfinder.quadview.QuadViewManager;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Base class that contains logic common to scanning activities. The scanning
 * activities that use this base class support a lot of configuration parameters
 * that can be set using intent's extras (like licence key, splash screen,
 * camera settings etc.)
 */
public abstract class BaseScanActivity extends Activity implements MetadataListener, CameraEventsListener, OnActivityFlipListener, OnSizeChangedListener, OrientationAllowedListener, ScanResultListener {

	/**
	 * Keys for the intent extras read in onCreate and createRecognizerView;
	 * EXTRAS_RECOGNITION_RESULTS is instead the key under which onScanningDone hands results back
	 * to the caller.
	 */
	public static final String          EXTRAS_SPLASH_SCREEN_LAYOUT_RESOURCE         = "EXTRAS_SPLASH_SCREEN_LAYOUT_RESOURCE";
	public static final String          EXTRAS_SET_FLAG_SECURE                       = "EXTRAS_SET_FLAG_SECURE";
	public static final String          EXTRAS_HELP_INTENT                           = "EXTRAS_HELP_INTENT";
	public static final String          EXTRAS_BEEP_RESOURCE                         = "EXTRAS_BEEP_RESOURCE";
	public static final String          EXTRAS_USE_LEGACY_CAMERA_API                 = "EXTRAS_USE_LEGACY_CAMERA_API";
	public static final String          EXTRAS_CAMERA_TYPE                           = "EXTRAS_CAMERA_TYPE";
	public static final String          EXTRAS_CAMERA_ASPECT_MODE                    = "EXTRAS_CAMERA_ASPECT_MODE";
	public static final String          EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING     = "EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING";
	public static final String          EXTRAS_SET_REQUESTED_CAMERA_SURFACE          = "EXTRAS_SET_REQUESTED_CAMERA_SURFACE";
	public static final String          EXTRAS_CAMERA_VIDEO_PRESET                   = "EXTRAS_CAMERA_VIDEO_PRESET";
	public static final String          EXTRAS_ALLOW_PINCH_TO_ZOOM                   = "EXTRAS_ALLOW_PINCH_TO_ZOOM";
	public static final String          EXTRAS_RECOGNITION_SETTINGS                  = "EXTRAS_RECOGNITION_SETTINGS";
	public static final String          EXTRAS_RECOGNITION_RESULTS                   = "EXTRAS_RECOGNITION_RESULTS";
	public static final String          EXTRAS_ROI                                   = "EXTRAS_ROI";
	public static final String          EXTRAS_ROTATE_ROI                            = "EXTRAS_ROTATE_ROI";
	public static final String          EXTRAS_LICENSE_KEY                           = "EXTRAS_LICENSE_KEY";
	public static final String          EXTRAS_LICENSEE                              = "EXTRAS_LICENSEE";
	public static final String          EXTRAS_IMAGE_LISTENER                        = "EXTRAS_IMAGE_LISTENER";
	public static final String          EXTRAS_IMAGE_METADATA_SETTINGS               = "EXTRAS_IMAGE_METADATA_SETTINGS";
	public static final String          EXTRAS_SHOW_FOCUS_RECTANGLE                  = "EXTRAS_SHOW_FOCUS_RECTANGLE";

	/**
	 * Root of the subclass layout inflated in addChildViews(RecognizerView, int); it is null until
	 * that method runs, so initDebugStatus must only be called after it.
	 */
	protected ViewGroup mLayout;

	/**
	 * Created in onCreate only when a positive beep resource id is given, and released and nulled
	 * in onDestroy.
	 */
	private SoundPool   soundPool;
	/**
	 * Whenever extras exist, the -1 default is overwritten by the extra's value, which is 0 when
	 * the key is absent; only a value above zero loads a sound.
	 */
	private int         beepResourceId = -1;
	/**
	 * SoundPool id of the loaded beep; -1 means nothing is loaded, which makes soundNotification
	 * do nothing.
	 */
	private int         beepSoundId    = -1;

	// intent for the help screen
	// if null, help button will be hidden
	protected Intent mHelpIntent;

	protected Button mHelpButton      = null;
	protected Button mBackButton      = null;
	protected Button mTorchButton     = null;
	/**
	 * Torch state flipped by the torch button listener; reset to false each time the preview
	 * starts, matching the "light off" label set at that point.
	 */
	boolean   torchOn                 = false;
	protected TextView mStatusTextView = null;
	protected TextView mDebugStatus    = null;
	protected QuadViewManager mQuadViewManager = null;
	protected PointSetView mPointSetView = null;

	/**
	 * Created along with the activity, so posted runnables run on the main thread where Android
	 * builds activities; used to move status and debug text updates there from recognizer
	 * callbacks.
	 */
	protected Handler mHandler   = new Handler();

	// this is root view of this activity
	private FrameLayout rootLayout   = null;
	/**
	 * Overlay that covers the camera until onCameraPreviewStarted fades it out; onResume makes it
	 * visible again so it hides the preview while the camera restarts.
	 */
	private View        splashView   = null;

	protected FocusRectangleView mRectView = null;
	/**
	 * Read from the extras in createRecognizerView and consulted in addChildViews(RecognizerView,
	 * int), so it is already set when subclasses build their views.
	 */
	protected boolean            mShowFocusRectangle = false;

	/**
	 * Replaced in createRecognizerView by the settings from the extras, or by a fresh instance;
	 * getDefaultOrientation reads it, so it only reflects the caller's setup after that call.
	 */
	protected RecognitionSettings mRecognitionSettings = new RecognitionSettings();

	/**
	 * Set when the activity is leaving on its own (recreation for landscape, or waiting for
	 * animations before finishing), so isFinishing reports true before the framework's own flag
	 * does.
	 */
	private boolean mFinishing;

	protected ImageListener mImageListener = null;

	protected MetadataSettings mMetadataSettings = new MetadataSettings();

	/**
	 * Null when creation failed in onCreate and again after onDestroy; the lifecycle methods check
	 * it before forwarding.
	 */
	RecognizerView recognizerView;

	/**
	 * Mirrors the lifecycle, with onPause stepping back to STARTED and onStop back to CREATED.
	 * RESUMED therefore means in the foreground and STARTED or RESUMED means visible, which the
	 * dialogs and the torch setup check.
	 */
	private ActivityState activityState = ActivityState.DESTROYED;

	private CameraPermissionManager cameraPermissionManager;

	enum ActivityState {
		DESTROYED,
		CREATED,
		STARTED,
		RESUMED
	}

	/**
	 * The order of steps matters. The settings come first because createRecognizerView may throw
	 * before anything is shown, and the extras are applied to the view before create(). The views
	 * are stacked recognizer, splash, then permission overlay, and subclass views are added only
	 * after setContentView.
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		activityState = ActivityState.CREATED;
		// The language is applied to the resources before super.onCreate so that strings and
		// layouts used during creation pick it up; onResume repeats this.
		LanguageUtils.setLanguageConfiguration(getResources());
		super.onCreate(savedInstanceState);
		Log.i(this, "onCreate: {}", this);
		Log.d(this, "My instance is: {}", getClass().getName());

		// create root view for this activity
		rootLayout = new FrameLayout(this);
		rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		rootLayout.setVisibility(View.VISIBLE);

		// create camera permission manager
		cameraPermissionManager = new CameraPermissionManager(this);

		// create recognizer view
		try {
			// Throws NullPointerException both when the intent has no extras and when the
			// recognizer settings array is null, empty or all null; either way recognizerView
			// stays null and onResume shows the "no recognizers" dialog.
			recognizerView = createRecognizerView(getIntent().getExtras());
		} catch (NullPointerException e) {
			// extras or recognizer settings are missing, activity cannot be configured
			recognizerView = null;
			return;
		} catch (NonLandscapeOrientationNotSupportedException ex) {
			// at least one of recognizers requires landscape orientation, so force
			// landscape orientation for this activity
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			// now when we forced landscape orientation, recreate this activity so that the whole
			// initialization process is done again
			recreate();
			// Marks this instance as finishing so its onResume, which sees a null recognizerView,
			// skips the "no recognizers" dialog while the recreated activity takes over.
			mFinishing = true;
			recognizerView = null;
			return;
		}

		boolean useLegacyCameraApi = false;
		CameraType cameraType = CameraType.CAMERA_DEFAULT;
		CameraAspectMode cameraAspectMode = CameraAspectMode.ASPECT_FILL;
		VideoResolutionPreset videoResPreset;
		boolean optimizeCameraForNear = false;
		CameraSurface requestedCameraSurface = CameraSurface.SURFACE_DEFAULT;

		// splash screen is by default camera_splash, but can be modified
		int splashScreenLayoutResource = 0;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
			if (extras.getBoolean(EXTRAS_SET_FLAG_SECURE, false)) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
			}
			// set beep resource if present in extras
			beepResourceId = extras.getInt(EXTRAS_BEEP_RESOURCE, 0);
			// set splash screen if present in extras
			splashScreenLayoutResource = extras.getInt(EXTRAS_SPLASH_SCREEN_LAYOUT_RESOURCE, 0);
			// set help activity to run
			mHelpIntent = (Intent) extras.getParcelable(EXTRAS_HELP_INTENT);

			optimizeCameraForNear = extras.getBoolean(EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING, false);
			cameraType = (CameraType) extras.getParcelable(EXTRAS_CAMERA_TYPE);
			cameraAspectMode = (CameraAspectMode) extras.getParcelable(EXTRAS_CAMERA_ASPECT_MODE);
			requestedCameraSurface = (CameraSurface) extras.getParcelable(EXTRAS_SET_REQUESTED_CAMERA_SURFACE);
			videoResPreset = (VideoResolutionPreset) extras.getParcelable(EXTRAS_CAMERA_VIDEO_PRESET);
			recognizerView.setVideoResolutionPreset(videoResPreset);
			useLegacyCameraApi = extras.getBoolean(EXTRAS_USE_LEGACY_CAMERA_API, useLegacyCameraApi);
			recognizerView.setForceUseLegacyCamera(useLegacyCameraApi);

			// specific values
			boolean rotateRoiIfReversePortrait = extras.getBoolean(EXTRAS_ROTATE_ROI, false);
			Rectangle roi = extras.getParcelable(EXTRAS_ROI);
			recognizerView.setScanningRegion(roi, rotateRoiIfReversePortrait);

			boolean pinchToZoom = extras.getBoolean(EXTRAS_ALLOW_PINCH_TO_ZOOM, false);
			recognizerView.setPinchToZoomAllowed(pinchToZoom);

			String licenseKey = extras.getString(EXTRAS_LICENSE_KEY);
			String licensee = extras.getString(EXTRAS_LICENSEE);
			// The two-argument form is used only when a licensee string is present; an invalid key
			// is only logged, so creation continues regardless.
			try {
				if (licensee == null) {
					recognizerView.setLicenseKey(licenseKey);
				} else {
					recognizerView.setLicenseKey(licenseKey, licensee);
				}
			} catch (InvalidLicenceKeyException e) {
				Log.e(this, e, "INVALID LICENCE KEY");
			}

			// Image metadata is requested only when the caller supplies an image listener;
			// onMetadataAvailable forwards every ImageMetadata to that listener.
			mImageListener = extras.getParcelable(EXTRAS_IMAGE_LISTENER);
			if (mImageListener != null) {
				MetadataSettings.ImageMetadataSettings ims = extras.getParcelable(EXTRAS_IMAGE_METADATA_SETTINGS);
				// Settings supplied by the caller are used as they are; the defaults below apply
				// only when none are given.
				if (ims == null) {
					// by default, we will enable image metadata for:
					// * current video frame
					// * dewarped image
					// * successful scan frame
					// * all debug images
					ims = new MetadataSettings.ImageMetadataSettings();
					ims.setCurrentVideoFrameEnabled(true);
					ims.setDewarpedImageEnabled(true);
					ims.setSuccessfulScanFrameEnabled(true);

					MetadataSettings.ImageMetadataSettings.DebugImageMetadataSettings dims =
							new MetadataSettings.ImageMetadataSettings.DebugImageMetadataSettings();
					dims.setAll(true);

					ims.setDebugImageMetadataSettings(dims);
				}
				mMetadataSettings.setImageMetadataSettings(ims);
			}
		}

		// 0 means no layout was given, because getInt returns the 0 default when the key is
		// missing or there were no extras.
		if (splashScreenLayoutResource == 0) {
			splashScreenLayoutResource = R.layout.camera_splash;
		}

		// Covers a missing extra, for which getParcelable returns null.
		if (requestedCameraSurface == null) {
			requestedCameraSurface = CameraSurface.SURFACE_DEFAULT;
		}
		if (cameraType == null) {
			cameraType = CameraType.CAMERA_DEFAULT;
		}
		if (cameraAspectMode == null) {
			cameraAspectMode = CameraAspectMode.ASPECT_FILL;
		}

		// create splash view that was specified in extras
		splashView = getLayoutInflater().inflate(splashScreenLayoutResource, null);
		// make splash view visible and on top of recognizer view
		if (splashView != null) {
			splashView.setVisibility(View.VISIBLE);
		}

		// getDefaultOrientation reads mRecognitionSettings, so this call must follow
		// createRecognizerView; it yields landscape right when any recognizer requires landscape,
		// otherwise null.
		recognizerView.setInitialOrientation(getDefaultOrientation());
		recognizerView.setCameraType(cameraType);
		recognizerView.setRequestedSurfaceViewForCameraDisplay(requestedCameraSurface);
		recognizerView.setOptimizeCameraForNearScan(optimizeCameraForNear);
		recognizerView.setAspectMode(cameraAspectMode);
		recognizerView.setOrientationAllowedListener(this);
		recognizerView.setMetadataListener(this, mMetadataSettings);
		recognizerView.setOnSizeChangedListener(this);
		recognizerView.setCameraEventsListener(this);
		recognizerView.setOnActivityFlipListener(this);

		// FrameLayout draws later children above earlier ones, so the splash covers the recognizer
		// view and the permission overlay covers both.
		rootLayout.addView(recognizerView);
		if (splashView != null) {
			rootLayout.addView(splashView);
		}

		// permission overlay should be the last view added to the root layout
		View permissionOverlay = cameraPermissionManager.getAskPermissionOverlay();
		if (permissionOverlay != null) {
			rootLayout.addView(permissionOverlay);
		}

		// call create method on RecognizerView
		recognizerView.create();

		// set root layout as activity's content view
		setContentView(rootLayout);

		// The subclass adds its own UI here, after create() and setContentView, so its views
		// attach to a view that is already set up.
		addChildViews(recognizerView);

		if (beepResourceId > 0) {
			// A pool of at most one simultaneous stream. load returns its id immediately, and
			// soundNotification uses that id.
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			beepSoundId = soundPool.load(this, beepResourceId, 1);
		}
	}

	/**
	 * Adds a small status text at the top center of mLayout, which must already exist.
	 * onMetadataAvailable fills it from TextMetadata, which arrives only when debug metadata is
	 * allowed.
	 */
	@SuppressLint("RtlHardcoded")
	protected void initDebugStatus() {
		mDebugStatus = new TextView(this);
		mDebugStatus.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		mDebugStatus.setBackgroundResource(R.drawable.rounded_border);
		mDebugStatus.setPadding(6, 6, 6, 6);
		mDebugStatus.setTextColor(getResources().getColor(R.color.statusForeground));
		mDebugStatus.setTextSize(14);
		mDebugStatus.setVisibility(View.VISIBLE);
		FrameLayout.LayoutParams debugStatusLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		debugStatusLayout.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		mLayout.addView(mDebugStatus, debugStatusLayout);
	}

	/**
	 * Plays the beep once at full volume on both channels, with no loop and at normal rate; it is
	 * a no-op when no beep was configured or after onDestroy released the pool.
	 */
	protected void soundNotification() {
		if (soundPool != null && beepSoundId != -1) {
			soundPool.play(beepSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
		}
	}

	/**
	 * Forwards to the view only when creation succeeded; otherwise the failure is reported in
	 * onResume.
	 */
	@Override
	protected final void onStart() {
		super.onStart();
		activityState = ActivityState.STARTED;
		Log.i(this, "onStart: {}", this);

		if (null != recognizerView) {
			recognizerView.start();
		}
	}

	/**
	 * The result goes to the manager, which asked for the permission from
	 * onCameraPermissionDenied.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		cameraPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Resets the splash, status text and help button every time the activity returns to the
	 * foreground. If creation failed and the activity is not already leaving, the user is told,
	 * and the dialog's OK button finishes the activity.
	 */
	@Override
	protected final void onResume() {
		LanguageUtils.setLanguageConfiguration(getResources());
		super.onResume();
		activityState = ActivityState.RESUMED;
		Log.i(this, "onResume: {}, finishing: {}", this, isFinishing());
		if (null != recognizerView) {
			// To resume camera processing, call resume
			recognizerView.resume();
			// make splash view visible
			if (splashView != null) {
				splashView.setVisibility(View.VISIBLE);
			}
			// show message
			if (mStatusTextView != null) {
				displayMessageImmediately(getString(R.string.Align));
			}
			if (mHelpButton != null) {
				// The help button is shown only when a help intent was passed in the extras;
				// otherwise setHelpButtonEnabled also moves the torch button to the top-right.
				setHelpButtonEnabled(mHelpIntent != null);
			}

		} else if (!isFinishing()) {
			// activityState is already RESUMED here, so showNotSupportedDialog does show the
			// dialog.
			showNotSupportedDialog(getString(R.string.NoRecognizers));
		}
	}

	/**
	 * The state steps back to STARTED rather than CREATED, so dialogs raised while paused but
	 * visible can still be shown.
	 */
	@Override
	protected final void onPause() {
		super.onPause();
		activityState = ActivityState.STARTED;
		Log.i(this, "onPause: {}", this);
		// pause camera processing
		if (null != recognizerView) {
			recognizerView.pause();
		}
	}

	@Override
	protected final void onStop() {
		super.onStop();
		// After onStop only CREATED remains, so error dialogs raised from now on are not shown.
		activityState = ActivityState.CREATED;
		Log.i(this, "onStop: {}", this);

		if (null != recognizerView) {
			recognizerView.stop();
		}
	}

	/**
	 * The view gets the new configuration first, so the overlays read the host orientation it has
	 * just updated.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		Log.i(this, "onConfigurationChanged: {}", this);

		if (recognizerView != null) {
			recognizerView.changeConfiguration(newConfig);
			if (mQuadViewManager != null) {
				mQuadViewManager.configurationChanged(recognizerView, newConfig);
			}
			if (mPointSetView != null) {
				mPointSetView.setHostActivityOrientation(recognizerView.getHostScreenOrientation());
			}
		}
	}

	/**
	 * Performs the same overlay updates as onConfigurationChanged, but with the current
	 * configuration because none is passed in; it uses recognizerView without a null check.
	 */
	@Override
	public void onActivityFlip() {
		if (mQuadViewManager != null) {
			mQuadViewManager.configurationChanged(recognizerView, getResources().getConfiguration());
		}
		if (mPointSetView != null) {
			mPointSetView.setHostActivityOrientation(recognizerView.getHostScreenOrientation());
		}
	}

	/**
	 * Releases the view and then the sound pool; beepSoundId is reset so a late soundNotification
	 * does nothing. The ResourceProvider release runs even when creation failed.
	 */
	@Override
	protected final void onDestroy() {
		super.onDestroy();
		activityState = ActivityState.DESTROYED;
		Log.i(this, "onDestroy: {}", this);

		if (null != recognizerView) {
			// stop camera processing and release allocated resources
			recognizerView.destroy();

			recognizerView = null;
		}

		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
			beepSoundId = -1;
		}

		// release resources held by the resource provider
		ResourceProvider.resourceManager.releaseResources();
	}

	/**
	 * @return instance of RecognizerView used by this activity
	 */
	protected final RecognizerView getRecognizerView() {
		// Returns null before onCreate finishes, when creation failed, and after onDestroy.
		return recognizerView;
	}

	/**
	 * Lets the recognizer view scan again after onScanningDone paused it (e.g. when the user
	 * dismisses the result dialog), starting from a fresh recognition state.
	 */
	protected void unpauseScanning() {
		if (recognizerView != null) {
			recognizerView.resumeScanning(true);
		}
	}

	/**
	 * Called once from onCreate after setContentView; the two-argument overload below is the
	 * shared helper for building the standard layout.
	 */
	protected abstract void addChildViews(RecognizerView recognizerView);

	/**
	 * Overridable factory; returning null leaves quad animations off, and every use of
	 * mQuadViewManager, including finishAndWaitForAnimation, tolerates null.
	 */
	protected QuadViewManager createQuadView(RecognizerView parentRecognizerView) {
		return QuadViewManagerFactory.createQuadViewFromPreset(parentRecognizerView, QuadViewPreset.DEFAULT_CORNERS_FROM_SCAN_ACTIVITY);
	}

	/**
	 * Overridable factory for the points overlay, which starts with the view's current host
	 * orientation; null is handled wherever mPointSetView is used.
	 */
	protected PointSetView createPointSetView(RecognizerView parentRecognizerView) {
		return new PointSetView(this, null, parentRecognizerView.getHostScreenOrientation());
	}

	/**
	 * The inflated layout must contain buttons with the ids defaultBackButton and
	 * defaultTorchButton, because both are used without null checks. The points view and the
	 * optional focus rectangle are attached before the layout itself.
	 */
	protected void addChildViews(RecognizerView recognizerView, int activityLayoutResourceId) {
		mLayout = (ViewGroup) getLayoutInflater().inflate(activityLayoutResourceId, null);
		mQuadViewManager = createQuadView(recognizerView);
		mPointSetView = createPointSetView(recognizerView);

		mBackButton = (Button) mLayout.findViewById(R.id.defaultBackButton);
		mBackButton.setText(R.string.mbHome);
		mBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Back cancels the scan with no result data.
				setResult(RESULT_CANCELED, null);
				finish();
			}
		});

		mTorchButton = (Button) mLayout.findViewById(R.id.defaultTorchButton);
		// Stays hidden until onCameraPreviewStarted finds torch support while resumed.
		mTorchButton.setVisibility(View.GONE);

		if (mPointSetView != null) {
			recognizerView.addChildView(mPointSetView, false);
		}

		if (mShowFocusRectangle) {
			Log.i(this, "Enabling focus rectangle view");
			mRectView = new FocusRectangleView(this);
			recognizerView.addChildView(mRectView, false);
		}

		recognizerView.addChildView(mLayout, true);
	}

	/**
	 * Safe to call from callback threads, because the text is only set later on the handler's
	 * thread.
	 */
	protected void postDisplayMessage(final CharSequence message) {
		mHandler.post(new Runnable() {
            @Override
            public void run() {
                displayMessageImmediately(message);
            }
        });
	}

	/**
	 * Touches the view directly, so it belongs on the UI thread. A null message is ignored, and
	 * identical text is not set again, which saves a redundant setText on every repeated status.
	 */
	protected void displayMessageImmediately(CharSequence message) {
		if (mStatusTextView != null) {
			if (message != null && !mStatusTextView.getText().equals(message)) {
				mStatusTextView.setText(message);
			}
		}
	}

	/**
	 * Finishes at once when neither overlay exists. Otherwise a Timer checks every 100 ms,
	 * starting immediately, and calls Activity.finish once neither overlay is animating;
	 * mFinishing makes isFinishing true during the wait.
	 */
	protected void finishAndWaitForAnimation() {
		// don't waste time displaying animation if is not used
		if (mQuadViewManager == null && mPointSetView == null) {
			super.finish();
		} else {
			mFinishing = true;
			final Timer timer = new Timer();
			timer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					if (mQuadViewManager != null && mQuadViewManager.isAnimationInProgress()
							|| (mPointSetView != null && mPointSetView.isAnimationInProgress())) {
						Log.v(BaseScanActivity.this, "Waiting for animations to end...");
					} else {
						timer.cancel();


						// Runs on the Timer thread and calls Activity.finish directly, bypassing
						// any override of finish in a subclass.
						BaseScanActivity.super.finish();
					}
				}
			}, 0, 100);
		}
	}

	@Override
	public boolean isFinishing() {
		return mFinishing || super.isFinishing();
	}

	/**
	 * Returns true when the default orientation is not landscape, which includes null, or when the
	 * requested orientation is landscape. With a default of LANDSCAPE_RIGHT, a portrait request
	 * gives false; with a null default, every orientation is allowed.
	 */
	@Override
	public boolean isOrientationAllowed(Orientation orientation) {
		// if landscape is required, only landscape orientations are allowed
		Orientation defaultOrientation = getDefaultOrientation();
		if ((defaultOrientation != Orientation.ORIENTATION_LANDSCAPE_LEFT && defaultOrientation != Orientation.ORIENTATION_LANDSCAPE_RIGHT) ||
				(orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT || orientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Hiding uses INVISIBLE, so the help button keeps its space in the layout, and the torch
	 * button is moved to the top-right corner. Both buttons must exist and have FrameLayout
	 * parameters.
	 */
	@SuppressLint("RtlHardcoded")
	protected void setHelpButtonEnabled(boolean enabled) {
		if (enabled) {
			mHelpButton.setVisibility(View.VISIBLE);
		} else {
			mHelpButton.setVisibility(View.INVISIBLE);
			// update torch button gravity to set it to top-right
			FrameLayout.LayoutParams torchLayoutParams = (FrameLayout.LayoutParams) mTorchButton.getLayoutParams();
			torchLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
			mTorchButton.setLayoutParams(torchLayoutParams);
		}
	}

	/**
	 * Each listed status posts its message through the handler; unlisted statuses leave the
	 * current text as it is, and nothing happens without a status view.
	 */
	protected void displayDetectionStatus(DetectionStatus recogResult) {
		if (mStatusTextView == null) {
			return;
		}
		if (recogResult == DetectionStatus.SUCCESS) {
			postDisplayMessage(getString(R.string.Processing));
		} else if (recogResult == DetectionStatus.FAIL) {
			postDisplayMessage(getString(R.string.Align));
		} else if (recogResult == DetectionStatus.CAMERA_TOO_HIGH) {
			postDisplayMessage(getString(R.string.CameraTooHigh));
		} else if (recogResult == DetectionStatus.PARTIAL_OBJECT) {
			postDisplayMessage(getString(R.string.PartialDetected));
		} else if (recogResult == DetectionStatus.CAMERA_AT_ANGLE) {
			postDisplayMessage(getString(R.string.CameraAtAngle));
		} else if (recogResult == DetectionStatus.CAMERA_TOO_NEAR) {
			postDisplayMessage(getString(R.string.CameraTooNear));
		}
	}

	/**
	 * Dispatches on the metadata type. Text goes to the debug view through the handler, and a
	 * detection result drives the overlays, where null resets them and shows "Align". Image
	 * metadata goes to mImageListener, whose image settings onCreate enables only when that
	 * listener was supplied.
	 */
	@Override
	public void onMetadataAvailable(Metadata metadata) {
		if (metadata instanceof TextMetadata) {
			final String text = ((TextMetadata) metadata).getText();
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (mDebugStatus != null && !mDebugStatus.getText().equals(text)) {
						mDebugStatus.setText(text);
					}
				}
			});
		} else if (metadata instanceof DetectionMetadata) {
			DetectorResult detectionResult = ((DetectionMetadata) metadata).getDetectionResult();
			if (detectionResult == null) {
				if (mQuadViewManager != null) {
					mQuadViewManager.animateQuadToDefaultPosition();
				}
				if (mPointSetView != null) {
					mPointSetView.setPointsDetectionResult(null);
				}
				displayDetectionStatus(DetectionStatus.FAIL);
			} else {
				this.onDetectorResultAvailable(detectionResult);
			}
		} else if (metadata instanceof ImageMetadata) {
			mImageListener.onImageAvailable(((ImageMetadata) metadata).getImage());
		}
	}

	/**
	 * A points result updates the points overlay, and a quad result animates the quad and clears
	 * the points, so only one overlay shows detections. Other result types are ignored, including
	 * their status.
	 */
	protected void onDetectorResultAvailable(DetectorResult result) {
		if (result instanceof PointsDetectorResult) {
			if (mPointSetView != null) {
				mPointSetView.setPointsDetectionResult((PointsDetectorResult) result);
			}
			displayDetectionStatus(result.getDetectionStatus());
		} else if (result instanceof QuadDetectorResult) {
			if (mQuadViewManager != null) {
				mQuadViewManager.animateQuadToDetectionPosition((QuadDetectorResult) result);
			}
			displayDetectionStatus(result.getDetectionStatus());
			// when the quad is discovered, points view does not need to display anything
			if (mPointSetView != null) {
				mPointSetView.setPointsDetectionResult(null);
			}
		}
	}

	/**
	 * The overlays are reset because their detection positions no longer match a focused frame.
	 */
	@Override
	public void onAutofocusFailed() {
		postDisplayMessage(getString(R.string.AutofocusFail));
		if (mQuadViewManager != null) {
			mQuadViewManager.animateQuadToDefaultPosition();
		}
		if (mPointSetView != null) {
			mPointSetView.setPointsDetectionResult(null);
		}
	}

	/**
	 * Logs each focus area and then clears the drawn focus rectangles.
	 */
	@Override
	public void onAutofocusStopped(Rect[] rects) {
		if (rects == null) {
			Log.i(this, "Autofocus stopped with focusing areas being null");
		} else {
			Log.i(this, "Autofocus stopped");
			for (int i = 0; i<rects.length; i++) {
				Rect rect = rects[i];
				Log.d(this, "Focus area: {}", rect);
			}
		}
		if (mRectView != null) {
			mRectView.setRectangles(null);
		}
	}

	/**
	 * Logs the focus areas and draws them when the focus rectangle view was enabled; a null array
	 * is passed on as it is.
	 */
	@Override
	public void onAutofocusStarted(Rect[] rects) {
		if (rects == null) {
			Log.i(this, "Autofocus started with focusing areas being null");
		} else {
			Log.i(this, "Autofocus started");
			for (int i = 0; i<rects.length; i++) {
				Rect rect = rects[i];
				Log.d(this, "Focus area: {}", rect);
			}
		}
		if (mRectView != null) {
			mRectView.setRectangles(rects);
		}
	}

	@Override
	@TargetApi(23)
	public void onCameraPermissionDenied() {
		// The manager's ask-permission overlay was added above all other views in onCreate.
		cameraPermissionManager.askForCameraPermission();
	}

	/**
	 * Derives the margins of the buttons and status text from 7% of the view size, truncated to
	 * whole pixels. A portrait view of 1080x1920 gives 75 on the sides and 134 at top and bottom.
	 */
	@Override
	public void onSizeChanged(int w, int h) {
		Log.d(this, "[onSizeChanged] Width:{}, Height:{}", w, h);

		// calculate 7% margin
		final double margin = 0.07;
		int leftAndRightMargin = (int) (margin * w);
		int topAndBottomMargin = (int) (margin * h);

		// In landscape the two values are swapped. A 1920x1080 view first gives 134 and 75, which
		// become 75 on the sides and 134 at top and bottom, the same as the portrait example.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// we are not in portrait mode so swap margins
			int t = leftAndRightMargin;
			leftAndRightMargin = topAndBottomMargin;
			topAndBottomMargin = t;
		}

		if (mHelpButton != null) {
			FrameLayout.LayoutParams help = (FrameLayout.LayoutParams) mHelpButton.getLayoutParams();
			// Layout parameters are reassigned only when the checked margins differ, so repeated
			// size callbacks with an unchanged size trigger no new layout pass.
			if (help.rightMargin != leftAndRightMargin || help.topMargin != topAndBottomMargin) {
				help.setMargins(leftAndRightMargin, topAndBottomMargin, leftAndRightMargin, topAndBottomMargin);
				mHelpButton.setLayoutParams(help);
			}
		}

		if (mBackButton != null) {
			FrameLayout.LayoutParams back = (FrameLayout.LayoutParams) mBackButton.getLayoutParams();
			if (back.leftMargin != leftAndRightMargin || back.topMargin != topAndBottomMargin) {
				back.setMargins(leftAndRightMargin, topAndBottomMargin, leftAndRightMargin, topAndBottomMargin);
				mBackButton.setLayoutParams(back);
			}
		}

		if (mTorchButton != null) {
			FrameLayout.LayoutParams light = (FrameLayout.LayoutParams) mTorchButton.getLayoutParams();
			if (light.leftMargin != leftAndRightMargin || light.topMargin != topAndBottomMargin) {
				light.setMargins(leftAndRightMargin, topAndBottomMargin, leftAndRightMargin, topAndBottomMargin);
				mTorchButton.setLayoutParams(light);
			}
		}

		if (mStatusTextView != null) {
			FrameLayout.LayoutParams status = (FrameLayout.LayoutParams) mStatusTextView.getLayoutParams();
			// Only the bottom margin is compared here, but all four margins are set when it
			// differs.
			if (status.bottomMargin != topAndBottomMargin) {
				status.setMargins(leftAndRightMargin, topAndBottomMargin, leftAndRightMargin, topAndBottomMargin);
				mStatusTextView.setLayoutParams(status);
			}
		}
	}

	/**
	 * The splash fades from fully opaque to transparent over 500 ms and becomes GONE at the end,
	 * so it no longer takes part in layout. Because of the visibility check, metering is set only
	 * when the splash was still shown.
	 */
	@Override
	public void onCameraPreviewStarted() {
		// fade out and remove splash screen
		if (splashView != null && splashView.getVisibility() == View.VISIBLE) {
			AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
			alphaAnimation.setDuration(500);
			alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					splashView.setVisibility(View.GONE);
				}
			});
			splashView.startAnimation(alphaAnimation);

			// set metering area to center of screen if activity is resumed
			if (activityState == ActivityState.RESUMED) {
				// A single area from 0.33 to 0.66 on both axes, centered on 0.5; it is set only
				// while the activity is in the foreground.
				recognizerView.setMeteringAreas(new RectF[] { new RectF(0.33f, 0.33f, 0.66f, 0.66f) }, true);
			}
		}

		// check if torch button is supported
		if (activityState == ActivityState.RESUMED && recognizerView.isCameraTorchSupported()) {
			if (mTorchButton != null) {
				mTorchButton.setVisibility(View.VISIBLE);
				mTorchButton.setText(R.string.mbLightOff);
				mTorchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lightoff, 0, 0, 0);
				torchOn = false;
				// set click listener to toggle torch
				mTorchButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// toggle State
						torchOn = !torchOn;
						recognizerView.setFlashLightOn(torchOn);
						// Toggle Button States
						if (torchOn) {
							mTorchButton.setText(R.string.mbLightOn);
							mTorchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lighton, 0, 0, 0);
						} else {
							mTorchButton.setText(R.string.mbLightOff);
							mTorchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lightoff, 0, 0, 0);
						}
					}
				});
			}
		}
	}

	@Override
	public void onCameraPreviewStopped() {
	}

	/**
	 * Maps each error type to a message. All dialogs are non-cancelable, and OK finishes with
	 * RESULT_CANCELED. The low-resolution dialog shows only when resumed and the others also when
	 * started, so errors that arrive while stopped are only logged.
	 */
	@Override
	public void onError(Throwable exc) {
		if (exc instanceof CameraResolutionTooSmallException) {
			Log.e(this, exc, "Camera resolution too low!");
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			AlertDialog dialog = dialogBuilder.create();
			dialog.setTitle(R.string.mbWarningTitle);
			dialog.setMessage(getString(R.string.FeatureUnsuportedDevice));
			dialog.setButton(getString(R.string.mbOK), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					setResult(RESULT_CANCELED, null);
					finish();
				}
			});

			dialog.setCancelable(false);
			if (activityState == ActivityState.RESUMED) {
				dialog.show();
			}
		} else if (exc instanceof RecognizerError) {
			Log.e(this, exc, "There was an error starting a native recognizer. Reason: {}", exc.getMessage());
			showInitErrorDialog();
		} else if (exc instanceof UnsatisfiedLinkError) {
			Log.e(this, exc, "Native library not loaded!");
			showInitErrorDialog();
		} else if (exc instanceof AutoFocusRequiredButNotSupportedException) {
			Log.e(this, exc, "Autofocus required, but not supported!");
			showNotSupportedDialog(getNotSupportedMessage(NotSupportedReason.NO_AUTOFOCUS_CAMERA));
		} else if (exc instanceof FeatureNotSupportedException) {
			// The exception carries its own reason, which getNotSupportedMessage turns into text.
			showNotSupportedDialog(getNotSupportedMessage(((FeatureNotSupportedException) exc).getReason()));
		} else if (exc instanceof SecurityException) {
			Log.e(this, exc, "Camera permission not given!");
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			AlertDialog dialog = dialogBuilder.create();
			dialog.setTitle(R.string.mbWarningTitle);
			dialog.setMessage(getString(R.string.mbCameraNotAllowed));
			dialog.setButton(getString(R.string.mbOK), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					setResult(RESULT_CANCELED, null);
					finish();
				}
			});
			dialog.setCancelable(false);
			if (activityState == ActivityState.RESUMED || activityState == ActivityState.STARTED) {
				dialog.show();
			}
		} else {
			Log.e(this, exc, "Camera not ready!");
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			AlertDialog dialog = dialogBuilder.create();
			dialog.setTitle(R.string.mbWarningTitle);
			dialog.setMessage(getString(R.string.mbCameraNotReady));
			dialog.setButton(getString(R.string.mbOK), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					setResult(RESULT_CANCELED, null);
					finish();
				}
			});
			dialog.setCancelable(false);
			if (activityState == ActivityState.RESUMED || activityState == ActivityState.STARTED) {
				dialog.show();
			}
		}
	}

	/**
	 * Several device-level reasons share one message. Any reason not listed gives null, which
	 * showNotSupportedDialog displays as a dialog without a message.
	 */
	private String getNotSupportedMessage(NotSupportedReason notSupportedReason) {
		String message;
		switch (notSupportedReason) {
			case BLACKLISTED_DEVICE:
			case NO_CAMERA:
			case UNSUPPORTED_PROCESSOR_ARCHITECTURE:
				message = getString(R.string.FeatureUnsuportedDevice);
				break;
			case NO_AUTOFOCUS_CAMERA:
				message = getString(R.string.FeatureUnsuportedAutofocus);
				break;
			case INVALID_LICENSE_KEY:
				message = getString(R.string.InvalidLicense);
				break;
			case UNSUPPORTED_ANDROID_VERSION:
				message = getString(R.string.FeatureUnsuportedAndroidVersion);
				break;
			case CUSTOM_UI_FORBIDDEN:
				message = getString(R.string.CustomUIForbidden);
				break;
			default:
				message = null;
		}
		return message;
	}

	/**
	 * Logs the message and shows a blocking dialog whose OK button cancels and finishes; the
	 * dialog is skipped when the activity is not visible.
	 */
	private void showNotSupportedDialog(String message) {
		Log.e(this, "Not supported reason: {}", message);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		AlertDialog dialog = dialogBuilder.create();
		dialog.setTitle(R.string.mbWarningTitle);
		dialog.setMessage(message);
		dialog.setButton(getString(R.string.mbOK), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setResult(RESULT_CANCELED, null);
				finish();
			}
		});
		dialog.setCancelable(false);
		if (activityState == ActivityState.RESUMED || activityState == ActivityState.STARTED) {
			dialog.show();
		}
	}

	/**
	 * Shown for native recognizer failures and native library load errors; it behaves like the
	 * other blocking dialogs.
	 */
	private void showInitErrorDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		AlertDialog dialog = dialogBuilder.create();
		dialog.setTitle(R.string.mbWarningTitle);
		dialog.setMessage(getString(R.string.mbErrorInitializing));
		dialog.setButton(getString(R.string.mbOK), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setResult(RESULT_CANCELED, null);
				finish();
			}
		});

		dialog.setCancelable(false);
		if (activityState == ActivityState.RESUMED || activityState == ActivityState.STARTED) {
			dialog.show();
		}
	}

	// abstract methods that should be overriden in subclasses
	protected abstract void onConfigureRecognizerView(RecognizerView rv, Bundle extras);

	/**
	 * Returns ORIENTATION_LANDSCAPE_RIGHT as soon as any non-null recognizer settings require
	 * landscape, and null otherwise. The settings are queried only when NativeLibraryLoader
	 * reports the library loaded, so without it the result is always null and isOrientationAllowed
	 * then permits every orientation.
	 */
	protected Orientation getDefaultOrientation() {
		Orientation requiredOrientation = null;
		if (!NativeLibraryLoader.isLoaded()) {
			Log.w(this, "It seems that lib{}.so has not been loaded!", LibraryNames.names[0]);
		} else {
			RecognizerSettings[] settingArray = mRecognitionSettings.getRecognizerSettingsArray();
			if (settingArray != null) {
				for (RecognizerSettings settings : settingArray) {
					if (settings != null) {
						if (settings.requiresLandscapeMode()) {
							return Orientation.ORIENTATION_LANDSCAPE_RIGHT;
						}
					}
				}
				return requiredOrientation;
			}
			Log.e(this, "Settings array is null! This configuration is not supported anymore. Will set default orientation to activity default.");
		}
		return requiredOrientation;
	}

	/**
	 * Requires non-null extras and builds the view with the recognition settings, scan result
	 * listener and metadata flags. The subclass hook runs last so it sees the fully prepared view.
	 * NullPointerException signals an unusable setup and is caught in onCreate.
	 */
	protected RecognizerView createRecognizerView(Bundle extras) {
		mShowFocusRectangle = extras.getBoolean(EXTRAS_SHOW_FOCUS_RECTANGLE, false);
		// set recognition settings
		recognizerView = new RecognizerView(this);
		// A missing extra gives a fresh RecognitionSettings, which still has to pass the checks
		// below.
		mRecognitionSettings = (RecognitionSettings) extras.getParcelable(EXTRAS_RECOGNITION_SETTINGS);
		if (mRecognitionSettings == null) {
			mRecognitionSettings = new RecognitionSettings();
		}
		recognizerView.setRecognitionSettings(mRecognitionSettings);

		RecognizerSettings[] settingArray = mRecognitionSettings.getRecognizerSettingsArray();
		// Only some entries may be null. For example, {null, s} passes with one null out of two,
		// while {null, null} throws because the null count equals the length.
		if (settingArray == null || settingArray.length == 0) {
			throw new NullPointerException("Recognizer settings array cannot be null nor empty!");
		} else {
			int nullCount = 0;
			for (RecognizerSettings settings : settingArray) {
				if (settings == null) {
					++nullCount;
				}
			}
			if (nullCount == settingArray.length) {
				throw new NullPointerException("At least one element in recognizer settings array must be non-null!");
			}
		}

		recognizerView.setScanResultListener(this);

		// Any non-zero recognition mode also allows debug metadata, which includes the text shown
		// in the debug status view.
		if (mRecognitionSettings.getRecognitionMode() != 0) {
			mMetadataSettings.setDebugMetadataAllowed(true);
		}

		// Detection metadata is always enabled because onMetadataAvailable drives the quad and
		// points overlays from it.
		mMetadataSettings.setDetectionMetadataAllowed(true);

		onConfigureRecognizerView(recognizerView, extras);

		return recognizerView;
	}

	@Override
	public void onScanningDone(RecognitionResults results) {
		soundNotification();
		switch (results.getRecognitionType()) {
			case SUCCESSFUL:
				displayMessageImmediately(getString(R.string.FullRecognition));
				break;
			case UNSUCCESSFUL:
				displayMessageImmediately(getString(R.string.NoRecognition));
				break;
			case PARTIAL:
				displayMessageImmediately(getString(R.string.PartialRecognition));
				break;
		}

		Intent intent = new Intent();

		recognizerView.pauseScanning();

		BaseRecognitionResult[] results_array = results.getRecognitionResults();
		if (results_array == null || results_array.length <= 0) {
			setResult(Activity.RESULT_CANCELED);
			finish();
		} else {
			intent.putExtra(EXTRAS_RECOGNITION_RESULTS, results);
			setResult(Activity.RESULT_OK, intent);
			finishAndWaitForAnimation();
		}
	}
}
