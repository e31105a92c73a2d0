/*
 * Acts as a process-wide singleton that authenticates the app against a web service, opens the
 * card, barcode and face camera screens, sends captured images for recognition and returns results
 * through listener callbacks. Validation comes first. A getInstance variant stores credentials and
 * starts an asynchronous license or subscription check, and the reply handler fills
 * licenseDetails. Every camera launcher refuses to start until checkLicenseValid accepts those
 * details. Processing calls build a service URL from ProcessImageRequestOptions and run an HTTP
 * task; the reply handlers turn the answer into card objects or error codes, with task progress
 * shared through AppContext states and the device location reverse geocoded for comparison with
 * parsed cards.
 */
package com.norrilin.mobilesdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.norrilin.mobilesdk.detect.Camera2CardDetectManual;
import com.norrilin.mobilesdk.detect.Camera2FacialRecognitionManual;
import com.norrilin.mobilesdk.detect.CameraCardDetectManual;
import com.norrilin.mobilesdk.detect.FinalDescriptor;
import com.norrilin.mobilesdk.detect.InitialDescriptor;
import com.norrilin.mobilesdk.detect.PDF417.CameraPDF417;
import com.norrilin.mobilesdk.task.NdefReaderTask;
import com.norrilin.mobilesdk.util.HttpDeleteInstanceConnectRequest;
import com.norrilin.mobilesdk.util.HttpProcessImageConnectRequestTask;
import com.norrilin.mobilesdk.util.HttpProcessImageRequestTask;
import com.norrilin.mobilesdk.util.HttpValidateConnectSubscriptionRequestTask;
import com.norrilin.mobilesdk.util.HttpValidateLicenseRequestTask;
import com.norrilin.mobilesdk.util.NetworkListener;
import com.norrilin.mobilesdk.util.Utils;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417RecognizerSettings;
import com.microblink.recognizers.settings.RecognizerSettings;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one object exists at a time, kept in the static field. It registers itself with the
 * LocationManager for fixes, which is why it implements LocationListener.
 */
public class NorrilinAndroidMobileSDKController implements LocationListener {
	/**
	 * Created lazily by the getInstance variants. cleanup sets it back to null, and the
	 * no-argument getInstance then throws until an Activity-taking variant runs again.
	 */
	private static NorrilinAndroidMobileSDKController instance = null;
	private Activity activity;
	/**
	 * Filled only by a successful validation reply, and set to null at the start of every
	 * validation reply, so a failed check never leaves earlier details in place. Most gates read
	 * it, such as checkLicenseValid, the device location getters and readNFCTag.
	 */
	private LicenseDetails licenseDetails;
	private final String defaultDomain = System.getProperty("norrilin.cloudUrl", "webservices.example");
	private final String assureIdServiceUrl = "https://connect-services.example/IdService";
	private static final String TAG = NorrilinAndroidMobileSDKController.class
			.getName();
	private Drawable flashlightOnDrawable;
	private Drawable flashlightOffDrawable;
	private Drawable pdf417BarcodeDrawable;
	
	// NFC integration
	private NorrilinTagReadingListener tagReadingListener = null;
	private NfcAdapter nfcAdapter = null;
	private Activity nfcActivity = null;
	public final String MIME_TEXT_PLAIN = "text/plain";
	
	// Web server integration
	private String licenseKey = "";
	/**
	 * Set to true by a successful validation reply, and nothing in this object sets it back to
	 * false. checkLicenseValid uses it only to choose its error text.
	 */
	private boolean sdkValidated = false;
	private String username = "";
	private String password = "";
	private String subscription = "";
	private boolean assureIdEnabled = false;
	private String cloudUrl = defaultDomain;
	/**
	 * Written by every camera launch and processing call and read later by the reply handlers to
	 * pick the parser and the codes to check. A second call of another type made before the first
	 * reply arrives therefore changes how that first reply is parsed.
	 */
	private int currentRegion = 0;
	private int currentCardType = 0;
	/**
	 * Width and height are sent as extras to the card and face camera screens.
	 */
	private int width;
	private int height;
	private boolean currentBackSide = false;
	/**
	 * Sent to both card camera screens as the canShowBrackets extra.
	 */
	private boolean canShowBracketsOnTablet;

	/**
	 * Mutable code and message pair that carries an error to NorrilinErrorListener. The callers
	 * start it as code 200 with an empty message, their no-error starting value, and overwrite
	 * both parts when a failure is found.
	 */
	private static class CodeMessageValue {
		public String message = "";
		public int code = 0;
		
		public CodeMessageValue(){}
		
		public CodeMessageValue(String message, int code){
			this.message = message;
			this.code = code;
		}
	}

	private WebServiceListener webServiceListener = null;
	private ConnectWebserviceListener connectWebServiceListener = null;
	private Activity currentActivity;
	private CardCroppingListener cardCroppingListener = null;
	private NorrilinErrorListener errorListener = null;
	/**
	 * Holds the last barcode text recorded by the forwarding listener. It starts as the quoted NA
	 * literal, and parseResponseError reads the state-detection codes only while it still equals
	 * that literal or the region is outside 0 and 1.
	 */
	private String pdf417Result = "\"NA\"";
	/**
	 * Set only by the PDF417 timeout callback, so the pause, resume and finish methods can reach
	 * the running barcode screen. It stays null until that callback fires.
	 */
	private CameraPDF417 barcodeCameraActivity = null;
	private FacialRecognitionListener facialListener = null;

	// Location
	private LocationManager locationManager;
	private boolean gpsEnabled = false;
	private boolean locationAuthEnabled = false;
	private boolean locationUpdatesRequested = false;
	private boolean networkEnabled = false;
	private boolean locationActive = false;
	private Location lastLocation;
	private double latitude;
	private double longitude;
	/**
	 * Minimum distance and minimum interval passed to both provider registrations in
	 * startLocationUpdates, so fixes are not requested more often than these limits allow.
	 */
	private final long minDistanceMeters = 1000;
	private final long minTimeMillis = 300000; // 5 mins.
	private Geocoder geocoder;
	/**
	 * Last reverse-geocoded result. Every getDevice method returns null while it is null.
	 */
	private Address address;
	
	/**
	 * Starts at 20 seconds. The setter ignores values below 5, so this never drops under 5.
	 */
	private int facialTimeoutSeconds = 20;
	private boolean showFacialTimeoutErrorDialog = true;
	
	public void setFacialListener(FacialRecognitionListener facialListener){
		// Writes through the static instance rather than this, which is the same object while the
		// singleton exists.
		instance.facialListener = facialListener;
	}
	
	public FacialRecognitionListener getFacialListener(){
		return instance.facialListener;
	}

	public void setPdf417BarcodeImageDrawable(Drawable pdf417BarcodeImageDrawable) {
		this.pdf417BarcodeDrawable = pdf417BarcodeImageDrawable;
	}

	public void setFlashlightImageDrawable(Drawable flashlightOnImageDrawable, Drawable flashlightOffImageDrawable) {
		this.flashlightOnDrawable = flashlightOnImageDrawable;
		this.flashlightOffDrawable = flashlightOffImageDrawable;
	}

	/**
	 * Always replaces the stored Activity and cloudUrl, even when cloudUrl is null. A new license
	 * key, compared after trimming and ignoring case, starts an asynchronous validation whose
	 * result arrives later in handleLicenseValidationResult. An empty, null or unchanged key
	 * instead reports a copy of the cached licenseDetails to the WebServiceListener at once.
	 */
	public static synchronized NorrilinAndroidMobileSDKController getInstance(
			Activity contextActivity, String cloudUrl, String license) {
		if (instance == null) {
			instance = new NorrilinAndroidMobileSDKController();
		}
		
		instance.setContext(contextActivity);
		instance.cloudUrl = cloudUrl;

		// If the license key was not null and it is not the same as the current
		// one, then recall the service and re-validate it.
		if (license != null && !license.trim().equalsIgnoreCase("")
				&& !license.trim().equalsIgnoreCase(instance.licenseKey)) {
			// The key is stored untrimmed and the incoming one is trimmed for the comparison. For
			// example, a stored key of ABC and a new argument of ' abc ' compare equal, so no
			// second validation starts.
			instance.licenseKey = license;
			instance.callValidateLicenseKeyService(license);
		} else {
			// This branch is also reached on first use with an empty key, so the listener can be
			// called before any validation has run.
			if (instance.webServiceListener != null)
				instance.webServiceListener.validateLicenseKeyCompleted(LicenseDetails.Factory
						.copy(instance.licenseDetails));
		}

		return instance;
	}

	/**
	 * Same flow as the variant with a cloudUrl argument, but it keeps whatever cloudUrl is already
	 * set, which starts as defaultDomain.
	 */
	public static synchronized NorrilinAndroidMobileSDKController getInstance(
			Activity contextActivity, String license) {
		if (instance == null) {
			instance = new NorrilinAndroidMobileSDKController();
		}
		instance.setContext(contextActivity);

		// If the license key was not null and it is not the same as the current
		// one, then recall the service and re-validate it.
		if (license != null && !license.trim().equalsIgnoreCase("")
				&& !license.trim().equalsIgnoreCase(instance.licenseKey)) {
			instance.licenseKey = license;
			instance.callValidateLicenseKeyService(license);
		} else {
			if (instance.webServiceListener != null)
				instance.webServiceListener.validateLicenseKeyCompleted(LicenseDetails.Factory
						.copy(instance.licenseDetails));
		}

		return instance;
	}
	
	/**
	 * This is the method you will call if you want to use the connect services
	 * 
	 * @param contextActivity Your calling Activity context
	 * @param username User name of the subscription
	 * @param password Password of the subscription
	 * @param subscription Id of the subscription
	 * @param url URL to your connect api endpoints
	 * @return The NorrilinAndroidMobileSDKController instance
	 */
	public static synchronized NorrilinAndroidMobileSDKController getInstance(
			Activity contextActivity, String username, String password, String subscription,
			String url) {
		// Revalidation needs every condition to hold. The username and the password must both be
		// non-blank and both differ from the stored ones (trimmed, ignoring case), and the url
		// must be non-blank. Changing only the password or only the subscription therefore reports
		// the cached details instead of revalidating. A blank or null subscription is accepted
		// here and resolved later to the first subscription in the reply.
		if (instance == null) {
			instance = new NorrilinAndroidMobileSDKController();
		}
		instance.setContext(contextActivity);

		// If the credentials were not null and they are not the same as the current
		// ones, then recall the service and re-validate them.
		if (username != null && !username.trim().equalsIgnoreCase("")
				&& !username.trim().equalsIgnoreCase(instance.username)
				&& password != null && !password.trim().equalsIgnoreCase("")
				&& !password.trim().equalsIgnoreCase(instance.password)
				&& url != null && !url.trim().equalsIgnoreCase("")) {
			instance.password = password;
            instance.username = username;
            instance.subscription = subscription;
            instance.cloudUrl = url;
            // Switches to connect mode. checkLicenseValid then reports the credentials message,
            // and isAssureIDWS returns true.
            instance.assureIdEnabled = true;
			instance.validateSubscription(instance.username, instance.password, instance.subscription);
		} else {
			if (instance.webServiceListener != null)
				instance.webServiceListener.validateLicenseKeyCompleted(LicenseDetails.Factory
						.copy(instance.licenseDetails));
		}

		return instance;
	}

	/**
	 * Checks if the AssureID connect web service is being used
	 * @return A boolean indicating if AssureID web service is being used. True = AssureID is used
	 */
	public synchronized boolean isAssureIDWS(){
		return instance.assureIdEnabled;
	}
	
	/**
	 * Only attaches the Activity; no validation is started and no listener is called.
	 */
	public static synchronized NorrilinAndroidMobileSDKController getInstance(
			Activity contextActivity) {
		if (instance == null) {
			instance = new NorrilinAndroidMobileSDKController();
		}
		instance.setContext(contextActivity);

		return instance;
	}

	/**
	 * For callers that already know the singleton exists. It never creates one.
	 */
	public static synchronized NorrilinAndroidMobileSDKController getInstance() {
		if (instance == null) {
			throw new IllegalStateException(
					"You must call 'public static NorrilinMobileSdkController getInstance(Activity contextActivity)' first.");
		}

		return instance;
	}

	

