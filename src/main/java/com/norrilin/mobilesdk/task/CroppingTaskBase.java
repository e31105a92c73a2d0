/*
 * Shared base for background cropping tasks: it holds the input bytes, output bitmaps,
 * quality-metric state and thresholds that a subclass fills in, plus static helpers that report
 * progress to the SDK controller's listeners. notifyCroppingStart raises the AppContext processing
 * flag before work begins. notifyOriginalCaptured and notifyCroppingFinish mark the task FINISHED,
 * close the activity and lower the flag again. notifyCroppingFinish also rejects an image whose
 * aspect ratio fails isAspectRatioValid, or whose detected type does not match the expected one,
 * and sends an error code to the error listener instead of calling the cropping listener.
 */
package com.norrilin.mobilesdk.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;
import com.norrilin.mobilesdk.NorrilinErrorListener;
import com.norrilin.mobilesdk.AppContext;
import com.norrilin.mobilesdk.TaskState;

import java.util.HashMap;

public abstract class CroppingTaskBase extends AsyncTask<String, Void, Void> {
    private static final String TAG = CroppingTaskBase.class.getName();
    protected Bitmap originalBitmap = null;
    protected Bitmap croppedBitmap = null;
    protected byte[] photoBytes;
    protected byte[] originalPhoto;
    protected Activity activity;
    protected int resizeWidth;
    protected int cardType;
    protected boolean isBackSide;
    /**
     * Sharpness and glare grades and their derived flags are filled in by a subclass from the
     * cropped image, comparing each grade with the thresholds below.
     */
    protected float mSharpnessGrade = 0f;
    protected boolean mIsSharp = false;
    protected float mGlareGrade = 0f;
    protected boolean mHasGlare = false;
    /**
     * A subclass treats a crop as sharp when its grade is at least 0.3, and flags glare when its
     * glare grade is below 0.88.
     */
    protected float mSharpnessThreshold = 0.3f;
    protected float mGlareThreshold = 0.88f;
    /**
     * Collects the grades and flags under string keys; it is passed as is to the cropping listener
     * on success.
     */
    protected HashMap<String, Object> imageMetrics = new HashMap<>();

    /**
     * Before any branch, the task state is set to FINISHED and the activity is closed, so every
     * listener sees a finished task; every branch ends by clearing the processing flag.
     */
    protected static void notifyCroppingFinish(final Activity norrilinActivity, final Bitmap image, final Boolean isBackSide, final int cardType, final int documentType, final HashMap<String, Object> imageMetrics){
        norrilinActivity.runOnUiThread(new Runnable() {
            public void run() {
                AppContext.getInstance().setTaskState(TaskState.FINISHED);
                norrilinActivity.finish();
                // A null image skips the ratio test and falls through to the type check, so it can
                // reach the cropping listener as null.
                if(image !=null && !CroppingTaskBase.isAspectRatioValid(image.getWidth(), image.getHeight(), documentType)){
                    if(NorrilinAndroidMobileSDKController.getInstance().getNorrilinErrorListener()!=null) {
                        NorrilinErrorListener errorListener = NorrilinAndroidMobileSDKController.getInstance().getNorrilinErrorListener();
                        int errorCode = 8;
                        String errorMsg = "Unable to crop document.";
                        errorListener.didFailWithError(errorCode,errorMsg);
                    }
                    AppContext.getInstance().setProcessing(false);
                }else if(!NorrilinAndroidMobileSDKController.getInstance().isAssureIDWS() && cardType != documentType && cardType != 4 && !(cardType == 1 && documentType == 0)){
                    if(NorrilinAndroidMobileSDKController.getInstance().getNorrilinErrorListener()!=null) {
                        NorrilinErrorListener errorListener = NorrilinAndroidMobileSDKController.getInstance().getNorrilinErrorListener();
                        int errorCode = 16;
                        String errorMsg = "Incorrect document type scanned.";
                        if(cardType == 2 && documentType == 0){
                            errorMsg = "Incorrect document type scanned. Passport was expected,but ID was scanned.";
                        }else if(cardType == 0 && documentType == 2){
                            errorMsg = "Incorrect document type scanned. ID was expected, but Passport was scanned.";
                        }else if(cardType == 1 && documentType == 2){
                            errorMsg = "Incorrect document type scanned. Medical Card was expected,but Passport was scanned.";
                        }
                        errorListener.didFailWithError(errorCode,errorMsg);
                    }
                    AppContext.getInstance().setProcessing(false);
                } else {
                    if(NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener()!=null) {
                        // Only cardType 0 uses the overload that also carries the back-side flag.
                        if (cardType == 0) {
                            NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener().onCardCroppingFinish(image,
                                    isBackSide.booleanValue(), documentType, imageMetrics);
                        } else {
                            NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener().onCardCroppingFinish(image, documentType, imageMetrics);
                        }
                    }
                    AppContext.getInstance().setProcessing(false);
                }
            }
        });
    }
    protected static void notifyOriginalCaptured(final Activity norrilinActivity, final Bitmap image){
        norrilinActivity.runOnUiThread(new Runnable() {
            public void run() {
                AppContext.getInstance().setTaskState(TaskState.FINISHED);
                norrilinActivity.finish();
                if(NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener() != null) {
                    NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener().onOriginalCapture(image);
                }
                AppContext.getInstance().setProcessing(false);
            }
        });
    }
    /**
     * Sets processing to true on the calling thread before posting the start callback, so the flag
     * is already up when the listener runs.
     */
    protected static void notifyCroppingStart(final Activity activity){
        AppContext.getInstance().setProcessing(true);
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if(NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener() != null) {
                    NorrilinAndroidMobileSDKController.getInstance().getCardCroppingListener().onCardCroppingStart(activity);
                }
            }
        });
    }
    /**
     * Swaps the sides so the ratio is long over short and never below 1; a zero short side returns
     * false instead of dividing.
     */
    protected static boolean isAspectRatioValid(float dimension1, float dimension2, int cardType){
        boolean isValid = false;
        float margin = 5;
        float passportstd = 1.42f;
        float idstd1 = 1.5887f;
        float idstd2 = 1.4191555f;
        if(dimension1<dimension2){
            float temp = dimension1;
            dimension1 = dimension2;
            dimension2 = temp;
        }
        if(dimension2!=0) {
            float fraction = dimension1 / dimension2;
            // Passports allow 5% either side of 1.42, about 1.349 to 1.491; a 1000 by 700 image
            // gives 1.4286 and passes.
            if (cardType == 2) {
                float lowerBound = (100.0f - margin) / 100.0f * passportstd;
                float upperBound = (100.0f + margin) / 100.0f * passportstd;
                if (fraction >= lowerBound && fraction <= upperBound) {
                    isValid = true;
                }
            } else {
                // Every other type uses a wider band, from 5% below 1.4191555 to 5% above 1.5887,
                // about 1.348 to 1.668; 1600 by 1000 gives 1.6 and passes, while a ratio of 1.7
                // fails.
                float lowerBound = (100.0f - margin) / 100.0f * idstd2;
                float upperBound = (100.0f + margin) / 100.0f * idstd1;
                if (fraction >= lowerBound && fraction <= upperBound) {
                    isValid = true;
                }
            }
        }
        return isValid;
    }
}
