/*
 * Drives a driver's license capture through the Norrilin SDK controller and reports results to an
 * OnNorrilinResult listener. scanLicense subscribes to an Observable whose setup,
 * startLicenseScan, registers SDK listeners and opens the front-side camera. Cropped images and
 * barcode text are stored in fields, then process() submits them to the SDK image service, and
 * each returned Card is emitted to the scan subscriber. onLicenseReturned records a license card
 * in the TransactionManager, then starts optional facial recognition and an optional OFAC check,
 * each marked by a performing flag. finishProcessingLicense tells the listener only once neither
 * flag is set.
 */
package com.telvedex.sdk.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;

import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;
import com.norrilin.mobilesdk.Card;
import com.norrilin.mobilesdk.CardCroppingListener;
import com.norrilin.mobilesdk.DriversLicenseCard;
import com.norrilin.mobilesdk.FacialData;
import com.norrilin.mobilesdk.FacialRecognitionListener;
import com.norrilin.mobilesdk.LicenseDetails;
import com.norrilin.mobilesdk.ProcessImageRequestOptions;
import com.norrilin.mobilesdk.WebServiceListener;
import com.google.gson.Gson;
import com.telvedex.sdk.R;
import com.telvedex.sdk.network.NorrilinApi;
import com.telvedex.sdk.network.ApiClientFactory;
import com.telvedex.sdk.network.OfacRequest;
import com.telvedex.sdk.network.OfacResponse;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;

public class NorrilinManager {

    /**
     * onLicenseReturned is invoked without a null check, so a listener must be set before a
     * license card is handled; the other callbacks are skipped when the listener is null.
     */
    public interface OnNorrilinResult {
        void onLicenseReturned(Card card, boolean isUSorCanada);

        void onProcessFacialRecognition(Card card);

        void onProcessOfacResponse(OfacResponse response, boolean hasMatchingCriteria);

        void onNorrilinError(Throwable error);

        void onOfacError(DriversLicenseCard card, Throwable throwable);

        void finishProcessingLicense();
    }

    private final NorrilinAndroidMobileSDKController androidMobileSDKController;
    private final Gson gson;
    private final TransactionManager transactionManager;

    /**
     * Set by scan(); tells the cropping callback whether the captured bitmap is the back or the
     * front image.
     */
    boolean isScanningBack;
    /**
     * Front and back images and barcode text collected during the scan, all passed to the SDK
     * image service by process(); barcodeString stays null unless onPDF417Finish ran for this
     * scan.
     */
    Bitmap frontSideCardImage;
    Bitmap backSideCardImage;
    String barcodeString;
    /**
     * Selfie bitmap from the facial camera, sent as the first image when startFacialRecognition
     * compares it with the license photo.
     */
    private Bitmap facialImage;
    /**
     * Region code chosen by setRegion. It picks the camera mode in scan(), is sent in process()
     * and in the OFAC request, and selects the match rule in processOfacResponse.
     */
    private int region = 0;

    private boolean performOfacCheck;
    private boolean performFacialRecognitionCheck;
    /**
     * Slot in TransactionManager where the license, facial and OFAC results for the current scan
     * are stored.
     */
    private int licenseIndex;

    /**
     * In-flight flags; finishProcessingLicense waits until both are false.
     */
    private boolean performingOfacCheck = false;
    private boolean performingFacialRecognitionCheck = false;

    private OnNorrilinResult onNorrilinResult;

    final Activity activity;

    /**
     * Configures the SDK controller before storing fields. The Boolean parameters are unboxed into
     * primitive fields, so passing null for either throws a NullPointerException.
     */
    NorrilinManager(Activity activity,
                  Gson gson,
                  TransactionManager transactionManager,
                  Boolean performOfacCheck,
                  Boolean performFacialRecognitionCheck,
                  OnNorrilinResult onNorrilinResult) {
        String keyUS = "YOUR_NORRILIN_LICENSE_KEY";
        androidMobileSDKController = NorrilinAndroidMobileSDKController.getInstance(activity, keyUS);
        androidMobileSDKController.setWidth(1250);
        androidMobileSDKController.setFlashlightImageDrawable(activity.getResources().getDrawable(R.drawable.record_light_selected), activity.getResources().getDrawable(R.drawable.record_light_default));
        androidMobileSDKController.setFlashlight(20, 20, 0, 0);
        this.activity = activity;
        this.gson = gson;
        this.transactionManager = transactionManager;
        this.performOfacCheck = performOfacCheck;
        this.performFacialRecognitionCheck = performFacialRecognitionCheck;
        this.onNorrilinResult = onNorrilinResult;
    }