	/**
	 * Stores the camera request and sets pendingCameraOpen, so the next successful validation
	 * reply opens the camera through showCameraInterface. When the key is unchanged no validation
	 * starts here, so the camera waits for a later successful validation. Unlike the other
	 * variants, this one never reports the cached details.
	 */
	public static synchronized NorrilinAndroidMobileSDKController getInstanceAndShowCameraInterface(
			Activity contextActivity, String license, Activity activity,
			int cardType, int region, boolean isBackSide) {
		if (instance == null) {
			instance = new NorrilinAndroidMobileSDKController();
		}
		instance.setContext(contextActivity);

		// If the license key was not null and it is not the same as the current
		// one, then recall the service and re-validate it.
		if (license != null && !license.trim().equalsIgnoreCase("")
				&& !license.trim().equalsIgnoreCase(instance.licenseKey)) {
			instance.licenseKey = license;
			instance.callValidateLicenseKeyService(license);
		} 
		
		instance.currentRegion = region;
		instance.currentCardType = cardType;
		instance.currentActivity = activity;
		instance.currentBackSide = isBackSide;
		instance.pendingCameraOpen = true;

		return instance;
	}
	
	/**
	 * Returns the Activity last passed to a getInstance variant, or null once cleanup has dropped
	 * the singleton.
	 */
	public static Context getSdkContext() {
		if (instance != null && instance.getContext() != null)
			return instance.getContext();

		return null;
	}

	/**
	 * Detaches everything the singleton holds, so Activities and listeners are no longer
	 * referenced. Location updates are unregistered before the manager is dropped, then the static
	 * instance is cleared. The shared AppContext state is reset even when no instance existed.
	 */
	public static synchronized void cleanup() {
		if (instance != null) {
			
			instance.activity = null;
			instance.currentActivity = null;
			
			// Location Attributes
			if (instance.locationManager != null) {
				// Unregistering has to happen while the reference is still held; otherwise the
				// manager would keep delivering onLocationChanged to this object.
				instance.locationManager.removeUpdates(instance);
				instance.locationManager = null;
			}
			
			instance.errorListener = null;

			instance.tagReadingListener = null;
			instance.nfcAdapter = null;
			instance.nfcActivity = null;
			
			// Web service attributes
			instance.webServiceListener = null;
			instance.connectWebServiceListener = null;
			
			instance.cardCroppingListener = null;
			instance.errorListener = null;
			
			instance.barcodeCameraActivity = null;
			
			instance.facialListener = null;
			
			instance = null;
			
			Log.d(TAG, "cleanup");
		}
		
		AppContext.getInstance().reset();
	}
	
	// Web Server setter methods
	
	public void setCloudUrl(String cloudUrl) {
		this.cloudUrl = cloudUrl;
	}

	public void setShowStatusBar(boolean showStatusBar) {
		this.showStatusBar = showStatusBar;
	}
	
	public void setShowActionBar(boolean showActionBar) {
		this.showActionBar = showActionBar;
	}
	
	public void setShowWatermark(boolean showWatermark) {
		this.showWatermark = showWatermark;
	}

	/**
	 * The two initial-message setters both write showInitialMessage and differ only in
	 * stopCaptureAfterInitial. The PDF417 screen receives that value as its stopScanning extra;
	 * this one leaves capture running.
	 */
	public void setShowInitialMessage(boolean showMessage) {
		this.showInitialMessage = showMessage;
		stopCaptureAfterInitial = false;
	}

	public void setShowInitialMessageAndStopCapture(boolean showMessageAndStopCapture) {
		this.showInitialMessage = showMessageAndStopCapture;
		stopCaptureAfterInitial = true;
	}


	/**
	 * Also turns the watermark on, so a later setShowWatermark(false) is needed to hide it again.
	 */
	public void setWatermarkText(String watermarkText, int left, int top,
			int right, int bottom) {
		this.showWatermark = true;
		this.watermarkText = watermarkText;
		this.watermarkMarginLeft = left;
		this.watermarkMarginTop = top;
		this.watermarkMarginRight = right;
		this.watermarkMarginBottom = bottom;
	}

	/**
	 * A null paint is replaced by a white, bold, centered, anti-aliased, dithered paint with text
	 * size 50. The sub-instruction setter builds the same default with size 30.
	 */
	public void setInstructionText(String instructionStr, int left, int top,
			Paint instructionPaint) {
		this.instructionText = instructionStr;
		this.instructionMarginLeft = left;
		this.instructionMarginTop = top;

		if (instructionPaint == null) {

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
			Typeface boldFont = Typeface.create(paint.getTypeface(),
					Typeface.BOLD);

			paint.setColor(Color.WHITE);
			paint.setTextSize(50);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTypeface(boldFont);

			this.instructionPaint = paint;
		} else {
			this.instructionPaint = instructionPaint;
		}

	}

	public void setSubInstructionText(String subInstructionStr, int left,
			int top, Paint subInstructionPaint) {
		this.subInstructionText = subInstructionStr;
		this.subInstructionMarginLeft = left;
		this.subInstructionMarginTop = top;

		if (subInstructionPaint == null) {

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
			Typeface boldFont = Typeface.create(paint.getTypeface(),
					Typeface.BOLD);

			paint.setColor(Color.WHITE);
			paint.setTextSize(30);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTypeface(boldFont);

			this.subInstructionPaint = paint;
		} else {
			this.subInstructionPaint = subInstructionPaint;
		}

	}

	public void setFlashlight(boolean flashlightEnabled) {
		this.flashlightEnabled = flashlightEnabled;
	}

	/**
	 * Setting the flashlight margins also enables the flashlight button.
	 */
	public void setFlashlight(int left, int top, int right, int bottom) {
		this.flashlightMarginLeft = left;
		this.flashlightMarginTop = top;
		this.flashlightMarginRight = right;
		this.flashlightMarginBottom = bottom;
		this.flashlightEnabled = true;
	}

	public void setCropBarcode(boolean cropBarcode) {
		this.cropBarcode = cropBarcode;
	}
	
	public void setCaptureOriginalCapture(boolean captureOriginal) {
		this.captureOriginalImage = captureOriginal;
	}
	
	public boolean canCaptureOriginalImage() {
		return this.captureOriginalImage;
	}
	
	public void setCropBarcodeOnCancel(boolean cropBarcodeOnCancel){
		this.cropBarcodeOnCancel = cropBarcodeOnCancel;
	}

	public void setLicensekey(String licenseKey) {
		// Compares against the singleton's stored key. A key equal to it, whatever its case or
		// surrounding spaces, sends nothing; a new key is stored as given and validated.
		if (licenseKey != null
				&& !licenseKey.trim().equalsIgnoreCase("")
				&& !licenseKey.trim().equalsIgnoreCase(instance.licenseKey)) {
			this.licenseKey = licenseKey;
			callValidateLicenseKeyService(this.licenseKey);
		}

	}

	public void setWebServiceListener(WebServiceListener listener) {
		this.webServiceListener = listener;
	}

	public void setConnectWebServiceListener(ConnectWebserviceListener listener) {
		this.connectWebServiceListener = listener;
	}