    /**
     * barcodeString is cleared first so a barcode from an earlier scan is not submitted with new
     * images. Scanner setup runs on the io scheduler, and results and errors are delivered on the
     * main thread.
     */
    void scanLicense() {
        barcodeString = null;
        getLicenseScanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NorrilinLicenseConsumer.create(this), NorrilinScanErrorConsumer.create(this));
    }

    /**
     * Error path of the scan subscription: forwards the error to onNorrilinError when a listener
     * is set, otherwise drops it.
     */
    static void handleScanError(NorrilinManager manager, Throwable throwable) throws Exception {
        if (manager.onNorrilinResult != null) {
            manager.onNorrilinResult.onNorrilinError(throwable);
        }
    }

    /**
     * The flag is read at each step (card completion, capture end, license handling) rather than
     * captured at scan start, so a change also affects a scan already in progress.
     */
    public void setPerformFacialRecognitionCheck(boolean isChecked) {
        performFacialRecognitionCheck = isChecked;
    }

    /**
     * Read only by makeOfacRequest, so a change applies from the next license card returned.
     */
    public void setPerformOfacCheck(boolean isChecked) {
        performOfacCheck = isChecked;
    }

    /**
     * Used as the TransactionManager slot by every later addLicense, applyFacialData and
     * applyOfacResponse call.
     */
    public void setLicenseIndex(int index) {
        licenseIndex = index;
    }

    /**
     * Tells the listener processing is over directly, without checking the in-flight flags or
     * touching the SDK.
     */
    void cancelScanLicense() {
        if (onNorrilinResult != null) {
            onNorrilinResult.finishProcessingLicense();
        }
    }

    /**
     * Observable.create runs the setup once per subscription, so each subscribe starts a fresh
     * scan session with newly registered listeners.
     */
    private Observable<Card> getLicenseScanner() {
        return Observable.create(LicenseScannerSubscriber.create(this));
    }

    /**
     * Wires every SDK listener to this emitter before scan(false) opens the camera, so all
     * callbacks of the session report into the same stream. Each callback checks isDisposed before
     * emitting, so callbacks arriving after the subscriber is gone are dropped.
     */
    static void startLicenseScan(final NorrilinManager manager, final ObservableEmitter emitter) throws Exception {
        manager.androidMobileSDKController.setWebServiceListener(new WebServiceListener() {
            @Override
            public void processImageServiceCompleted(Card card) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(card);
                    // With facial recognition on, the first (license) card leaves the stream open
                    // so the later facial card can still be emitted. For example, with the check
                    // on and the flag false, the license is emitted without completing; once
                    // startFacialRecognition sets the flag, the next card is emitted and then the
                    // stream completes.
                    if (!manager.performFacialRecognitionCheck || manager.performingFacialRecognitionCheck) {
                        emitter.onComplete();
                    }
                }
            }

            @Override
            public void validateLicenseKeyCompleted(LicenseDetails licenseDetails) {
                //unused
            }
        });

        manager.androidMobileSDKController.setFacialListener(new FacialRecognitionListener() {
            @Override
            public void onFacialRecognitionCompleted(Bitmap bitmap) {
                // Stores the selfie for the later comparison, then submits the card images.
                manager.facialImage = bitmap;
                manager.process();
            }

            @Override
            public void onFacialRecognitionCanceled() {
                // The card images are still submitted, and the flag is cleared so
                // finishProcessingLicense is not held back by a facial step that will not finish.
                manager.process();
                manager.performingFacialRecognitionCheck = false;
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(manager.activity.getString(R.string.norrilin_facial_recognition_cancelled)));
                    emitter.onComplete();
                }
            }

            @Override
            public void onFacialRecognitionTimedOut(Bitmap bitmap) {
                manager.process();
                manager.performingFacialRecognitionCheck = false;
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(manager.activity.getString(R.string.norrilin_facial_recognition_time_out)));
                    emitter.onComplete();
                }
            }
        });

        manager.androidMobileSDKController.setNorrilinErrorListener(NorrilinErrorForwarder.create(manager, emitter));

        manager.androidMobileSDKController.setCardCroppingListener(new CardCroppingListener() {
            @Override
            public void onCardCroppingStart(Activity activity) {
                //unused
            }

            @Override
            public void onCardCroppingFinish(Bitmap arg0, int arg1, HashMap<String, Object> arg2) {
                //unused
            }

            @Override
            public void onCardCroppingFinish(Bitmap bitmap, boolean isBackSide, int i, HashMap<String, Object> hashMap) {
                // isScanningBack, set in scan(), decides which field receives the bitmap; the
                // isBackSide argument then decides the next step.
                if (manager.isScanningBack) {
                    manager.backSideCardImage = bitmap;
                } else {
                    manager.frontSideCardImage = bitmap;
                }
                if (isBackSide) {
                    // A back side is still needed, so it is scanned after 850 ms through a Handler
                    // on the current thread's looper; otherwise the flow moves on to facial
                    // recognition or straight to processing.
                    new Handler().postDelayed(() -> manager.scan(true), 850);
                } else {
                    manager.checkFacialRecognition();
                }
            }

            @Override
            public void onPDF417Finish(String s) {
                // The barcode text ends the capture, so the flow continues with facial recognition
                // or processing, just as after a single-sided crop.
                manager.barcodeString = s;
                manager.checkFacialRecognition();
            }

            @Override
            public void onOriginalCapture(Bitmap bitmap) {
                //unused
            }

            @Override
            public void onCancelCapture(Bitmap arg0, HashMap<String, Object> arg1, Bitmap arg2) {
                // Cancelling the capture ends the stream with an error carrying the localized
                // cancel message.
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(manager.activity.getString(R.string.norrilin_cancelled)));
                }
            }

            @Override
            public void onBarcodeTimeOut(Bitmap bitmap, HashMap<String, Object> hashMap, Bitmap bitmap2) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(manager.activity.getString(R.string.norrilin_barcode_time_out)));
                    Timber.e("Barcode Scan timeout");
                }
            }

            @Override
            public void onCardImageCaptured() {
                //unused
            }
        });
        // Starts with the front side; any back-side scan is triggered later from the cropping
        // callback.
        manager.scan(false);
    }

    /**
     * Maps SDK error codes to localized text. Pairs share a message (0 and 5, 1 and 200), and any
     * unlisted code gets the generic processing message. The raw code is kept in the text: for
     * example, code 6 yields "Error processing drivers license 6, " followed by the
     * state-identifying message. The error is always logged but is emitted only if the subscriber
     * is still there.
     */
    static void reportLicenseError(NorrilinManager manager, ObservableEmitter emitter, int errorCode, String errorMessage) {
        String error;
        switch (errorCode) {
            case 0:
            case 5:
                error = manager.activity.getString(R.string.network_err_text);
                break;

            case 14:
                error = manager.activity.getString(R.string.norrilin_start_error);
                break;

            case 200:
            case 1:
                error = manager.activity.getString(R.string.norrilin_scanning_error);
                break;

            case 6:
                error = manager.activity.getString(R.string.norrilin_us_state_identifying_error);
                break;

            default:
                error = manager.activity.getString(R.string.norrilin_processing_error);
                break;
        }
        Throwable throwable = new Throwable("Error processing drivers license " + errorCode + ", " + error);
        Timber.e(throwable);
        if (!emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }

    /**
     * Shows the SDK camera for one side. For the back in regions 0 and 1, the PDF417 barcode
     * camera is used; other regions get the manual camera with its last argument true. The front
     * always uses the manual camera with false. isScanningBack is set before the camera opens so
     * the cropping callback files the image correctly.
     */
    final void scan(boolean isBackSide) {
        androidMobileSDKController.setShowInitialMessage(true);
        androidMobileSDKController.setInitialMessageDescriptor(isBackSide ? "Tap to scan back" : "Tap to scan front", 0, 0, 255, 1);
        androidMobileSDKController.setShowWatermark(false);
        isScanningBack = isBackSide;
        if (isScanningBack) {
            if (region == 0 || region == 1) {
                androidMobileSDKController.showCameraInterfacePDF417(activity, 0, region);
            } else {
                androidMobileSDKController.showManualCameraInterface(activity, 0, region, true);
            }
        } else {
            androidMobileSDKController.showManualCameraInterface(activity, 0, region, false);
        }
    }

    /**
     * With the facial check on, clears the watermark and shows the selfie camera with bold white
     * 100-unit instruction text at (10, 100); the facial listener then calls process(). With the
     * check off, the images go straight to process().
     */
    final void checkFacialRecognition() {
        if (performFacialRecognitionCheck) {
            androidMobileSDKController.setWatermarkText("", 0, 0, 0, 0);
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            Typeface tf = Typeface.create(textPaint.getTypeface(), Typeface.BOLD);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(100);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTypeface(tf);
            String faceRecInstruction = activity.getString(R.string.norrilin_facial_recognition_instructions);
            androidMobileSDKController.setInstructionText(faceRecInstruction, 10, 100, textPaint);
            androidMobileSDKController.showManualFacialCameraInterface(activity);
        } else {
            process();
        }
    }

    /**
     * Submits the collected front, back and barcode data to the SDK image service with state
     * auto-detection and face and signature detection. Card type 0 is set here on every call,
     * while startFacialRecognition sets 3 on the options object it obtains.
     */
    private void process() {
        ProcessImageRequestOptions procOpt = ProcessImageRequestOptions.getInstance();
        procOpt.autoDetectState = true;
        procOpt.stateID = -1;
        procOpt.reformatImage = true;
        procOpt.reformatImageColor = 0;
        procOpt.DPI = 150;
        procOpt.cropImage = false;
        procOpt.faceDetec = true;
        procOpt.signDetec = true;
        procOpt.iRegion = region;
        procOpt.norrilinCardType = 0;
        androidMobileSDKController.callProcessImageServices(frontSideCardImage, backSideCardImage, barcodeString, activity, procOpt);
    }

    /**
     * Facial comparison starts only when this Observable is subscribed.
     */
    private Observable<Card> performFacialRecognition(final Bitmap licenseFacialImage) {
        return Observable.create(FacialRecognitionSubscriber.create(this, licenseFacialImage));
    }

    /**
     * Marks facial recognition as in flight before the SDK call, so finishProcessingLicense holds
     * back and the scan stream stays open for the facial card. The call compares the stored selfie
     * with the license face image, using card type 3 and no barcode.
     */
    static void startFacialRecognition(final NorrilinManager manager, Bitmap licenseFacialImage, ObservableEmitter emitter) throws Exception {
        manager.performingFacialRecognitionCheck = true;
        ProcessImageRequestOptions procOpt = ProcessImageRequestOptions.getInstance();
        procOpt.norrilinCardType = 3;
        manager.androidMobileSDKController.callProcessImageServices(manager.facialImage, licenseFacialImage, null, manager.activity, procOpt);
    }

    /**
     * Looks selectedRegion up in the region_values array and maps its position to a region code.
     * Positions 0 to 5 map to themselves and position 6 maps to 7. A value not in the array (index
     * -1) or past position 6 falls back to 0. For example, the seventh entry yields region 7.
     */
    void setRegion(String selectedRegion) {
        String[] values = activity.getResources().getStringArray(R.array.region_values);
        int index = Arrays.asList(values).indexOf(selectedRegion);
        switch (index) {
            case 2:
                region = 2;
                break;

            case 3:
                region = 3;
                break;

            case 4:
                region = 4;
                break;

            case 5:
                region = 5;
                break;

            case 6:
                region = 7;
                break;

            case 0:
                region = 0;
                break;

            case 1:
                region = 1;
                break;

            default:
                region = 0;
                break;
        }
    }

    private boolean isUSorCanada() {
        //US = 0 && CAN = 1
        return region == 0 || region == 1;
    }

    private int getRegion() {
        return region;
    }

    /**
     * Builds a new licensed API client on every call and returns its OFAC observable for the given
     * request.
     */
    private Observable<OfacResponse> getOfacResponse(OfacRequest request) {
        NorrilinApi norrilinApi = ApiClientFactory.createLicensedService(NorrilinApi.class, gson);
        return norrilinApi.ofacCheck(request);
    }

    /**
     * A DriversLicenseCard is stored at licenseIndex and reported, then facial recognition (if
     * enabled) and the OFAC step are started. A FacialData card is applied to the same slot, and
     * other card types are ignored. Facial recognition is subscribed before makeOfacRequest, so
     * when OFAC is off the immediate finishProcessingLicense call stays silent if the facial flag
     * is already set.
     */
    final void onLicenseReturned(Card card) {
        if (card instanceof DriversLicenseCard) {
            DriversLicenseCard driversLicenseCard = (DriversLicenseCard) card;
            transactionManager.addLicense(driversLicenseCard, licenseIndex);
            onNorrilinResult.onLicenseReturned(card, isUSorCanada());
            if (performFacialRecognitionCheck) {
                performFacialRecognition(driversLicenseCard.getFaceImage())
                        .subscribe(FacialRecognitionConsumer.create(this), LicenseErrorConsumer.create(this));
            }
            makeOfacRequest(driversLicenseCard);
        } else if (card instanceof FacialData) {
            processFacialRecognition(card);
        }
    }

    /**
     * Error path of the facial recognition subscription; it forwards the error the same way
     * handleScanError does.
     */
    static void handleLicenseError(NorrilinManager manager, Throwable throwable) throws Exception {
        if (manager.onNorrilinResult != null) {
            manager.onNorrilinResult.onNorrilinError(throwable);
        }
    }

    /**
     * The cast relies on onLicenseReturned having checked for FacialData. The facial flag is
     * cleared after storing and reporting, so finishProcessingLicense can fire once OFAC is also
     * done.
     */
    final void processFacialRecognition(Card card) {
        transactionManager.applyFacialData((FacialData) card, licenseIndex);
        if (onNorrilinResult != null) {
            onNorrilinResult.onProcessFacialRecognition(card);
        }
        performingFacialRecognitionCheck = false;
        finishProcessingLicense();
    }

    /**
     * With the check off, finishes at once. With it on, the request runs on io and its response or
     * error returns on the main thread, while the flag keeps finishProcessingLicense waiting.
     */
    void makeOfacRequest(DriversLicenseCard card) {
        if (performOfacCheck) {
            performingOfacCheck = true;
            getOfacResponse(new OfacRequest(card, getRegion()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OfacResponseConsumer.create(this), OfacErrorConsumer.create(this, card));
        } else {
            finishProcessingLicense();
        }
    }

    /**
     * Reports the error first when a throwable is present. The OFAC flag is cleared either way,
     * then finishing is attempted.
     */
    static void handleOfacComplete(NorrilinManager manager, DriversLicenseCard card, Throwable throwable) throws Exception {
        if (throwable != null && manager.onNorrilinResult != null) {
            manager.onNorrilinResult.onOfacError(card, throwable);
        }
        manager.performingOfacCheck = false;
        manager.finishProcessingLicense();
    }

    /**
     * A response matches when one criterion string does, compared in lower case. In region 0, the
     * criterion must mention "country" and also "dob" or "zip"; in other regions, "country" alone
     * is enough. For example, region 0 with ["Name", "DOB Country"] gives true, and with
     * ["Country"] gives false. A null matchCriteria counts as no match.
     */
    final void processOfacResponse(OfacResponse response) {
        boolean hasMatchedCriteria = false;
        if (response.matchCriteria != null) {
            for (String criteria : response.matchCriteria) {
                // Once a criterion matches, the rest are skipped, so a later non-matching entry
                // cannot reset the result.
                if (!hasMatchedCriteria) {
                    if (region == 0) {
                        hasMatchedCriteria = (criteria.toLowerCase().contains("dob") || criteria.toLowerCase().contains("zip"))
                                && criteria.toLowerCase().contains("country");
                    } else {
                        hasMatchedCriteria = criteria.toLowerCase().contains("country");
                    }
                }
            }
        }

        transactionManager.applyOfacResponse(response, hasMatchedCriteria, licenseIndex);
        if (onNorrilinResult != null) {
            onNorrilinResult.onProcessOfacResponse(response, hasMatchedCriteria);
        }
        performingOfacCheck = false;
        finishProcessingLicense();
    }

    /**
     * Single exit point: the listener is told processing is over only when no OFAC or facial step
     * is in flight. For example, with both checks on, the OFAC reply clears its flag but waits,
     * and the facial result's call is the one that notifies.
     */
    private void finishProcessingLicense() {
        if (!performingOfacCheck && !performingFacialRecognitionCheck
                && onNorrilinResult != null) {
            onNorrilinResult.finishProcessingLicense();
        }
    }
}