	public void setCanShowBracketsOnTablet(boolean showBracketsOnTablet) {
		this.canShowBracketsOnTablet = showBracketsOnTablet;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	// Card Cropping sdk callbacks
	
	// Forwarding proxy method
	public CardCroppingListener getCardCroppingListener() {
		// Returns the forwarding proxy, not the listener the app registered. Camera screens that
		// report through it have barcode results recorded in pdf417Result before they reach the
		// app's listener.
		return this.forwardingCardCroppingListener;
	}

	public NorrilinErrorListener getNorrilinErrorListener() {
		return this.errorListener;
	}

	public void setCardCroppingListener(CardCroppingListener norrilinCardCroppingListener) {
		this.cardCroppingListener = norrilinCardCroppingListener;
	}

	public void setNorrilinErrorListener(NorrilinErrorListener norrilinErrorListener) {
		this.errorListener = norrilinErrorListener;
	}
	
	public PDF417Listener getPDF417Listener(){
		return this.pdf417Listener;
	}
	
	public Context getBarcodeCameraContext(){
		return this.barcodeCameraActivity;
	}
	
	public void pauseScanningBarcodeCamera(){
		// Needs barcodeCameraActivity, which only the PDF417 timeout callback sets. The pause,
		// resume and finish calls therefore need that callback to have run first.
		this.barcodeCameraActivity.pauseScanning();
	}
	
	public void resumeScanningBarcodeCamera(){
		this.barcodeCameraActivity.resumeScanning();
	}
	
	public void finishScanningBarcodeCamera(){
		// Finishing also clears the reference, so pause or resume must not follow until another
		// timeout callback has stored a screen.
		this.barcodeCameraActivity.finish();
		this.barcodeCameraActivity = null;
	}
	
	/**
	 * The four task states live in the AppContext singleton, not in this object. They persist
	 * across calls until reinitTaskStates or cleanup resets them.
	 */
	public TaskState getValidationState(){
		return AppContext.getInstance().getValidationState();
	}
	
	public TaskState getActivationState(){
		return AppContext.getInstance().getActivationState();
	}
	
	public TaskState getCroppingState(){
		return AppContext.getInstance().getCroppingState();
	}
	
	public TaskState getCardProcessingState(){
		return AppContext.getInstance().getCardProcessingState();
	}
	
	/**
	 * Sets all four states back to NEVER_STARTED. The controller only logs when a state is already
	 * RUNNING, so these states never block a new call.
	 */
	public synchronized void reinitTaskStates(){
		AppContext.getInstance().setValidationState(TaskState.NEVER_STARTED);
		AppContext.getInstance().setActivationState(TaskState.NEVER_STARTED);
		AppContext.getInstance().setCroppingState(TaskState.NEVER_STARTED);
		AppContext.getInstance().setCardProcessingState(TaskState.NEVER_STARTED);
	}
	
	/**
	 * Replaces any previous descriptor. The string-based overload instead fills
	 * initialMessageParams and leaves this descriptor untouched.
	 */
	public void setInitialMessageDescriptor(Integer idLayout){
		initialDescriptor = new InitialDescriptor();
		initialDescriptor.setLayoutId(idLayout);
	}
	
	/**
	 * Writes into one shared map, so repeated calls overwrite the same five keys.
	 * getInitialMessage returns that live map, not a copy.
	 */
	public void setInitialMessageDescriptor(String initialMessage,int backgroundColorRed, int backgroundColorGreen, int backgroundColorBlue, int backgroundColorAlpha){
		initialMessageParams.put("initialMessage", initialMessage);
		initialMessageParams.put("backgroundColorRed", backgroundColorRed);
		initialMessageParams.put("backgroundColorGreen", backgroundColorGreen);
		initialMessageParams.put("backgroundColorBlue", backgroundColorBlue);
		initialMessageParams.put("backgroundColorAlpha", backgroundColorAlpha);
	}
	
	public void setFinalMessageDescriptor(Integer idLayout){
		finalDescriptor = new FinalDescriptor();
		finalDescriptor.setLayoutId(idLayout);
	}
	
	public void setFinalMessageDescriptor(String finalMessage,int backgroundColorRed, int backgroundColorGreen, int backgroundColorBlue, int backgroundColorAlpha){
		finalMessageParams.put("finalMessage", finalMessage);
		finalMessageParams.put("backgroundColorRed", backgroundColorRed);
		finalMessageParams.put("backgroundColorGreen", backgroundColorGreen);
		finalMessageParams.put("backgroundColorBlue", backgroundColorBlue);
		finalMessageParams.put("backgroundColorAlpha", backgroundColorAlpha);
	}
	
	public InitialDescriptor getInitialDescriptor(){
		return initialDescriptor;
	}
	
	public Map getInitialMessage(){
		return initialMessageParams;
	}
	
	public FinalDescriptor getFinalDescriptor(){
		return finalDescriptor;
	}
	
	public Map getFinalMessage(){
		return finalMessageParams;
	}
	
	public synchronized boolean isSDKValidated(){
		return sdkValidated;
	}

	/**
	 * This method is the bridge to your webservices.
	 * 
	 * The results are passed to the processImageServiceCompleted method of the WebServiceListener.
	 * @param frontImage Front side image in Bitmap format.
	 * @param backImage Back side image in Bitmap format.
	 * @param pdf417 String read from PDF417 barcode, if available.
	 * @param implementedActivity your context activity.
	 * @param options Recognition options specifying what type of card to read and application specific configuration settings
	 */
	@SuppressWarnings("unused")
	public synchronized void callProcessImageServices(final Bitmap frontImage,
			final Bitmap backImage, final String pdf417, final Activity implementedActivity,
			final ProcessImageRequestOptions options) {
		// Card type 3 with either image missing skips the network entirely. It reports a
		// FacialData holding only the liveness flag from AppContext, with facialMatch false and no
		// confidence rating. This path leaves the processing state untouched and calls
		// webServiceListener directly.
		if (options.norrilinCardType == 3 && (frontImage == null || backImage == null)) {
			// Short circuit. Return a FacialData object containing only the liveness detection result
			FacialData facialData = new FacialData();
			facialData.facialMatch = false;
			facialData.faceLivelinessDetection = (AppContext.getInstance().getFaceLivelinessDetection());
			facialData.facialMatchConfidenceRating = null;
			
			this.webServiceListener.processImageServiceCompleted(facialData);
		} else {
		
			// Only logs; a second call still proceeds and overwrites currentCardType and
			// currentRegion, which the earlier reply will then be parsed with.
			if (TaskState.RUNNING.equals(AppContext.getInstance().getCardProcessingState())) {
				Utils.log("Alert",
						"You already have a processing call in progress.");
			}
		
			AppContext.getInstance().setCardProcessingState(TaskState.RUNNING);
	        
			this.currentCardType = options.norrilinCardType;
			
			if (this.cloudUrl == null) {
				this.cloudUrl = defaultDomain;
			}
			
			// Starts at the code-200 no-error value and is changed only when the front image is
			// missing.
			final com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController.CodeMessageValue error = new CodeMessageValue("",200);
			
			// Reporting the missing front image does not return; the method goes on to build and
			// send a request.
			if (frontImage == null) {
				error.code = 2;
				error.message = "Failed to process card because a front image was not provided.";
				
				if (this.errorListener != null) {
					this.errorListener.didFailWithError(error.code, error.message);
				}
			}
			
			boolean isFrontOnlyFlow = false;
			String webUrl;
			
			// Each card type maps to its own service path, with option values as path segments in
			// a fixed order. The order differs between paths: cropImage comes before the image
			// source in ProcessDriversLicense but after it in ProcessDLDuplex. Segments must keep
			// their positions.
			switch (this.currentCardType) {
				case 0:
					currentRegion = options.iRegion;
			
					// A front image with no back image and no barcode string selects the
					// single-side path and sets the front-only flag for the request task.
					if (frontImage != null && backImage == null && pdf417 == null) {
						webUrl = "https://" + this.cloudUrl
								+ "/CSSNService/CardProcessor/ProcessDriversLicense/"
								+ options.iRegion
								+ "/"
								+ options.autoDetectState
								+ "/"
								+ options.stateID
								+ "/"
								+ options.faceDetec
								+ "/"
								+ options.signDetec
								+ "/"
								+ options.reformatImage
								+ "/"
								+ options.reformatImageColor
								+ "/"
								+ options.DPI
								+ "/"
								+ options.cropImage
								+ "/"
								+ options.getImageSource()
								+ "/true/"
								+ options.logTransaction
								+ "/" 
								+ options.imageSettings;
			            isFrontOnlyFlow = true;
					} else {
					
						// With both images present and pdf417 null or at most 2 characters, the
						// plain duplex path is used. Any other case takes the DuplexBS path, which
						// carries no cropImage segment. For example, a missing back image, or a
						// barcode string of 300 characters, selects DuplexBS. The quoted NA
						// literal is 4 characters long and so also selects it.
						if (frontImage == null || backImage == null || (pdf417 != null && pdf417.length() > 2)) {
							webUrl = "https://" + this.cloudUrl
									+ "/CSSNService/CardProcessor/ProcessDLDuplexBS/"
									+ options.iRegion
									+ "/"
									+ options.autoDetectState
									+ "/"
									+ options.stateID
									+ "/"
									+ options.faceDetec
									+ "/"
									+ options.signDetec
									+ "/"
									+ options.reformatImage
									+ "/"
									+ options.reformatImageColor
									+ "/"
									+ options.DPI
									+ "/"
									+ options.getImageSource()
									+ "/"
									+ options.logTransaction;
						} else {
							webUrl = "https://" + this.cloudUrl
									+ "/CSSNService/CardProcessor/ProcessDLDuplex/"
									+ options.iRegion
									+ "/"
									+ options.autoDetectState
									+ "/"
									+ options.stateID
									+ "/"
									+ options.faceDetec
									+ "/"
									+ options.signDetec
									+ "/"
									+ options.reformatImage
									+ "/"
									+ options.reformatImageColor
									+ "/"
									+ options.DPI
									+ "/"
									+ options.getImageSource()
									+ "/"
									+ options.cropImage
									+ "/true/"
									+ options.logTransaction;
						}
			        }
			
			         break;
			         
				case 1:
					webUrl = "https://" + this.cloudUrl
							+ "/CSSNService/CardProcessor/ProcessMedInsuranceCard/"
							+ options.reformatImage
							+ "/"
							+ options.reformatImageColor
							+ "/"
							+ options.DPI
							+ "/"
							+ options.cropImage
							+ "/"
							+ options.logTransaction
							+ "/"
							+ options.getImageSource();
					
					break;
			
				case 2:
					webUrl = "https://" + this.cloudUrl
							+ "/CSSNService/CardProcessor/ProcessPassport/"
							+ options.faceDetec
							+ "/"
							+ options.signDetec
							+ "/"
							+ options.reformatImage
							+ "/"
							+ options.reformatImageColor
							+ "/"
							+ options.DPI
							+ "/"
							+ options.cropImage
							+ "/"
							+ options.getImageSource()
							+ "/true/"
							+ options.logTransaction;
			
					break;
					
				case 3:
					// Face matching puts only the logTransaction flag in the URL; the images reach
					// the request task as constructor arguments.
					webUrl = "https://" + this.cloudUrl
							+ "/CSSNService/CardProcessor/FacialMatch/"
							+ options.logTransaction;
					
					break;
				
				default:
					// Any other card type throws before a request is made. The processing state
					// has already been set to RUNNING by then.
					throw new IllegalArgumentException(
							"The options.NorrilinCardType can not be processed. This method is wrong implemented or you passed wrong values.");
			}
			
			URI uri = null;
			
			// A URISyntaxException is only logged here.
			try {
				uri = new URI(webUrl);
			} catch (URISyntaxException e) {
				Utils.log(TAG,
						"Error while parsing url in for the webservice");
			}
			
			// toASCIIString percent-encodes any non-ASCII characters in the built URL before it is
			// handed to the task.
			final String uriRequest = uri.toASCIIString();
			// Copied into a final local so the anonymous Runnable can capture it.
			final boolean isFrontOnly = isFrontOnlyFlow;
			// The task is created, given its listener and executed on the UI thread of
			// implementedActivity. Its reply goes to handleProcessImageResult, which sets the
			// processing state to FINISHED.
			implementedActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					HttpProcessImageRequestTask request = new HttpProcessImageRequestTask(
							implementedActivity.getApplicationContext(), frontImage, backImage, isFrontOnly,
							currentCardType, currentRegion, licenseKey, pdf417);
					
					request.setListener(new NetworkListener() {
						@Override
						public void onResult(String result, int code) {
							handleProcessImageResult(result, code);
						}
					});
					
					request.execute(new String[] { uriRequest });
				}
			});
		}
	}
	
	/**
	 * The input checks below only report errors and do not stop the request. The connect task
	 * receives the stored username, password and subscription, and its reply goes to
	 * handleConnectProcessResult.
	 */
	@SuppressWarnings("unused")
	public synchronized void callProcessImageConnectServices(final Bitmap frontImage,
			final Bitmap backImage, final String pdf417, final Activity implementedActivity,
			final ProcessImageRequestOptions options) {

		if (TaskState.RUNNING.equals(AppContext.getInstance().getCardProcessingState())) {
			Utils.log("Alert",
					"You already have a processing call in progress.");
		}
	
		AppContext.getInstance().setCardProcessingState(TaskState.RUNNING);
        
		this.currentCardType = options.norrilinCardType;
		
		// Falls back only when cloudUrl is null. An empty string, or the plain-service default
		// that cloudUrl starts with, is passed on unchanged.
		if (this.cloudUrl == null) {
			this.cloudUrl = assureIdServiceUrl;
		}
		
		final com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController.CodeMessageValue error = new CodeMessageValue("",200);

		if (frontImage == null) {
			error.code = 2;
			error.message = "Failed to process card because a front image was not provided.";
			
			if (this.errorListener != null) {
				this.errorListener.didFailWithError(error.code, error.message);
			}
		}
		
		// A driver's license (type 0) needs a back image or a barcode string; either one is enough
		// to skip this report.
		if (backImage == null && pdf417 == null && this.currentCardType == 0) {
			error.code = 2;
			error.message = "Failed to process card because a back image or PDF417 string was not provided.";
			
			if (this.errorListener != null) {
				this.errorListener.didFailWithError(error.code, error.message);
			}
		}
		
		HttpProcessImageConnectRequestTask request = new HttpProcessImageConnectRequestTask(
				implementedActivity.getApplicationContext(), frontImage, backImage,
				pdf417, this.currentCardType, instance.username, instance.password, instance.subscription);
		request.setCloudUrl(this.cloudUrl);
		request.setListener(new NetworkListener() {
			@Override
			public void onResult(String result, int code) {
				handleConnectProcessResult(result, code);
			}
		});
		
		// Started through startProcessing rather than execute; how the task schedules its work is
		// left to the task class.
		request.startProcessing();
	}
	
	/**
	 * Sends a delete for one instance ID using the stored credentials. A reply code of exactly 200
	 * reports completion with the same ID; anything else reports failure with the code and reply
	 * text. connectWebServiceListener must be set before the reply arrives.
	 */
	public synchronized void deleteInstanceConnectServices(
			final Activity implementedActivity, final String instanceID) {
		
		if (TaskState.RUNNING.equals(AppContext.getInstance().getCardProcessingState())) {
			Utils.log("Alert",
					"You already have a processing call in progress.");
		}
	
		AppContext.getInstance().setCardProcessingState(TaskState.RUNNING);
		
		if (this.cloudUrl == null) {
			this.cloudUrl = assureIdServiceUrl;
		}
		
		final com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController.CodeMessageValue error = new CodeMessageValue("",200);
		
		HttpDeleteInstanceConnectRequest request = new HttpDeleteInstanceConnectRequest(
				implementedActivity.getApplicationContext(), instance.username, 
				instance.password, instanceID);
		request.setCloudUrl(this.cloudUrl);
		request.setListener(new NetworkListener() {
			@Override
			public void onResult(String result, int code) {
				if (code == 200) {
					connectWebServiceListener.deleteImageConnectServiceCompleted(instanceID);
				} else {
					connectWebServiceListener.deleteImageConnectServiceFailed(code, result);
				}
			}
		});
		
		// If this is an API starting with HONEYCOMB
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// From Honeycomb on, plain AsyncTask.execute runs tasks one at a time on a shared
			// serial executor. The thread pool lets this request run alongside other tasks.
			request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			request.execute();
		}
	}

	/**
	 * This service will call the webservice ValidateLicenseKey. The result is passed
	 * to the validateLicenseKeyCompleted method of the WebServiceListener or, on failure,
	 * to the NorrilinErrorListener.
	 * @param licensekey The license key to validate.
	 */
	public synchronized void callValidateLicenseKeyService(String licensekey) {
		// Only logs; a new validation starts even while one is running, and whichever reply
		// arrives last decides licenseDetails.
		if (TaskState.RUNNING.equals(AppContext.getInstance().getValidationState())) {
			Utils.log("Alert",
					"You already have a validation call in progress.");
		}
	
		AppContext.getInstance().setValidationState(TaskState.RUNNING);
		
		this.licenseKey = licensekey;

		// TextUtils.isEmpty covers both null and the empty string, so either falls back to
		// defaultDomain.
		if (TextUtils.isEmpty(this.cloudUrl)) {
			this.cloudUrl = defaultDomain;
		}
		
		// The task gets the Activity stored by getInstance, not one passed by the caller. Its
		// reply goes to handleLicenseValidationResult.
		HttpValidateLicenseRequestTask httpValidateLicenseRequestTask = new HttpValidateLicenseRequestTask(
				this.activity);
		httpValidateLicenseRequestTask.setCloudAddress(this.cloudUrl);
		httpValidateLicenseRequestTask.setLicenceKey(licenseKey);
		httpValidateLicenseRequestTask.setListener(new NetworkListener() {
			@Override
			public void onResult(String result, int code) {
				handleLicenseValidationResult(result, code);
			}
		});
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			httpValidateLicenseRequestTask.executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			httpValidateLicenseRequestTask.execute();
		}
	}

	/**
	 * This service will call the webservice to validate the credentials and subscription. The result is
	 * passed to the validateLicenseKeyCompleted method of the WebServiceListener or, on failure,
	 * to the NorrilinErrorListener.
	 * @param username User name of the subscription.
	 * @param password Password of the subscription.
	 * @param subscription Id of the subscription.
	 */
	private synchronized void validateSubscription(String username, String password, String subscription) {
		// Same flow as the license check, but the connect task receives the credentials and
		// subscription, and its reply goes to handleSubscriptionValidationResult.
		if (TaskState.RUNNING.equals(AppContext.getInstance().getValidationState())) {
			Utils.log("Alert",
					"You already                        have a validation call in progress.");
		}
	
		AppContext.getInstance().setValidationState(TaskState.RUNNING);
		
		// Only null falls back here, unlike the license check, which also treats an empty string
		// as missing.
		if (this.cloudUrl == null) {
			this.cloudUrl = assureIdServiceUrl;
		}
		
		HttpValidateConnectSubscriptionRequestTask httpValidateConnectSubscriptionRequestTask = new HttpValidateConnectSubscriptionRequestTask(
				this.activity);
		httpValidateConnectSubscriptionRequestTask.setCloudAddress(this.cloudUrl);
		httpValidateConnectSubscriptionRequestTask.setUsername(username);
		httpValidateConnectSubscriptionRequestTask.setPassword(password);
		httpValidateConnectSubscriptionRequestTask.setSubscription(subscription);
		httpValidateConnectSubscriptionRequestTask.setListener(new NetworkListener() {
			@Override
			public void onResult(String result, int code) {
				handleSubscriptionValidationResult(result, code);
			}
		});
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			httpValidateConnectSubscriptionRequestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			httpValidateConnectSubscriptionRequestTask.execute();
		}
	}
	
	/**
	 * Shows the camera interface for the given card type. The back side of a driver's license
	 * of region 0 or 1 is read with the PDF417 barcode camera, everything else with the
	 * manual camera interface.
	 * @param activity The current activity.
	 * @param cardType Card type parameter, possible values @see ProcessImageRequestOptions
	 * @param region State/Province for the card type if applicable. For passports, the default is 0.
	 * @param isBackSide Boolean to determine of the front or back should be cropped for driver licenses. For medical cards and passports the front side is always used.
	 * @see ProcessImageRequestOptions
	 */
	@Deprecated
	public synchronized void showCameraInterface(Activity activity, int cardType,
			int region, boolean isBackSide) {
		// The request is stored in the current fields first, because the manual launcher and the
		// validation handlers read them.
		this.currentRegion = region;
		this.currentCardType = cardType;
		this.currentActivity = activity;
		this.currentBackSide = isBackSide;

		switch (cardType) {
		case 0: {
			// The back side of a region 0 or 1 license goes to the barcode camera. For example,
			// region 1 with isBackSide true opens CameraPDF417, while region 2 with isBackSide
			// true opens the manual camera for the back side.
			if ((this.currentRegion == 0 || this.currentRegion == 1) && this.currentBackSide) {
				showCameraInterfacePDF417(this.currentActivity, cardType, region);
			} else {
				showManualCameraInterface(this.currentActivity, cardType, region, this.currentBackSide);
			}
		}
			break;
		case 1: {
			// Medical Records Card
			// Do not show the back of a MedicalCard. This is here in case 
			// someone accidentally sends the back side flag set to "true"
			showManualCameraInterface(this.currentActivity, cardType, region, false);
		}
			break;
		case 2: {
			// Passport camera
			showManualCameraInterface(this.currentActivity, cardType, region, false);
		}
			break;
		// Other card types, including 3, open nothing.
		default:
				break;
		}
	}
	
	/**
	 * Shows the manual camera interface. The Camera2 based implementation is used where the
	 * device supports it, otherwise the old camera implementation.
	 * @param activity The current activity.
	 * @param cardType Card type parameter, possible values @see ProcessImageRequestOptions
	 * @param region State/Province for the card type if applicable. For passports, the default is 0.
	 * @param isBackSide Boolean to determine of the front or back should be cropped.
	 * @see ProcessImageRequestOptions
	 */
	public synchronized void showManualCameraInterface(Activity activity, int cardType,
			int region, boolean isBackSide) {
		// The fields are written before the permission check, so a pending permission request
		// still leaves them set for the repeat call.
		this.currentRegion = region;
		this.currentCardType = cardType;
		this.currentActivity = activity;
		this.currentBackSide = isBackSide;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		    // Permission is not granted
			int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
			// When camera permission is missing, the method requests it with request code 100 and
			// returns without launching. The app must call again after the grant.
			if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheck == -1) {
				// Guaranteed to eventually call the activity handler method onRequestPermissionsResult
				activity.requestPermissions(new String[] { Manifest.permission.CAMERA }, 100);
				return;
			}
		}
		
		// Only reports an offline network through the error listener; launching continues either
		// way.
		checkInternetConnection();

		// Stops when licenseDetails is missing, not authorized, not activated or the account is
		// inactive. checkLicenseValid has already reported which of these applies.
		if (!checkLicenseValid()) {
			return;
		}

		if (TaskState.RUNNING.equals(AppContext.getInstance().getCroppingState())) {
			Utils.log("Alert",
					"You already have a cropping in progress.");
		}
		
		// Set to RUNNING before the Activity starts; an overlap with an earlier cropping is only
		// logged.
		AppContext.getInstance().setCroppingState(TaskState.RUNNING);
		
		// Picks the Camera2 screen only on devices that pass supportsCamera2. Both screens receive
		// the same extras, so a new option must be added to both branches.
		boolean isCamera2Usable = supportsCamera2(activity);
		
		if (isCamera2Usable) {
			Utils.log(TAG, "camera2 selected");
			Intent mIntent = new Intent(activity, Camera2CardDetectManual.class);
			
			mIntent.putExtra("cardType", cardType);
			mIntent.putExtra("isBackSide", currentBackSide);
			mIntent.putExtra("width", width);
			mIntent.putExtra("height", height);

			mIntent.putExtra("showWatermark", showWatermark);
			mIntent.putExtra("FLASHLIGHT", flashlightEnabled);
			
			mIntent.putExtra("showStatusBar", showStatusBar);
			mIntent.putExtra("showActionBar", showActionBar);
			mIntent.putExtra("canShowBrackets", canShowBracketsOnTablet);
			
			// The drawables travel through static Utils setters rather than intent extras, so they
			// must be set before startActivity.
			Utils.setFlashlightDrawable(flashlightOnDrawable);
			Utils.setSecondFlashlightDrawable(flashlightOffDrawable);

			activity.startActivity(mIntent);
		} else {
			Utils.log(TAG, "camera1 selected");
			Intent mIntent = new Intent(activity, CameraCardDetectManual.class);
			
			mIntent.putExtra("cardType", cardType);
			mIntent.putExtra("isBackSide", currentBackSide);
			mIntent.putExtra("width", width);
			mIntent.putExtra("height", height);

			mIntent.putExtra("showWatermark", showWatermark);
			mIntent.putExtra("FLASHLIGHT", flashlightEnabled);
			
			mIntent.putExtra("showStatusBar", showStatusBar);
			mIntent.putExtra("showActionBar", showActionBar);
			mIntent.putExtra("canShowBrackets", canShowBracketsOnTablet);
			
			Utils.setFlashlightDrawable(flashlightOnDrawable);
			Utils.setSecondFlashlightDrawable(flashlightOffDrawable);

			activity.startActivity(mIntent);
		}
	}
	
	public synchronized void setShowFacialTimeoutErrorDialog(boolean flag) {
		showFacialTimeoutErrorDialog = flag;
	}
	
	public synchronized boolean getShowFacialTimeoutErrorDialog() {
        return showFacialTimeoutErrorDialog;
    }
	
	public synchronized void setFacialRecognitionTimeoutInSeconds(int seconds) {
		// Values below 5 are ignored. For example, 3 keeps the previous value, which starts at 20.
		if (seconds >= 5)
			facialTimeoutSeconds = seconds;
    }

	public synchronized int getFacialRecognitionTimeoutInSeconds() {
		return facialTimeoutSeconds;
    }
	
	 /**
	  * Shows the facial camera interface if facial recognition is allowed by the license.
	  * @param activity The current activity.
	  * @return true if the facial camera was launched.
	  */
	@SuppressWarnings("deprecation")
	public synchronized boolean showManualFacialCameraInterface(Activity activity) {
		// Returns false when a permission request is made, when the license check fails, or when
		// the license does not allow facial recognition. It returns true only after the facial
		// Activity has been started.
		boolean launched = false;
		
		this.currentActivity = activity;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Permission is not granted
			int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
			if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheck == -1) {
				// Guaranteed to eventually call the activity handler method onRequestPermissionsResult
				activity.requestPermissions(
						new String[] { Manifest.permission.CAMERA },
						100);
				
				return launched;
			}
		}

		checkInternetConnection();

		if (!checkLicenseValid()) {
			return launched;
		}

		if (TaskState.RUNNING.equals(AppContext.getInstance().getCroppingState())) {
			Utils.log("Alert",
					"You already have a cropping in progress.");
		}
		
		// This state is set before the facial-allowed test, so it reads RUNNING even when the
		// method then returns false.
		AppContext.getInstance().setCroppingState(TaskState.RUNNING);
		
		// licenseDetails is non-null here because checkLicenseValid has just returned true.
		if (licenseDetails.isFacialAllowed() == false)
			return launched;
		
		// Always the Camera2 face screen; supportsCamera2 is not consulted on this path.
		Intent mIntent = new Intent(activity, Camera2FacialRecognitionManual.class);
		
		mIntent.putExtra("width", width);
		mIntent.putExtra("height", height);

		mIntent.putExtra("FLASHLIGHT", flashlightEnabled);
		
		mIntent.putExtra("showStatusBar", showStatusBar);
		mIntent.putExtra("showActionBar", showActionBar);
		
		Utils.setFlashlightDrawable(flashlightOnDrawable);
		Utils.setSecondFlashlightDrawable(flashlightOffDrawable);

		activity.startActivity(mIntent);
		
		launched = true;
		
		return launched;
	}
		
	/**
	 * Shows the PDF417 barcode camera interface.
	 * @param activity The current activity.
	 * @param cardType Card type parameter, possible values @see ProcessImageRequestOptions
	 * @param region State/Province for the card type if applicable. For passports, the default is 0.
	 * @see ProcessImageRequestOptions
	 */
	public synchronized void showCameraInterfacePDF417(final Activity activity,
			final int cardType, int region) {
		// Unlike the manual launcher, the permission check runs before the current fields are
		// stored. A permission request therefore leaves the previous region, card type and
		// activity in place.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		    // Permission is not granted
			int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
			if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheck == -1) {
				// Guaranteed to eventually call the activity handler method onRequestPermissionsResult
				activity.requestPermissions(new String[] { Manifest.permission.CAMERA }, 100);
				return;
			}
		}
		
		this.currentRegion = region;
		this.currentCardType = cardType;
		this.currentActivity = activity;

		checkInternetConnection();

		if (!checkLicenseValid()) {
			return;
		}

		// Logs an overlap but never sets the cropping state, so the barcode flow leaves that state
		// as it was.
		if (TaskState.RUNNING.equals(AppContext.getInstance().getCroppingState())) {
			Utils.log("Alert",
					"You already have a cropping in progress.");
		}
		
		// The intent is built with the Activity held by the singleton but started from the
		// caller's Activity.
		Intent mIntent = new Intent(this.activity, CameraPDF417.class);
		
		Utils.setFlashlightDrawable(flashlightOnDrawable);
		Utils.setSecondFlashlightDrawable(flashlightOffDrawable);
		Utils.setPdf417Drawable(pdf417BarcodeDrawable);

		mIntent.putExtra("FLASHLIGHT", flashlightEnabled);
		mIntent.putExtra("SHOWINITIALMESSAGE", showInitialMessage);
		mIntent.putExtra("WATERMARK", showWatermark);
		mIntent.putExtra("canCropBarcode", cropBarcode);
		mIntent.putExtra("canCropBarcodeOnCancel", cropBarcodeOnCancel);
		mIntent.putExtra("showStatusBar", showStatusBar);
		mIntent.putExtra("showActionBar", showActionBar);
		mIntent.putExtra("stopScanning", stopCaptureAfterInitial);
		
		// The barcode recognizer's license and licensee values travel with the intent under these
		// extra keys.
		mIntent.putExtra("EXTRAS_LICENSE_KEY", "YOUR-MICROBLINK-LICENSE-KEY");
		mIntent.putExtra("EXTRAS_LICENSEE", "card-reader");
		
		// A single recognizer setting is sent: PDF417 with a missing quiet zone allowed, so
		// barcodes without the usual blank margin around them are still accepted.
		com.microblink.recognizers.settings.RecognizerSettings settings[] = new RecognizerSettings[1];
		
		Pdf417RecognizerSettings pdf417RecognizerSettings = new Pdf417RecognizerSettings();
		pdf417RecognizerSettings.setNullQuietZoneAllowed(true);
		settings[0] = pdf417RecognizerSettings;
		
		mIntent.putExtra("EXTRAS_RECOGNIZER_SETTINGS_ARRAY", settings);

		activity.startActivity(mIntent);
	}

	/**
	 * Make sure that you called that method before in a callback like in onResume
	 * @return The start country name like United States.
	 */
	public String getDeviceCountryName() {
		// Each device-location getter needs location authentication enabled, AssureID allowed by
		// licenseDetails, and a resolved address. licenseDetails must already be set by a
		// successful validation. If any condition is missing, the getter returns null.
		String countryName = null;

		if (this.locationAuthEnabled && licenseDetails.isAssureIDAllowed() && this.address != null){
			countryName = address.getCountryName();
		}
		
		return countryName;
	}
	
	/**
	 * Make sure that you called that method before in a callback like in onResume
	 * @return The start country code like US.
	 */
	public String getDeviceCountryCode(){
		String countryCode = null;
		
		if (this.locationAuthEnabled && licenseDetails.isAssureIDAllowed() && this.address != null){
			countryCode = address.getCountryCode();
		}
		
		return countryCode;
	}

	/**
	 * Make sure that you called that before in a callback like in onResume
	 * @return The state abbreviation if the phone is in the United States.
	 */
	public String getDeviceState(){
		String result = null;
		
		if (this.locationAuthEnabled && licenseDetails.isAssureIDAllowed()){

			if (this.address != null){

				// Starts with the admin area for every country. For US addresses that value is
				// replaced below by a two-letter code taken from the address lines, and the result
				// is null if no code is found.
				result = address.getAdminArea();

				if (getDeviceCountryCode() != null && getDeviceCountryCode().equalsIgnoreCase("US")){
					int addressLineIndex = 0;
					String currentAddressLine;
					String gatheredAddress = "";

					// getMaxAddressLineIndex is inclusive, hence the <= bound. Each non-null line
					// is appended after a space, so the pattern can find a space on both sides of
					// a two-letter word.
					while (addressLineIndex <= address.getMaxAddressLineIndex()){

						currentAddressLine = address.getAddressLine(addressLineIndex);

						if (currentAddressLine != null){
							gatheredAddress += (" " + currentAddressLine);
						}

						addressLineIndex += 1;
					}
					result = null;
					// Matches a space, two capital letters and a space. Every match in the text
					// before the first USA is scanned and the last one is kept, because street
					// words can also match. For example, text containing ' ST ' and later ' XY '
					// before USA yields ST first, then XY, so XY is returned.
					Pattern pattern = Pattern.compile(" [A-Z]{2} ");
					String upperAddress = gatheredAddress.toUpperCase();
					int countryIndex = upperAddress.indexOf("USA");
					// Search the whole address when the country is not spelled as USA
					String helper = countryIndex >= 0 ? upperAddress.substring(0, countryIndex) : upperAddress;
					Matcher matcher = pattern.matcher(helper);

					while (matcher.find())
						result = matcher.group().trim();
				}
			}
		}

		return result;
	}

	/**
	 * Make sure that you called that before in a callback like in onResume
	 * @return The area like Manhattan in New York.
	 */
	public String getDeviceArea(){
		String area = null;
		
		if (this.locationAuthEnabled && licenseDetails.isAssureIDAllowed() && this.address != null){
			area = address.getSubLocality();
		}
		
		return area;
	}
	
	/**
	 * Make sure that you called that before in a callback like in onResume
	 * @return The city like Ann Arbor.
	 */
	public String getDeviceCity(){
		String city = null;
		
		if (this.locationAuthEnabled && licenseDetails.isAssureIDAllowed() && this.address != null){
			city = address.getLocality();
		}
		
		return city;
	}
	
	/**
	 * Make sure that you called that before in a callback like in onResume
	 * @return The zip code the phone is actually located.
	 */
	public String getDeviceZipCode(){
		String zipCode = null;
		
		if (this.locationAuthEnabled && licenseDetails.isAssureIDAllowed() && this.address != null){
			zipCode = address.getPostalCode();
		}
		
		return zipCode;
	}
	
	/**
	 * Make sure that you called that before in a callback like in onResume
	 * @return The actual device addess
	 */
	public String getDeviceAddress(){
		String result = null;
		
		if (this.locationAuthEnabled && licenseDetails.isAssureIDAllowed() && this.address != null){
			result = this.address.getMaxAddressLineIndex() > 0 ? this.address.getAddressLine(0): null;
		}
		
		return result;
	}
	
	/**
	 * Enable Location Authentication
	 * @param activity
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void enableLocationAuthentication (Activity activity) {
		// The flag is set before any check, so it stays true even when a permission request is
		// made or AssureID is not allowed. The validation handlers read it to decide whether to
		// start location work.
		this.locationAuthEnabled = true;
		
		// Runs the setup at most once per instance, because locationUpdatesRequested turns true
		// once startLocationUpdates finds an enabled provider.
		if (!this.locationUpdatesRequested && licenseDetails != null && licenseDetails.isAssureIDAllowed()){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			    // Permission is not granted
				int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
				// Missing fine-location permission triggers a request with code 200 and a return.
				// The app must call this method again after the grant.
				if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheck == -1) {
					// Guaranteed to eventually call the activity handler method onRequestPermissionsResult
					activity.requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 200);
					return;
				}
			}
			
			// Uses the application context of the stored Activity, not the Activity passed in.
			if (instance != null && instance.activity != null && instance.activity.getApplicationContext() != null) {
				startLocationUpdates(instance.activity.getApplicationContext());
			}
	
			// Geocodes the last known location once; later fixes arrive through onLocationChanged.
			resolveAddress();
		}
	}
	
	/**
	 * Creates the Geocoder on first use with the default locale and asks for at most one address
	 * for lastLocation. getFromLocation blocks on the calling thread. IO and argument errors are
	 * swallowed, which keeps the previous address.
	 */
	private void resolveAddress(){
		try {
			if (this.geocoder == null && getContext() != null)
				this.geocoder = new Geocoder(getContext(), Locale.getDefault());
			
			if (lastLocation != null && this.geocoder != null) {
				List<Address> addresses = this.geocoder.getFromLocation(lastLocation.getLatitude(),lastLocation.getLongitude(), 1);
				
				if (addresses != null && addresses.size() > 0)
					this.address = addresses.get(0); 
			}
		}
		catch (IOException | IllegalArgumentException e){}
	}

	@SuppressLint("MissingPermission")
	private void startLocationUpdates(Context appContext){
		try {
			// Providers are checked once. When neither GPS nor network is enabled, nothing is
			// registered and locationUpdatesRequested stays false, so a later enable call can try
			// again.
			this.locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);

			// getting GPS status
			this.gpsEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			
			// getting network status
			this.networkEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			
			if (!this.gpsEnabled && !this.networkEnabled) {}
				// no network provider is enabled
			else{
				this.locationActive = true;
	            this.locationUpdatesRequested = true;
	            
	            // The network provider is registered first, and its last known fix is used when
	            // present. GPS is registered only when that gave no fix. With both providers on
	            // and a cached network fix, GPS updates are never requested.
	            if (this.networkEnabled) {
	                this.locationManager.requestLocationUpdates(
	                        LocationManager.NETWORK_PROVIDER,
	                        this.minTimeMillis,
	                        this.minDistanceMeters,
	                        this);
	                
	                if (this.locationManager != null) {
	                    this.lastLocation = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	                    
	                    if (this.lastLocation != null) {
	                        this.latitude = this.lastLocation.getLatitude();
	                        this.longitude = this.lastLocation.getLongitude();
	                    }
	                }
	            }

	            // If GPS enabled, get latitude/longitude using GPS Services
	            if (this.gpsEnabled && this.lastLocation == null) {
	                this.locationManager.requestLocationUpdates(
	                        LocationManager.GPS_PROVIDER,
	                        this.minTimeMillis,
	                        this.minDistanceMeters,
	                        this);
	                
	                if (this.locationManager != null) {
	                    this.lastLocation = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	                    
	                    if (this.lastLocation != null) {
	                        this.latitude = this.lastLocation.getLatitude();
	                        this.longitude = this.lastLocation.getLongitude();
	                    }
	                }
	            }
			}
		} catch (Exception e) {
			// Any failure, including a missing permission, is only logged and leaves the fields as
			// they were set up to that point.
			Utils.log(TAG, e.getMessage());
		}
	}
	
	@Override
	public void onLocationChanged(Location location) {
		// Each new fix replaces lastLocation and is geocoded at once; the latitude and longitude
		// fields are not updated here.
		this.lastLocation = location;
		resolveAddress();
	}

	@Override
	public void onProviderDisabled(String provider) {}

	@Override
	public void onProviderEnabled(String provider) {}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}
	
	/**
	 * Here you can check if the user is at the place where the card is issued. For instance if he 
	 * is in California and his license says also California
	 * @param customCard The card object where you want to check the results.
	 * @param cardType The card type: 0 driver's license, 1 medical insurance, 2 passport
	 * @return The card data.
	 * @throws ClassCastException when your card object is different from the card type.
	 */
	private Card applyLocationTests(Card customCard, int cardType){
		// Each test writes 1 when the card value and the device value match ignoring case, 0 when
		// both are known and differ, and 2 when either side is null. The card must be of the class
		// that matches cardType, or the cast throws ClassCastException.
		switch (cardType){
			case 0:
				DriversLicenseCard dl = (DriversLicenseCard) customCard;
				
				if (dl.getZip() != null && getDeviceZipCode() != null){
					if (dl.getZip().equalsIgnoreCase(getDeviceZipCode()))
						customCard.idLocationZipcodeTestResult = 1;
					else	
						customCard.idLocationZipcodeTestResult = 0;
				}
					else
						customCard.idLocationZipcodeTestResult = 2;
				
				if (dl.getCity() != null && getDeviceCity() != null){
					if (dl.getCity().equalsIgnoreCase(getDeviceCity()))
						customCard.idLocationCityTestResult = 1;
					else
						customCard.idLocationCityTestResult = 0;
				}
					else
						customCard.idLocationCityTestResult = 2;
				
				if (dl.getState() != null && getDeviceState() != null){
					if (dl.getState().equalsIgnoreCase(getDeviceState()))
						customCard.idLocationStateTestResult = 1;
					else
						customCard.idLocationStateTestResult = 0;
				}
					else
						customCard.idLocationStateTestResult = 2;
				
				// The license country is compared with the device country name, while passports
				// compare nationality with the device country code. For example, a nationality of
				// US matches a device code of US but would not match the country name.
				if (dl.getIdCountry() != null && getDeviceCountryName() != null){
					if (dl.getIdCountry().equalsIgnoreCase(getDeviceCountryName()))
						customCard.idLocationCountryTestResult = 1;
					else
						customCard.idLocationCountryTestResult = 0;
				}
					else
						customCard.idLocationCountryTestResult = 2;
				
			break;
			
			case 1:
				MedicalCard medicalCard = (MedicalCard) customCard;
				
				if (medicalCard.getZip() != null && getDeviceZipCode() != null){
					if (medicalCard.getZip().equalsIgnoreCase(getDeviceZipCode()))
						customCard.idLocationZipcodeTestResult = 1;
					else	
						customCard.idLocationZipcodeTestResult = 0;
				}
					else
						customCard.idLocationZipcodeTestResult = 2;
				
				if (medicalCard.getCity() != null && getDeviceCity() != null){
					if (medicalCard.getCity().equalsIgnoreCase(getDeviceCity()))
						customCard.idLocationCityTestResult = 1;
					else
						customCard.idLocationCityTestResult = 0;
				}
					else
						customCard.idLocationCityTestResult = 2;
				
				if (medicalCard.getState() != null && getDeviceState() != null){
					if (medicalCard.getState().equalsIgnoreCase(getDeviceState()))
						customCard.idLocationStateTestResult = 1;
					else
						customCard.idLocationStateTestResult = 0;
				}
					else
						customCard.idLocationStateTestResult = 2;
				
				// Medical cards are not compared on country, so that test is always 2.
				customCard.idLocationCountryTestResult = 2;
			break;
			
			case 2:
				PassportCard passportCard = (PassportCard) customCard;
				
				// Passports are not compared on zip, city or state, so those three tests are
				// always 2.
				customCard.idLocationZipcodeTestResult = 2;
				customCard.idLocationCityTestResult = 2;
				customCard.idLocationStateTestResult = 2;
				
				if (passportCard.getNationality() != null && getDeviceCountryCode() != null){
					if (passportCard.getNationality().equalsIgnoreCase(getDeviceCountryCode()))
						customCard.idLocationCountryTestResult = 1;
					else
						customCard.idLocationCountryTestResult = 0;
				}
					else
						customCard.idLocationCountryTestResult = 2;

			break;
		}
		
		return customCard;
	}
	
	protected Activity getContext() {
		return activity;
	}
	
	protected synchronized void setContext(Activity context){
		activity = context;
	}

	private String watermarkText = "Powered By Example Vendor";
	private String instructionText = "Blink";
	private String subInstructionText = "Analyzing";
	private boolean showStatusBar = false;
	private boolean showActionBar = false;
	private boolean showWatermark = true;
	private boolean showInitialMessage = false;
	private boolean stopCaptureAfterInitial = false;
	private Paint instructionPaint;
	private Paint subInstructionPaint;
	private int watermarkMarginLeft;
	private int watermarkMarginTop;
	/**
	 * The watermark and the flashlight both default to a right margin of 30; all other margins
	 * start at 0 unless set.
	 */
	private int watermarkMarginRight = 30;
	private int watermarkMarginBottom;
	private int instructionMarginLeft = 100;
	private int instructionMarginTop;
	private int subInstructionMarginLeft = 100;
	private int subInstructionMarginTop = 50;
	
	private boolean flashlightEnabled = false;
	private int flashlightMarginLeft;
	private int flashlightMarginTop;
	private int flashlightMarginRight = 30;
	private int flashlightMarginBottom;
	
	// Forwarding event class that local service will register instead of the 
	// local delegate so we can capture the pdf417 result, without changing 
	// the user side implementation
	private final CardCroppingListener forwardingCardCroppingListener = new CardCroppingListener(){
		// Every callback is dropped silently when no app listener is registered; otherwise it is
		// passed on unchanged.
		public void onCardCroppingStart(Activity currentActivity){
			if (cardCroppingListener != null)
				cardCroppingListener.onCardCroppingStart(currentActivity);
		}
		
		public void onOriginalCapture(Bitmap image){
			if (cardCroppingListener != null)
				cardCroppingListener.onOriginalCapture(image);
		}
		
		public void onCancelCapture(Bitmap barcodeImage, HashMap<String, Object> metrics, Bitmap frontImage){
			if (cardCroppingListener != null)
				cardCroppingListener.onCancelCapture(barcodeImage, metrics, frontImage);
		}
		public void onBarcodeTimeOut(Bitmap barcodeImage, HashMap<String, Object> metrics, Bitmap frontImage){
			if (cardCroppingListener != null)
				cardCroppingListener.onBarcodeTimeOut(barcodeImage, metrics, frontImage);
		}
		
		public void onCardCroppingFinish(Bitmap croppedCardImage, int detectedCardType, HashMap<String,Object> metrics){
			if (cardCroppingListener != null)
				cardCroppingListener.onCardCroppingFinish(croppedCardImage, detectedCardType, metrics);
		}
		
		public void onCardCroppingFinish(Bitmap croppedCardImage, boolean scanBackSide, int detectedCardType, HashMap<String,Object> metrics){
			if (cardCroppingListener != null)
				cardCroppingListener.onCardCroppingFinish(croppedCardImage, scanBackSide, detectedCardType, metrics);
		}
		
		public void onPDF417Finish(String resultListOfValues){
			// pdf417Result is recorded only when an app listener exists. Without one the barcode
			// text is not kept, and parseResponseError keeps treating the scan as having no
			// barcode.
			if (cardCroppingListener != null){
				pdf417Result = resultListOfValues;
				cardCroppingListener.onPDF417Finish(resultListOfValues);
			}
		}
		
		public void onCardImageCaptured() {
			if (cardCroppingListener != null) {
				// Posted to the UI thread of the singleton's Activity, while the other callbacks
				// are passed on from the calling thread.
				activity.runOnUiThread(
						new Runnable() {
							@Override
							public void run() {
								cardCroppingListener.onCardImageCaptured();
							}
						}
					);
			}
		}
	};
	
	/**
	 * Receives the barcode screen's timeout and keeps that screen, so pauseScanningBarcodeCamera
	 * and the related methods can act on it. It then forwards the timeout through the proxy
	 * without the screen argument.
	 */
	private final PDF417Listener pdf417Listener = new PDF417Listener(){
		@Override
		public void onBarcodeTimeOut(CameraPDF417 cameraActivtiy, Bitmap barcodeImage, HashMap<String, Object> metrics, Bitmap usedCameraResolution){
			barcodeCameraActivity = cameraActivtiy;
			
			if (forwardingCardCroppingListener != null){
				forwardingCardCroppingListener.onBarcodeTimeOut(barcodeImage, metrics, usedCameraResolution);
			}
		}
	};
	
	private int lastCardTypeCode = -1;
	private int lastRegionCode = -1;
	private InitialDescriptor initialDescriptor = null;
	private FinalDescriptor finalDescriptor = null;
	/**
	 * Filled by the string-based descriptor setters and returned directly, so callers share the
	 * live maps.
	 */
	private Map<String, Object> initialMessageParams = new HashMap<String, Object>();
	private Map<String, Object> finalMessageParams = new HashMap<String, Object>();
	private boolean captureOriginalImage = false;
	private boolean cropBarcode = false;
	private boolean cropBarcodeOnCancel = false;
	
	public String getWatermarkText() {
		return watermarkText;
	}
	
	public String getInstructionText() {
		return instructionText;
	}
	
	public String getSubInstructionText() {
		return subInstructionText;
	}
	
	public int getWatermarkMarginLeft (){
		return watermarkMarginLeft;
	}
	
	public int getWatermarkMarginTop (){
		return watermarkMarginTop;
	}
	
	public int getWatermarkMarginRight (){
		return watermarkMarginRight;
	}
	
	public int getWatermarkMarginBottom (){
		return watermarkMarginBottom;
	}
	
	public int getFlashlightMarginLeft (){
		return flashlightMarginLeft;
	}
	
	public int getFlashlightMarginTop (){
		return flashlightMarginTop;
	}
	
	public int getFlashlightMarginRight (){
		return flashlightMarginRight;
	}
	
	public int getFlashlightMarginBottom (){
		return flashlightMarginBottom;
	}
	

	public int getInstructionMarginLeft (){
		return this.instructionMarginLeft;
	}
	
	public int getSubInstructionMarginLeft (){
		return this.subInstructionMarginLeft;
	}
	
	public int getInstructionMarginTop (){
		return this.instructionMarginTop;
	}

	public int getSubInstructionMarginTop (){
		return this.subInstructionMarginTop;
	}
	
	
	
	public Paint getSubInstructionPaint(){
		return this.subInstructionPaint;
	}

	public Paint getInstructionPaint(){
		return this.instructionPaint;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
	
	/**
	 * Set by getInstanceAndShowCameraInterface and cleared by the first successful validation
	 * reply, which then opens the camera. A failed reply leaves it set.
	 */
	private boolean pendingCameraOpen = false;

	/**
	 * Runs when the processing task finishes. The state goes to FINISHED first, so it reads
	 * FINISHED even when the reply is an error. Nothing is parsed or reported while
	 * webServiceListener is null. isSuccessCode judges the task's code, and a successful reply is
	 * still checked for embedded service errors by parseResponseError before a card is built.
	 */
	private void handleProcessImageResult(String result, int code) {
		AppContext.getInstance().setCardProcessingState(TaskState.FINISHED);
		
		try {
			if (webServiceListener != null) {
				com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController.CodeMessageValue error = new CodeMessageValue(
						"", 200);
	
				// A null reply is reported as code 4 with the unknown-error text.
				if (result == null) {
					error.code = 4;
					error.message = "NorrilinErrorUnknown";
	
					if (errorListener != null) {
						errorListener.didFailWithError(error.code, error.message);
	                }
				} else {
					if (this.isSuccessCode(code)) {
	                    error = this.parseResponseError(result);
	                    
						if (error == null) {
	                        // Card types 0 to 2 also get location tests before delivery; facial
	                        // data (type 3) is passed on without them.
	                        switch (currentCardType) {
	                            case 0: {
	                                DriversLicenseCard card = DriversLicenseCard.licenseCardWithJson(result, currentRegion);
									card = (DriversLicenseCard) applyLocationTests(card, 0);
									webServiceListener.processImageServiceCompleted(card);
	                            }
	                                break;
	
	                            case 1: {
	                                MedicalCard medicalCard = MedicalCard.NorrilinMedicalCardWithJson(result);
									medicalCard = (MedicalCard) applyLocationTests(medicalCard, 1);
									webServiceListener.processImageServiceCompleted(medicalCard);
	                            }
	                                break;
	
	                            case 2: {
	                                PassportCard passCard = PassportCard.NorrilinPassportCardWithJson(result);
									passCard = (PassportCard) applyLocationTests(passCard, 2);
									webServiceListener.processImageServiceCompleted(passCard);
	                            }
	                                break;
	                                
	                            case 3: {
	                                FacialData facialData = FacialData.NorrilinFacialDataWithJson(result);
									webServiceListener.processImageServiceCompleted(facialData);
	                            }
	                                break;
	                                
								default:
		                            // Thrown into the surrounding catch, so the app receives code
		                            // 4 with this message instead of an exception.
		                            throw new IllegalStateException("This method is wrong implemented or the current cardType is not valid.");
							}
		                } else if (errorListener != null) {
		                    errorListener.didFailWithError(error.code, error.message);
		                }
					} else {
		                // A failing code is reported as received, with the reply text as the
		                // message.
		                error.code = code;
		                error.message = result;
		
		                if (errorListener != null) {
		                    errorListener.didFailWithError(error.code, error.message);
		                }
					}
				}
			}
		} catch (Exception e) {
			// Parsing or listener exceptions are reported as code 4 with the exception message.
			Utils.log(TAG, "Error: " + e.getMessage());
			
			if (errorListener != null) {
				errorListener.didFailWithError(4, e.getMessage());
			}
		}
	}
	
	/**
	 * Connect replies are passed on as raw text for card types 0 and 2. Any other type throws into
	 * the catch and is reported as code 4. Nothing happens while connectWebServiceListener is
	 * null.
	 */
	private void handleConnectProcessResult(String result, int code) {
		AppContext.getInstance().setCardProcessingState(TaskState.FINISHED);
		
		try {
			if (connectWebServiceListener != null) {
				final com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController.CodeMessageValue error = new CodeMessageValue("", 200);
	
				if (result == null) {
					error.code = 4;
					error.message = "NorrilinErrorUnknown";
	
					if (errorListener != null) {
						errorListener.didFailWithError(error.code, error.message);
					}
				} else {
					if (isSuccessCode(code)) {
						if (error.code == 200) {
							switch (currentCardType) {
								case 0:
									connectWebServiceListener.processImageConnectServiceCompleted(result);
		
									break;
	
							case 2:
								connectWebServiceListener.processImageConnectServiceCompleted(result);
		
								break;
		
							default:
								throw new IllegalStateException(
										"This method is wrong implemented or the current cardType is not valid.");
							}
						} else if (errorListener != null) {
							errorListener.didFailWithError(error.code, error.message);
						}
					} else {
						error.code = code;
						error.message = result;
	
						if (errorListener != null) {
							errorListener.didFailWithError(error.code, error.message);
						}
					}
				}
			}
		} catch (Exception e) {
			Utils.log(TAG, "Error: " + e.getMessage());
			if (errorListener != null) {
				errorListener.didFailWithError(4, e.getMessage());
			}
		}
	}
	
	/**
	 * Parses the validation reply into a fresh LicenseDetails. licenseDetails is cleared first, so
	 * any failure, including a parse error, leaves the gate closed. Each field is read with
	 * getString or getBoolean, which throw JSONException when a key is missing. That exception is
	 * reported as code 4 and then rethrown as IllegalStateException.
	 */
	private void handleLicenseValidationResult(String result, int code) {
		Utils.log(TAG, "public void validateLicenseKeyCompleted(String result, int code)");
		Utils.log(TAG, "result=" + result);
		
		AppContext.getInstance().setValidationState(TaskState.FINISHED);
		
		try {
			licenseDetails = null;
			
			// The error starts with the reply code, so a failing reply that is not rewritten keeps
			// it.
			final com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController.CodeMessageValue error = new CodeMessageValue("", code);
	
			if (result != null && result.length() != 0) {
				if (isSuccessCode(code)) {
					// sdkValidated turns true before parsing, so it stays true even if a key turns
					// out to be missing and parsing throws.
					sdkValidated = true;
					
					JSONObject resultJsonObject = new JSONObject(result);
					
					licenseDetails = new LicenseDetails();
					licenseDetails.setAccountStatus(resultJsonObject.getBoolean("AccountStatus"));
					licenseDetails.setAddressVerification(resultJsonObject.getBoolean("AddressVerification"));
					licenseDetails.setBarcodeAllowed(resultJsonObject.getBoolean("BarcodeAllowed"));
					licenseDetails.setBarcodeProcesses(resultJsonObject.getString("BarcodeProcesses"));
					licenseDetails.setCompanyName(resultJsonObject.getString("CompanyName"));
					licenseDetails.setCustomerName(resultJsonObject.getString("CustomerName"));
					licenseDetails.setDriversLicenseAllowed(resultJsonObject.getBoolean("DriversLicenseAllowed"));
					licenseDetails.setDriversLicenseProcesses(resultJsonObject.getString("DriversLicenseProcesses"));
					licenseDetails.setEmail(resultJsonObject.getString("Email"));
					licenseDetails.setInsuranceAllowed(resultJsonObject.getBoolean("InsuranceAllowed"));
					licenseDetails.setInsuranceProcesses(resultJsonObject.getString("InsuranceProcesses"));
					licenseDetails.setLicenseKeyActivated(resultJsonObject.getBoolean("IsLicenseKeyActivated"));
					licenseDetails.setPassportAllowed(resultJsonObject.getBoolean("PassportAllowed"));
					licenseDetails.setPassportProcesses(resultJsonObject.getString("PassportAllowed"));
					licenseDetails.setResponseCodeAuthorization(resultJsonObject.getString("ResponseCodeAuthorization"));
					licenseDetails.setResponseMessageAuthorization(resultJsonObject.getString("ResponseMessageAuthorization"));
					licenseDetails.setSoftwareProvider(resultJsonObject.getString("SoftwareProvider"));
					licenseDetails.setWebResponseCode(resultJsonObject.getString("WebResponseCode"));
					licenseDetails.setWebResponseDescription(resultJsonObject.getString("WebResponseDescription"));
					licenseDetails.setFacialAllowed(resultJsonObject.getBoolean("FacialAllowed"));
					licenseDetails.setAssureIDAllowed(resultJsonObject.getBoolean("AssureIDAllowed"));
					
					// The pending camera opens before the listener is told. showCameraInterface
					// runs its own license check against the fresh details.
					if (pendingCameraOpen) {
						pendingCameraOpen = false;
						showCameraInterface(this.currentActivity, this.currentCardType, this.currentRegion, this.currentBackSide);
					}
					
					// The listener is notified only when the new details pass checkLicenseValid. A
					// rejected license is instead reported through the error listener by that
					// check.
					if (checkLicenseValid() && webServiceListener != null)
						webServiceListener.validateLicenseKeyCompleted(LicenseDetails.Factory.copy(licenseDetails));
										
					// Location authentication starts automatically when AssureID is allowed and
					// not yet enabled. Otherwise the location objects are dropped, which also
					// happens when location authentication was already enabled.
					if (!locationAuthEnabled && licenseDetails.isAssureIDAllowed())
						enableLocationAuthentication(this.activity);
					else {
						locationActive = false;
						locationManager = null;
						geocoder = null;
						address = null;
					}
				} else {
					error.message = result;
					error.code = code;
					
					if (errorListener != null)
						errorListener.didFailWithError(error.code, error.message);
				}
			} else {
				error.message = "NorrilinErrorUnknown";
				error.code = 4;
	
				if (errorListener != null)
					errorListener.didFailWithError(error.code, error.message);
			}
		} catch (JSONException e) {
			licenseDetails = null;
			
			if (errorListener != null)
				errorListener.didFailWithError(4, e.getMessage());
			
			throw new IllegalStateException("Error parsing the response from web server.", e);
		}
	}
	
	/**
	 * Handles the connect validation reply, which is parsed as a JSON array of subscriptions once
	 * it is known not to start with <. The flow otherwise mirrors the license handler: it clears
	 * licenseDetails first, opens any pending camera, then notifies either the web service
	 * listener or the error listener.
	 */
	private void handleSubscriptionValidationResult(String result, int code) {
		Utils.log(TAG, "public void validateConnectSubscriptionCompleted(String result, int code)");
		Utils.log(TAG, "result=" + result);
		
		AppContext.getInstance().setValidationState(TaskState.FINISHED);
		
		try {
			licenseDetails = null;
			
			final com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController.CodeMessageValue error = new CodeMessageValue("", code);
	
			if (result != null && result.length() != 0) {
				if (result.trim().startsWith("<")) {
					// An XML response is reported as an unknown error
					error.message = "NorrilinErrorUnknown";
					error.code = 4;
		
					if (errorListener != null) {
						errorListener.didFailWithError(error.code, error.message);
					}
				} else {
					if (isSuccessCode(code)) {
						JSONArray resultJsonArray = new JSONArray(result);
						
						JSONObject resultJsonObject = null;
						
						if (resultJsonArray != null && resultJsonArray.length() > 0) {
							String firstSubscription = null;
							JSONObject firstResultJsonObject = null;
							
							// Searches for the configured subscription by Id, ignoring case, and
							// remembers the first entry as a fallback. For example, with entries A
							// and B and a subscription of b, entry B is chosen. With a blank
							// subscription, entry A is chosen and its Id is stored as the
							// subscription.
							for (int i = 0; i < resultJsonArray.length(); i++) {
								String subscriptionId = resultJsonArray.getJSONObject(i).getString("Id");
								
								if (i == 0) {
									firstSubscription = subscriptionId;
									firstResultJsonObject = resultJsonArray.getJSONObject(i);
								}
									
								if (subscriptionId != null && instance.subscription != null && subscriptionId.equalsIgnoreCase(instance.subscription)) {
									resultJsonObject = resultJsonArray.getJSONObject(i);
									
									break;
								}
							}
							
							// A blank subscription always takes the first entry. A non-blank one
							// with no match leaves resultJsonObject null, so licenseDetails stays
							// null and code 1 is reported below.
							if (instance.subscription == null || (instance.subscription != null && instance.subscription.trim().equals(""))) {
								instance.subscription = firstSubscription;
								
								resultJsonObject = firstResultJsonObject;
							} 
							
							if (resultJsonObject != null) {
								sdkValidated = true;
								
								// Only the IsActive result of the subscription is used
								licenseDetails = new LicenseDetails();
								// Only IsActive comes from the reply; the allowances are fixed
								// values. ResponseCodeAuthorization is set to 0 so
								// hasValidAuthorizationCode accepts these details.
								licenseDetails.setAccountStatus(resultJsonObject.getBoolean("IsActive"));
								licenseDetails.setBarcodeAllowed(true);
								licenseDetails.setDriversLicenseAllowed(true);
								licenseDetails.setInsuranceAllowed(false);
								licenseDetails.setLicenseKeyActivated(resultJsonObject.getBoolean("IsActive"));
								licenseDetails.setPassportAllowed(true);
								licenseDetails.setResponseCodeAuthorization("0");
								licenseDetails.setFacialAllowed(false);
								licenseDetails.setAssureIDAllowed(true);
							}
						}
						
						// The pending camera opens even when no subscription matched. In that case
						// the launched path stops at its own license check and reports through the
						// error listener.
						if (pendingCameraOpen) {
							pendingCameraOpen = false;
							showCameraInterface(this.currentActivity, this.currentCardType, this.currentRegion, this.currentBackSide);
						}
						
						// A missing or inactive subscription is reported as code 1, and the web
						// service listener is not called.
						if (licenseDetails == null || !licenseDetails.accountStatus()) {
							error.code = 1;
							error.message = "Unable to authentication subscription";
							
							if (errorListener != null) {
								errorListener.didFailWithError(error.code, error.message);
							}
						} else {
							if (webServiceListener != null) {
								webServiceListener.validateLicenseKeyCompleted(LicenseDetails.Factory.copy(licenseDetails));
							}
						}
											
						if (!locationAuthEnabled && licenseDetails != null && licenseDetails.isAssureIDAllowed()) {
							enableLocationAuthentication(this.activity);
						} else {
							locationActive = false;
							locationManager = null;
							geocoder = null;
							address = null;
						}
					} else {
						error.message = result;
						error.code = code;
						
						if (errorListener != null)
							errorListener.didFailWithError(error.code, error.message);
					}
				}
			} else {
				error.message = "NorrilinErrorUnknown";
				error.code = 4;
	
				if (errorListener != null)
					errorListener.didFailWithError(error.code, error.message);
			}
		} catch (JSONException e) {
			licenseDetails = null;
			
			if (errorListener != null)
				errorListener.didFailWithError(4, e.getMessage());
			
			throw new IllegalStateException("Error parsing the response from web server.", e);
		}
	}
	
	/**
	 * Checks in order: a numeric ResponseCodeAuthorization of zero or more, then an activated key,
	 * then an active account. The first failure is reported and false is returned, with code 9 for
	 * the first two checks and 10 for the account. For the first check, the connect-mode text wins
	 * over the not-initialized text, which wins over the invalid-key text.
	 */
	private boolean checkLicenseValid() {
		boolean result = false;

		if (!this.hasValidAuthorizationCode()) {
			String msg = "Invalid License Key";
			
			if (!instance.isSDKValidated())
				msg = "SDK is not initialized";
			
			if (assureIdEnabled)
				msg = "Unable to validate AssureID credentials";
			
			Utils.log(TAG, msg);

			if (this.errorListener != null)
				this.errorListener.didFailWithError(9, msg);
		}
		else if (!this.isLicenseKeyActive()) {
			String msg = "Invalid License Key";
			Utils.log(TAG, msg);

			if (this.errorListener != null) {
				this.errorListener.didFailWithError(9, msg);
			}
		}
		else if (!this.isAccountActive()) {
			String msg = "Account disabled.";
			Utils.log(TAG, msg);

			if (this.errorListener != null) {
				this.errorListener.didFailWithError(10, msg);
			}
		} 
		else {
			result = true;
		}

		return result;
	}

	/**
	 * Only reports an offline network as code 0 and returns nothing, so callers continue either
	 * way. Nothing is checked when no Activity is stored.
	 */
	private void checkInternetConnection() {
		if (this.activity != null
				&& !Utils.isNetworkAvailable((Context) this.activity)) {
			String msg = "Internet connection appears to be offline. Please check your network settings.";
			Utils.log(TAG, msg);

			if (this.errorListener != null) {
				this.errorListener.didFailWithError(
						0,
						msg);
			}
		}
	}

	private boolean isAccountActive() {
		return (licenseDetails != null && licenseDetails.accountStatus());

	}

	/**
	 * Reads the numeric codes of a successful processing reply. It returns null when none of them
	 * signals a problem, or an error for the first that does. Empty code strings count as 0. A
	 * missing key or non-numeric text throws, and the exception message is returned as code 4.
	 * Card types other than 0, 1 and 2 always return null.
	 */
	private CodeMessageValue parseResponseError(String response) {
		CodeMessageValue result = null;

		try {
			JSONObject jsonResponse = new JSONObject(response);

			if (currentCardType == 0) {
				String numberResponseCodeAuthorization = jsonResponse
						.getString("ResponseCodeAuthorization");
				int intNumberResponseCodeAuthorization = 0;

				if (!numberResponseCodeAuthorization.isEmpty()) {
					intNumberResponseCodeAuthorization = Integer
							.parseInt(numberResponseCodeAuthorization);
				}
				
				String numberWebResponseCode = jsonResponse
						.getString("WebResponseCode");
				int intNumberWebResponseCode = 0;
				
				if (!numberWebResponseCode.isEmpty())
					intNumberWebResponseCode = Integer
							.parseInt(numberWebResponseCode);

				String numberResponseCodeProcBarcode;
				int intNumberResponseCodeProcBarcode = 0;
				String numberResponseCodeAutoDetectState;
				int intNumberResponseCodeAutoDetectState = 0;
				String numberResponseCodeProcState;
				int intNumberResponseCodeProcState = 0;

				// The barcode processing code is read only for regions 0 and 1.
				if (currentRegion == 0 || currentRegion == 1) {
					numberResponseCodeProcBarcode = jsonResponse
							.getString("ResponseCodeProcBarcode");
					if (!numberResponseCodeProcBarcode.isEmpty())
						intNumberResponseCodeProcBarcode = Integer
								.parseInt(numberResponseCodeProcBarcode);
				}

				// The state-detection codes are read when no barcode result was recorded or the
				// region is outside 0 and 1. For example, region 0 with a scanned barcode skips
				// them, while region 5 always reads them. A negative auto-detect code takes
				// precedence and gives 6; otherwise a negative state code gives 2.
				if (pdf417Result.equalsIgnoreCase("\"NA\"") || currentRegion != 0 && currentRegion != 1) {
					numberResponseCodeAutoDetectState = jsonResponse
							.getString("ResponseCodeAutoDetectState");
					if (!numberResponseCodeAutoDetectState.isEmpty())
						intNumberResponseCodeAutoDetectState = Integer
								.parseInt(numberResponseCodeAutoDetectState);

					numberResponseCodeProcState = jsonResponse
							.getString("ResponseCodeProcState");
					if (!numberResponseCodeProcState.isEmpty())
						intNumberResponseCodeProcState = Integer
								.parseInt(numberResponseCodeProcState);
					
					if (intNumberResponseCodeAutoDetectState < 0) {
						result = new CodeMessageValue(
								jsonResponse.getString("ResponseCodeAutoDetectStateDesc"),
								6);
					} else if (intNumberResponseCodeProcState < 0) {
						result = new CodeMessageValue(
								jsonResponse.getString("ResponseCodeProcStateDesc"),
								2);
					}
				}
				
				// The remaining checks run in order: a negative barcode code gives 2, a negative
				// authorization code gives 1, and a web response code below 1 gives 7, so a code
				// of 0 or an empty string counts as failure. For example, WebResponseCode 1 with
				// all other codes at 0 returns null.
				if (result == null) {
					if (intNumberResponseCodeProcBarcode < 0) {
						result = new CodeMessageValue(
								jsonResponse.getString("ResponseCodeProcBarcode"),
								2);
					} else if (intNumberResponseCodeAuthorization < 0) {
						result = new CodeMessageValue(
								jsonResponse.getString("ResponseMessageAuthorization"),
								1);
					} else if (intNumberWebResponseCode < 1) {
						result = new CodeMessageValue(
								jsonResponse.getString("WebResponseDescription"),
								7);
					}
				}
				
			} else if (currentCardType == 1) {
				String numberResponseCodeAuthorization = jsonResponse
						.getString("ResponseCodeAuthorization");
				int intNumberResponseCodeAuthorization = 0;

				if (!numberResponseCodeAuthorization.isEmpty())
					intNumberResponseCodeAuthorization = Integer
							.parseInt(numberResponseCodeAuthorization);

				String numberResponseCodeProcMedicalCard = jsonResponse
						.getString("ResponseCodeProcMedicalCard");
				int intNumberResponseCodeProcMedicalCard = 0;

				if (!numberResponseCodeProcMedicalCard.isEmpty())
					intNumberResponseCodeProcMedicalCard = Integer
							.parseInt(numberResponseCodeProcMedicalCard);

				String numberWebResponseCode = jsonResponse
						.getString("WebResponseCode");
				int intNumberWebResponseCode = 0;

				if (!numberWebResponseCode.isEmpty())
					intNumberWebResponseCode = Integer
							.parseInt(numberWebResponseCode);

				// Medical cards and passports use the same precedence: authorization first (1),
				// then the card-specific processing code (2), then a web response code below 1
				// (7).
				if (intNumberResponseCodeAuthorization < 0) {
					result = new CodeMessageValue(
							jsonResponse.getString("ResponseMessageAuthorization"),
							1);
				} else if (intNumberResponseCodeProcMedicalCard < 0) {
					result = new CodeMessageValue(
							jsonResponse
									.getString("ResponseCodeProcMedicalCardDesc"),
							2);
				} else if (intNumberWebResponseCode < 1) {
					result = new CodeMessageValue(

					jsonResponse.getString("WebResponseDescription"),
							7);
				}

			} else if (currentCardType == 2) {
				String numberResponseCodeAuthorization = jsonResponse
						.getString("ResponseCodeAuthorization");
				int intNumberResponseCodeAuthorization = 0;

				if (!numberResponseCodeAuthorization.isEmpty())
					intNumberResponseCodeAuthorization = Integer
							.parseInt(numberResponseCodeAuthorization);

				String numberResponseCodeProcPassport = jsonResponse
						.getString("ResponseCodeProcPassport");
				int intNumberResponseCodeProcPassport = 0;

				if (!numberResponseCodeProcPassport.isEmpty())
					intNumberResponseCodeProcPassport = Integer
							.parseInt(numberResponseCodeProcPassport);

				String numberWebResponseCode = jsonResponse
						.getString("WebResponseCode");
				int intNumberWebResponseCode = 0;

				if (!numberWebResponseCode.isEmpty())
					intNumberWebResponseCode = Integer
							.parseInt(numberWebResponseCode);

				if (intNumberResponseCodeAuthorization < 0) {
					result = new CodeMessageValue(
							jsonResponse.getString("ResponseMessageAuthorization"),
							1);
				} else if (intNumberResponseCodeProcPassport < 0) {
					result = new CodeMessageValue(
							jsonResponse
									.getString("ResponseCodeProcPassportDesc"),
							2);
				} else if (intNumberWebResponseCode < 1) {
					result = new CodeMessageValue(
							jsonResponse.getString("WebResponseDescription"),
									7);
				}
			}
		} catch (Exception e) {
			Utils.log(TAG, e.getMessage());

			result = new CodeMessageValue(e.getMessage(), 4);
		}

		return result;
	}

	/**
	 * Only 0, 3, 4 and 5 count as failure; every other code, such as 200 or 1, counts as success.
	 */
	private boolean isSuccessCode(int code) {
		boolean ret = true;
		
		switch (code) {
			case 0:
			case 3:
			case 4:
			case 5: {
				ret = false;
			}
				break;
		}
		
		return ret;
	}

	private boolean hasValidAuthorizationCode() {
		boolean result = false;

		try {
			// The authorization code is parsed as a float, so 0 or 1.5 passes and -1 fails. Text
			// that is not a number is caught and treated as invalid.
			if (licenseDetails != null
					&& Float.parseFloat(licenseDetails.getResponseCodeAuthorization()) >= 0)
				return true;
		} catch (NumberFormatException nfe) {
		}

		return result;
	}

	private boolean isLicenseKeyActive() {
		return licenseDetails != null && licenseDetails.isLicenseKeyActivated();
	}

	/**
	 * Camera2 is chosen only on Lollipop or later, on a manufacturer and model not excluded here,
	 * and when a back camera passes hasBackCameraWithFullLevel. Every other case uses the old
	 * camera screen.
	 */
	private Boolean supportsCamera2 (Activity act) {
		Boolean result = false;
		
		if (Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("samsung"))
			// Samsung devices always use the old camera
			result = false;
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (Build.MODEL.equals("Nexus 9"))
				result = false;
			else 
				result = hasBackCameraWithFullLevel(act);
		}
		else { // Not LOLLIPOP and above
			// Just use the old camera
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Accepts the first back-facing camera that reports either the FULL hardware level or
	 * per-frame sync latency. Any exception while reading the characteristics, including a missing
	 * value, ends the search and returns false.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private boolean hasBackCameraWithFullLevel (Activity act){
		boolean result = false;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CameraManager manager = (CameraManager) act.getSystemService(Context.CAMERA_SERVICE);
			
			try {
				String[] cameraIds = manager.getCameraIdList();
				
			        for (String camID : cameraIds) {
			            CameraCharacteristics chars = manager.getCameraCharacteristics(camID);

			            int lens = chars.get(CameraCharacteristics.LENS_FACING);
			            boolean hasFullSupport = (chars.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
			            int latency = chars.get(CameraCharacteristics.SYNC_MAX_LATENCY);
			            boolean hasMinCapabilities = (latency == CameraMetadata.SYNC_MAX_LATENCY_PER_FRAME_CONTROL);
			            
			            if(lens == CameraCharacteristics.LENS_FACING_BACK && (hasFullSupport || hasMinCapabilities)){
			                result = true;
			                break;
			            }
			        }
			        
			} catch (Exception ex) {}
		}
		
		return result;
	}
	
	public void setNorrilinTagReadingListener(NorrilinTagReadingListener nfcTagListener) {
		this.tagReadingListener = nfcTagListener;
	}

	public NorrilinTagReadingListener getNorrilinTagReadingListener() {
		return this.tagReadingListener;
	}

	/**
	 * Stores the adapter and Activity for readNFCTag. When NFC is on, it routes tag discoveries to
	 * this Activity while it is in the foreground. The PendingIntent reuses the Activity's own
	 * intent with single-top flags, so the tag is delivered to the running Activity instead of
	 * starting a new one. enableForegroundDispatch only works while the Activity is resumed.
	 */
	public void listenNFC (Activity activity, NfcAdapter adapter) {
		this.nfcAdapter = adapter;
		this.nfcActivity = activity;
		
		if (adapter != null && adapter.isEnabled()) {
			PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, activity.getIntent()
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED), 0);
			
			// Setup an intent filter for all tag based dispatches
			IntentFilter tagFilter = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
			
			// Setup tech list
	        String[][] techList = new String[][] { new String[] { IsoDep.class.getName() } };
	        
			// The tech list limits dispatch to tags that offer IsoDep.
			adapter.enableForegroundDispatch(activity, pendingIntent, new IntentFilter[] { tagFilter }, techList);
		} 
	}
	
	/**
	 * Requires licenseDetails with AssureID allowed; otherwise the tag listener gets a failure.
	 * The document number must be non-blank and both dates exactly 6 characters long, so a birth
	 * date of 8 characters fails. NDEF intents are read only for text/plain, and tech intents only
	 * when the tag lists IsoDep. The reading task gets the Activity stored by listenNFC, and any
	 * other action is ignored without a callback.
	 */
	public void readNFCTag (Intent intent, String docNumber, String dob, String doe) {
		// NFC not supported if AssureID is not active
		if (this.licenseDetails.isAssureIDAllowed()) {
			// Perform some basic checks
		    boolean readTag = true;
		    
		    if (docNumber == null || (docNumber != null && docNumber.trim().equals("")) ||
		    		dob == null || (dob != null && dob.length() != 6) ||
		    		doe == null || (doe != null && doe.length() != 6)) {
		    	readTag = false;
		         
		        // The failure message repeats the three input values exactly as given.
		        this.tagReadingListener.tagReadFailed("Either document number(" + docNumber + ")," +
		    			"date of birth(" + dob + ") or date of expiry(" + doe + ") is in wrong format.\n" +
		                	"Please contact us with details of this error message.");
		    }
		    
		    if (readTag) {
		        String action = intent.getAction();
		        
		        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
		            String type = intent.getType();
		            
		            if (MIME_TEXT_PLAIN.equals(type)) {
		                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		                new NdefReaderTask(this.nfcActivity, docNumber, dob, doe).execute(tag);
		            }
		        } else if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
		            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		            
		            String[] techList = tag.getTechList();
		            String searchedTech = IsoDep.class.getName();
		            
		           for (String tech : techList) {
		        	   if (searchedTech.equals(tech)) {
		        		   new NdefReaderTask(this.nfcActivity, docNumber, dob, doe).execute(tag);
		        		   break;
		        	   }
		           }
		        }
		    }
		} else if (this.tagReadingListener != null){
			this.tagReadingListener.tagReadFailed("Not Authorized to read eChips");
		}
	}
}
